package unnamed;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.StatisticsProvider;

import cw.CurrencyTextView;

import java.util.Calendar;

public abstract class VehicleExpensesPerTypeFragment extends Fragment
  implements LoaderCallbacks
{

  public VehicleExpensesPerTypeFragment()
  {
  }

  @Override
  public void onLoadFinished(Loader loader, Object data)
  {
    onCursorLoaded(loader, (Cursor) data);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    inflater = getLayoutInflater(bundle);
    dateHelper = new DateRangeHelper(getActivity());
    loaderManager = getLoaderManager();
    Bundle arguments = getArguments();
    if(arguments != null)
      vehicleInfo = (VehicleInfo)arguments.getParcelable("vehicleInfo");
    // A missing argument falls back to a default VehicleInfo, so onCreateLoader can read its id
    // without a null check.
    if(vehicleInfo == null)
      vehicleInfo = new VehicleInfo();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle)
  {
    View view = (ViewGroup)layoutInflater.inflate(Layouts.statistics_vehicle_expenses_per_type, container, false);
    expenseTable = (TableLayout)view.findViewById(ViewIdResources.expTable);
    totalView = (CurrencyTextView)view.findViewById(ViewIdResources.total);
    countView = (TextView)view.findViewById(ViewIdResources.count);
    periodSpinner = (Spinner)view.findViewById(ViewIdResources.period);
    setupPeriodSpinner();
    periodSpinner.setOnItemSelectedListener(new PerTypePeriodListener(this));
    return view;
  }

  @Override
  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    // Started only after the views exist, because onCreateLoader reads periodSpinner.
    initLoader(perTypeLoader);
  }

  @Override
  public Loader onCreateLoader(int i, Bundle bundle)
  {
    if(i == perTypeLoader)
    {
      DateRangeHelper rangeHelper = new DateRangeHelper(getActivity());
      Uri.Builder builder = Uri.withAppendedPath(StatisticsProvider.expensePerTypeUri, String.valueOf(vehicleInfo.id)).buildUpon();
      // The selected item id is one of the period constants below, e.g. 10 for the all-time entry.
      rangeHelper.appendDateRange(builder, (int)periodSpinner.getSelectedItemId());
      return new CursorLoader(getActivity(), builder.build(), null, null, null, null);
    } else
    {
      return null;
    }
  }

  public void onCursorLoaded(Loader loader, Cursor cursor)
  {
    Logger.logCursor("StatisticsVehicleExpensesPerTypeFragment", cursor, "EXP PER TYPE");
    int count = 0;
    float total;
    if(loader.getId() == perTypeLoader)
    {
      // The table is cleared before rows are added, so a reload replaces rather than appends.
      expenseTable.removeAllViews();
      // Rewound so the first moveToNext lands on row 0 whatever position the cursor was left at.
      cursor.moveToPosition(-1);
      for(total = 0.0F; cursor.moveToNext();)
      {
        // Each row shows column 1 as the name, column 4 in parentheses as the count and column 3
        // as the amount.
        TableRow tableRow = (TableRow)inflater.inflate(Layouts.statistics_vehicle_expenses_per_type_table_row, expenseTable, false);
        ((TextView)tableRow.getChildAt(0)).setText(cursor.getString(1));
        ((TextView)tableRow.getChildAt(1)).setText("(" + String.valueOf(cursor.getInt(4)) + ")");
        ((CurrencyTextView)tableRow.getChildAt(2)).setValue(cursor.getFloat(3));
        expenseTable.addView(tableRow);
        // E.g. rows (amount 50, count 2) and (amount 30, count 1) give total 80 and a count shown
        // as (3).
        total += cursor.getFloat(3);
        count += cursor.getInt(4);
      }

    } else
    {
      // Any other loader id shows zero totals and leaves the table untouched.
      total = 0.0F;
      count = 0;
    }
    totalView.setValue(total);
    countView.setText("(" + count + ")");
  }

  @Override
  public void onLoaderReset(Loader loader)
  {
  }

  void initLoader(int i)
  {
    // An existing loader is restarted so onCreateLoader rebuilds the URI for the newly selected
    // period; initLoader would return the earlier results.
    if(vehicleInfo != null)
      if(loaderManager.getLoader(i) == null)
        loaderManager.initLoader(i, null, this);
      else
        loaderManager.restartLoader(i, null, this);
  }

  /**
   * Fills the spinner with eight periods whose ids are the constants below and differ from
   * positions; e.g. position 1 carries CURRENT_YEAR, which is 0.
   */
  private void setupPeriodSpinner()
  {
    Calendar calendar = Calendar.getInstance();
    IdNamePair periods[] = new IdNamePair[8];
    int allTimeId = VehicleExpensesPerTypeFragment.ALL_TIME;
    String allTimeLabel = getString(StringIds.AllTime);
    periods[0] = new IdNamePair(allTimeId, allTimeLabel);
    periods[1] = new IdNamePair(VehicleExpensesPerTypeFragment.CURRENT_YEAR, getString(StringIds.CurrentYearWithYear, new Object[]{
        Integer.valueOf(calendar.get(Calendar.YEAR))
    }));
    // The past-year label needs the year before the current one.
    calendar.add(Calendar.YEAR, -1);
    periods[2] = new IdNamePair(VehicleExpensesPerTypeFragment.LAST_YEAR, getString(StringIds.PastYearWithYear, new Object[] {
        Integer.valueOf(calendar.get(Calendar.YEAR))
    }));
    periods[3] = new IdNamePair(VehicleExpensesPerTypeFragment.LAST_3_MONTHS, getString(StringIds.PastNMonths, new Object[] {
        Integer.valueOf(3)
    }));
    periods[4] = new IdNamePair(VehicleExpensesPerTypeFragment.LAST_30_DAYS, getString(StringIds.PastNDays, new Object[] {
        Integer.valueOf(30)
    }));
    periods[5] = new IdNamePair(VehicleExpensesPerTypeFragment.LAST_90_DAYS, getString(StringIds.PastNDays, new Object[] {
    		Integer.valueOf(90)
    }));
    // Read after the year step back, which leaves the month unchanged, so this is the current
    // month's name.
    periods[6] = new IdNamePair(VehicleExpensesPerTypeFragment.CURRENT_MONTH, getString(StringIds.CurrentMonthWithName, new Object[] {
        DateFormat.format("MMMM", calendar)
    }));
    // From January this names December.
    calendar.add(Calendar.MONTH, -1);
    periods[7] = new IdNamePair(VehicleExpensesPerTypeFragment.LAST_MONTH, getString(StringIds.PastMonthWithName, new Object[] {
        DateFormat.format("MMMM", calendar)
    }));
    IdNameSpinnerAdapter adapter = new IdNameSpinnerAdapter(getActivity(), periods);
    periodSpinner.setAdapter(adapter);
  }

  /**
   * Period ids sent to appendDateRange; the values match the literal ids used by the distribution
   * fragment's spinner.
   */
  private static final int ALL_TIME = 10;
  private static final int CURRENT_YEAR = 0;
  private static final int CURRENT_MONTH = 5;
  private static final int LAST_3_MONTHS = 2;
  private static final int LAST_30_DAYS = 3;
  private static final int LAST_90_DAYS = 4;
  private static final int LAST_MONTH = 6;
  private static final int LAST_YEAR = 1;
  /**
   * Loader id that PerTypePeriodListener also uses to restart this loader.
   */
  private static final int perTypeLoader = 920435;
  private DateRangeHelper dateHelper;
  private LayoutInflater inflater;
  private LoaderManager loaderManager;
  private TableLayout expenseTable;
  private TextView countView;
  private CurrencyTextView totalView;
  protected Spinner periodSpinner;
  private VehicleInfo vehicleInfo;
}
