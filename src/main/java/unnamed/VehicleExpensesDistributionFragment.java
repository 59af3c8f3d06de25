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
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.StatisticsProvider;

import cw.ChartViewLayout;
import cw.MeasureTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

public abstract class VehicleExpensesDistributionFragment extends Fragment
    implements LoaderCallbacks
{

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
    settings = ValueFormatter.getInstance(getActivity());
    dateHelper = new DateRangeHelper(getActivity());
    loaderManager = getLoaderManager();
    Bundle arguments = getArguments();
    if (arguments != null)
      vehicleInfo = (VehicleInfo) arguments.getParcelable("vehicleInfo");
    // A missing argument falls back to a default VehicleInfo, so onCreateLoader can read
    // vehicleInfo.id without a null check.
    if (vehicleInfo == null)
      vehicleInfo = new VehicleInfo();
    chartMode = 0;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
      Bundle bundle)
  {
    View view = (ViewGroup) layoutInflater.inflate(Layouts.statistics_vehicle_expenses_distribution, container, false);
    chartView = (ChartViewLayout) view.findViewById(ViewIdResources.chartView);
    expenseTable = (TableLayout) view.findViewById(ViewIdResources.expTable);
    periodSpinner = (Spinner) view.findViewById(ViewIdResources.period);
    setupPeriodSpinner();
    // Position 1 is the current-year entry (period id 0); it is selected before the listener is
    // attached.
    periodSpinner.setSelection(1);
    periodSpinner.setOnItemSelectedListener(new PeriodSelectListener(this));
    detailedSwitch = (Switch) view.findViewById(ViewIdResources.detailed);
    // The checked state is set before the listener is attached, so this initial value does not
    // reach onDetailedChecked.
    detailedSwitch.setChecked(chartMode == 1);
    detailedSwitch.setOnCheckedChangeListener(new DetailedCheckListener(this));
    return view;
  }

  @Override
  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    initLoader(pieLoader);
  }

  @Override
  public Loader onCreateLoader(int i, Bundle bundle)
  {
    chartView.setLoading(true);
    CursorLoader cursorLoader;
    if (i == pieLoader)
    {
      DateRangeHelper rangeHelper = new DateRangeHelper(getActivity());
      Uri.Builder builder = Uri.withAppendedPath(StatisticsProvider.expenseDistUri, String.valueOf(vehicleInfo.id)).buildUpon();
      // The spinner's selected item id, not its position, names the period: e.g. the all-time
      // entry passes 10.
      rangeHelper.appendDateRange(builder, (int) periodSpinner.getSelectedItemId());
      cursorLoader = new CursorLoader(getActivity(), builder.build(), null,
          null, null, null);
    } else
    {
      cursorLoader = null;
    }
    return cursorLoader;
  }

  public void onCursorLoaded(Loader loader, Cursor cursor)
  {
    int i = loader.getId();
    if (i != pieLoader)
    {
      return;
    }
    if (cursor == null || cursor.getCount() == 0)
    {
      chartView.showEmpty();
      return;
    }
    // A null amount (column 3) in the first row is the fuel row of a period with neither fill-ups
    // nor expenses: the empty state is shown.
    cursor.moveToFirst();
    if(!cursor.isNull(3))
    {
      // The fill methods loop with moveToNext, so the cursor is rewound before the first row;
      // without this the first row would be skipped.
      cursor.moveToPosition(-1);
      ChartBuilder chartBuilder = new ChartBuilder(getActivity());
      chartBuilder.getChart().setLegendEnabled(false);
      chartBuilder.setLabelCallback(new ChartAxisFormatter(this));
      // The table is cleared before the fill method adds rows, so a reload replaces rather than
      // appends.
      expenseTable.removeAllViews();
      switch(chartMode)
      {
      default:
        break;
      case 0:
        fillPieChart(chartBuilder, cursor);
        break;
      case 1:
        fillPieChartDetailed(chartBuilder, cursor);
        break;
      }
      chartView.setChartView(chartBuilder.getRenderer());
    } else
    {
      expenseTable.removeAllViews();
      chartView.showEmpty();
    }
  }

  @Override
  public void onLoaderReset(Loader loader)
  {
  }

  protected void initLoader(int i)
  {
    // An existing loader is restarted rather than reused, so onCreateLoader runs again and builds
    // a URI for the current period; initLoader alone would hand back the earlier results.
    if (vehicleInfo != null)
      if (loaderManager.getLoader(i) == null)
        loaderManager.initLoader(i, null, this);
      else
        loaderManager.restartLoader(i, null, this);
  }

  /**
   * Groups rows into one slice per type key and sums their amounts; total counts every row, so the
   * table's percentages are shares of the whole period.
   */
  private void fillPieChart(ChartBuilder chartBuilder, Cursor cursor)
  {
    HashMap slicesByType = new HashMap();
    float total = 0.0F;
    do
    {
      if (!cursor.moveToNext())
        break;
      int i;
      ExpenseSlice slice;
      // Rows with column 1 equal to 0 are keyed by column 0, others by column 4, so several rows
      // can add into one slice.
      if (cursor.getInt(1) == 0)
        i = cursor.getInt(0);
      else
        i = cursor.getInt(4);
      if (!slicesByType.containsKey(Integer.valueOf(i)))
      {
        slice = new ExpenseSlice();
        String label;
        // The label comes from the first row seen for a key: column 5 if present, otherwise column
        // 2.
        if (cursor.isNull(5))
          label = cursor.getString(2);
        else
          label = cursor.getString(5);
        slice.label = label;
        slicesByType.put(Integer.valueOf(i), slice);
      } else
      {
        slice = (ExpenseSlice) slicesByType.get(Integer.valueOf(i));
      }
      // E.g. two rows with key 7 and amounts 20 and 15 give one slice of 35, and total grows by
      // 35.
      slice.amount = slice.amount + cursor.getFloat(3);
      total += cursor.getFloat(3);
    } while (true);
    Collection values = slicesByType.values();
    ExpenseSlice slices[] = new ExpenseSlice[values.size()];
    values.toArray(slices);
    // Sorting by descending amount puts the largest slices in the first positions, which
    // populateTable plots.
    sortSlices(slices);
    float others = populateTable(slices, chartBuilder, total);
    // The Others series is added last and coloured by the cursor row count; e.g. 10 rows give 10 %
    // 4 = 2, the secondary colour.
    if (others > 0.0F)
      chartBuilder.addSeries(getString(StringIds.Others), others, colorForIndex(cursor
          .getCount()));
  }

  /**
   * Makes one unmerged slice per row whose column 0 is non-zero; other rows still add to total.
   * E.g. rows 0→40 and 3→60 give one slice of 60 shown as 60 %.
   */
  private void fillPieChartDetailed(ChartBuilder chartBuilder, Cursor cursor)
  {
    ArrayList list = new ArrayList();
    float total = 0.0F;
    do
    {
      if (!cursor.moveToNext())
        break;
      if (cursor.getInt(0) != 0L)
      {
        ExpenseSlice slice = new ExpenseSlice();
        slice.label = cursor.getString(2);
        slice.amount = cursor.getFloat(3);
        list.add(slice);
      }
      total += cursor.getFloat(3);
    } while (true);
    ExpenseSlice slices[] = (ExpenseSlice[]) list.toArray(new ExpenseSlice[list.size()]);
    sortSlices(slices);
    float others = populateTable(slices, chartBuilder, total);
    if (others > 0.0F)
      chartBuilder.addSeries(getString(StringIds.Others), others, colorForIndex(cursor
          .getCount()));
  }

  // Adds a table row per slice and a chart series for the first MAX_SLICES;
  // returns the summed amount of the slices that go into "Others".
  private float populateTable(ExpenseSlice slices[],
      ChartBuilder chartBuilder, float total)
  {
    MeasureUnits units;
    float others;
    others = 0.0F;
    units = settings.getUnits();
    for (int i = 0; i < slices.length; i++)
    {
      if (slices[i] == null)
      {
        continue;
      }
      // A colour is taken before the amount check, so a zero or negative slice that is skipped
      // still uses up a colour.
      int color = chartBuilder.nextColor();
      if (slices[i].amount <= 0.0F)
      {
        continue;
      }
      // Position in the sorted array decides: with 8 slices, those at indices 6 and 7 are summed
      // into Others instead of plotted, yet they still get a table row and colour swatch.
      if (i >= MAX_SLICES
          && slices.length != MAX_SLICES)
      {
        others += slices[i].amount;
      } else
      {
        chartBuilder.addSeries(slices[i].label, slices[i].amount, color);
      }
      TableRow tableRow = (TableRow) inflater.inflate(Layouts.statistics_vehicle_expenses_distribution_table_row, expenseTable, false);
      ((TextView) tableRow.getChildAt(1)).setText(slices[i].label);
      tableRow.getChildAt(0).setBackgroundColor(color);
      MeasureTextView amountView = (MeasureTextView) tableRow
          .getChildAt(2);
      amountView.setUnit(units.getCurrency(true));
      amountView.setValue(Float.valueOf(slices[i].amount));
      MeasureTextView percentView = (MeasureTextView) tableRow
          .getChildAt(3);
      percentView.setUnit("%");
      // The share is of the full total, e.g. 25 of 200 shows 12.5.
      percentView.setValue(Float
          .valueOf((slices[i].amount * 100F) / total));
      expenseTable.addView(tableRow);
    }

    return others;
  }

  private void sortSlices(ExpenseSlice slices[])
  {
    Arrays.sort(slices, new ExpenseAmountComparator(this));
  }

  /**
   * Builds eight period entries whose ids (10, then 0 to 6) differ from their positions;
   * onCreateLoader passes the selected id to appendDateRange.
   */
  private void setupPeriodSpinner()
  {
    Calendar calendar = Calendar.getInstance();
    IdNamePair periods[] = new IdNamePair[8];
    periods[0] = new IdNamePair(10L, getString(StringIds.AllTime
        ));
    periods[1] = new IdNamePair(0L, getString(
        StringIds.CurrentYearWithYear, new Object[]
        {
            Integer.valueOf(calendar.get(Calendar.YEAR))
        }));
    // Stepping back one year labels the past-year entry.
    calendar.add(Calendar.YEAR, -1);
    periods[2] = new IdNamePair(1L, getString(
        StringIds.PastYearWithYear, new Object[]
        {
            Integer.valueOf(calendar.get(Calendar.YEAR))
        }));
    periods[3] = new IdNamePair(2L, getString(
        StringIds.PastNMonths, new Object[]
        {
            Integer.valueOf(3)
        }));
    periods[4] = new IdNamePair(3L, getString(
        StringIds.PastNDays, new Object[]
        {
            Integer.valueOf(30)
        }));
    periods[5] = new IdNamePair(4L, getString(
        StringIds.PastNDays, new Object[]
        {
            Integer.valueOf(90)
        }));
    // The month name is read after the one-year step back, which changes only the year, so it is
    // still the current month.
    periods[6] = new IdNamePair(5L, getString(
        StringIds.CurrentMonthWithName, new Object[]
        {
            DateFormat.format("MMMM", calendar)
        }));
    // From January this yields December of the prior year.
    calendar.add(Calendar.MONTH, -1);
    periods[7] = new IdNamePair(6L, getString(
        StringIds.PastMonthWithName, new Object[]
        {
            DateFormat.format("MMMM", calendar)
        }));
    IdNameSpinnerAdapter adapter = new IdNameSpinnerAdapter(getActivity(), periods);
    periodSpinner.setAdapter(adapter);
  }

  // Colour of the "Others" slice, chosen from the number of rows.
  private int colorForIndex(int i)
  {
    int color;
    // Remainders 0 and 1 give the primary colour, 2 the secondary and 3 the tertiary.
    switch (i % 4)
    {
    case 1:
      color = dateHelper.primaryColor;
      break;
    case 2:
      color = dateHelper.secondaryColor;
      break;
    case 3:
      color = dateHelper.tertiaryColor;
      break;
    case 4:
      color = dateHelper.primaryColor;
      break;
    default:
      color = dateHelper.primaryColor;
      break;
    }
    return color;
  }

  private static final int MAX_SLICES = 6;
  private static final int pieLoader = 11216840;
  private DateRangeHelper dateHelper;
  private ChartViewLayout chartView;
  private Switch detailedSwitch;
  /**
   * 0 merges rows per type and 1 lists rows singly; package-visible so DetailedCheckListener can
   * set it.
   */
  int chartMode;
  private LayoutInflater inflater;
  private LoaderManager loaderManager;
  private ValueFormatter settings;
  private Spinner periodSpinner;
  private TableLayout expenseTable;
  private VehicleInfo vehicleInfo;

  protected abstract void onDetailedChecked(CompoundButton button, int mode);
}
