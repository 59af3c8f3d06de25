/*
 * Fragment for creating or editing one expense of a vehicle, backed by an
 * ExpenseEditorFragment$Expense model. newInstance packs the vehicle, the expense id and a default
 * type into the arguments. onCreate reads them and loads the model, onCreateView inflates and
 * wires the inputs, and onActivityCreated copies the model into the views before attaching
 * listeners. The previous-expense spinner is filled asynchronously by a loader that lists the
 * vehicle's other expenses of the selected type. On save, the inputs are read back into the model
 * and validated, a newly typed service center is inserted first, and then the expense is inserted
 * or updated and its id returned to the host as the "expId" extra.
 */
package com.elvedex.android.monicar.core.app;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.ExpenseTypesProvider;
import com.elvedex.android.monicar.core.content.provider.ExpensesProvider;
import com.elvedex.android.monicar.core.content.provider.ServiceCentersProvider;

import cw.DateTimeInput;
import cw.MeasureEditText;

import unnamed.FormActivity;
import unnamed.ValueFormatter;
import unnamed.FormFragment;
import unnamed.DataConsistencyRuntimeException;
import unnamed.DateUtils;
import unnamed.ExpenseDeleteListener;
import unnamed.ExpenseItemClickListener;
import unnamed.ExpenseItemSelectedListener;
import unnamed.ExpenseKeyListener;
import unnamed.ExpenseRecord;
import unnamed.HelpDialogFragment;
import unnamed.IdNameArrayAdapter;
import unnamed.IdNameSpinnerAdapter;
import unnamed.IndentedSpinnerAdapter;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.ManualExpenseCheckListener;
import unnamed.Dialogs;
import unnamed.IdParser;
import unnamed.PreviousExpenseCheckListener;
import unnamed.StringIds;
import unnamed.MeasureUnits;
import unnamed.ViewIdResources;

public class ExpenseEditorFragment extends FormFragment implements LoaderManager.LoaderCallbacks<Cursor> {
   private ExpenseEditorFragment$Expense expense;
   private VehicleInfo vehicleInfo;
   private long defaultExpenseTypeId;
   private long expenseId;
   private Activity hostActivity;
   private LoaderManager loaderManager;
   private ContentResolver contentResolver;
   private ValueFormatter unitPreferences;
   private Spinner expenseTypeSpinner;
   private Spinner prevExpenseSpinner;
   private MeasureEditText odometerInput;
   private MeasureEditText amountInput;
   private EditText noteInput;
   private DateTimeInput dateInput;
   private AutoCompleteTextView serviceCenterInput;
   private Switch prevExpenseCheck;
   private Switch prevManualCheck;
   private TextView manualPrevDateLabel;
   private DateTimeInput manualPrevDate;
   private TextView manualPrevAmountLabel;
   private MeasureEditText manualPrevAmount;
   private TextView manualPrevOdometerLabel;
   private MeasureEditText manualPrevOdometer;

   // Accessors used by the listener classes
   public static long getExpenseId(ExpenseEditorFragment fragment) {
      return fragment.expenseId;
   }

   /**
    * Restarts or starts the loader for the previous-expense list of the given type; results arrive
    * later in onLoadFinished.
    */
   public static void loadPreviousExpenses(ExpenseEditorFragment fragment, long expenseType) {
      fragment.loadPreviousExpenses(expenseType);
   }

   /**
    * Sets both switches and enables the matching inputs, through the private setPrevExpenseMode.
    */
   public static void setPrevExpenseMode(ExpenseEditorFragment fragment, boolean prevExpense, boolean prevManual) {
      fragment.setPrevExpenseMode(prevExpense, prevManual);
   }

   public static ContentResolver getContentResolver(ExpenseEditorFragment fragment) {
      return fragment.contentResolver;
   }

   public static Activity getHostActivity(ExpenseEditorFragment fragment) {
      return fragment.hostActivity;
   }

   public static AutoCompleteTextView getServiceCenterInput(ExpenseEditorFragment fragment) {
      return fragment.serviceCenterInput;
   }

   public static Spinner getPrevExpenseSpinner(ExpenseEditorFragment fragment) {
      return fragment.prevExpenseSpinner;
   }

   public static Spinner getExpenseTypeSpinner(ExpenseEditorFragment fragment) {
      return fragment.expenseTypeSpinner;
   }

   public static Switch getPrevExpenseCheck(ExpenseEditorFragment fragment) {
      return fragment.prevExpenseCheck;
   }
   
   /**
    * An expenseId of 0 or less means a new expense, and vehicle may then not be null, because
    * onCreate throws in that case. The default type only selects the initial spinner item for a
    * new expense.
    */
   public static ExpenseEditorFragment newInstance(VehicleInfo vehicle, long expenseId, long defaultExpenseType) {
      ExpenseEditorFragment fragment = new ExpenseEditorFragment();
      Bundle args = new Bundle();
      if (vehicle != null) {
         args.putParcelable("vehicleInfo", vehicle);
      }
      args.putLong("expenseId", expenseId);
      args.putLong("expenseTypeId", defaultExpenseType);
      fragment.setArguments(args);
      
      return fragment;
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The cast requires the host to be a FormActivity. The resolver, loader manager and
      // formatter are taken here because onCreateView and the setup methods use them.
      hostActivity = (FormActivity)getActivity();
      contentResolver = hostActivity.getContentResolver();
      loaderManager = hostActivity.getLoaderManager();
      unitPreferences = ValueFormatter.getInstance(hostActivity);
      Bundle args = getArguments();
      // Missing arguments read as 0, which onCreate treats as a new expense and no default type.
      expenseId = args.getLong("expenseId", 0L);
      defaultExpenseTypeId = args.getLong("expenseTypeId", 0L);
      Logger.debug("ExpenseEditorFragment", "Default expense type " + defaultExpenseTypeId);
      vehicleInfo = null;
      if (args.containsKey("vehicleInfo")) {
         vehicleInfo = (VehicleInfo)args.getParcelable("vehicleInfo");
      }
      
      // Neither a saved expense id nor a vehicle is given, so there is no row to load.
      if (expenseId <= 0L && vehicleInfo == null) {
         throw new IllegalArgumentException("Fill up editor need a valid vehicle id #" + (vehicleInfo == null? "NULL" : vehicleInfo.id) + " or a valid fill up id #" + expenseId + " ! ");
      } else {
         expense = new ExpenseEditorFragment$Expense(getActivity(), expenseId, vehicleInfo);
         setHelpVisible(true);
         // Delete is offered only for an expense that already exists.
         setDeleteVisible(expenseId > 0L);
      }
   }
   
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // 0 is Activity.RESULT_CANCELED; it stays the result unless save reaches returnResult.
      hostActivity.setResult(0);
      // populateFields reads the expense built in onCreate and writes into the views from
      // onCreateView, so both must exist first. Listeners are attached afterwards, so switch
      // changes made while populating do not reach them.
      populateFields();
      setupListeners();
   }
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(Layouts.expense_editor, container, false);
      // Distance and currency units from the user's preferences label every odometer and amount
      // input, including the manual previous ones.
      MeasureUnits units = unitPreferences.getUnits();
      dateInput = (DateTimeInput)view.findViewById(ViewIdResources.date);
      odometerInput = (MeasureEditText)view.findViewById(ViewIdResources.odometer);
      odometerInput.setUnit(units.getDistanceUnit());
      amountInput = (MeasureEditText)view.findViewById(ViewIdResources.amount);
      amountInput.setUnit(units.getCurrency(true));
      expenseTypeSpinner = (Spinner)view.findViewById(ViewIdResources.type);
      setupExpenseTypeSpinner();
      prevExpenseSpinner = (Spinner)view.findViewById(ViewIdResources.prevExpense);
      // The spinner and the manual previous inputs start disabled; setPrevExpenseMode enables the
      // set that matches the chosen mode.
      prevExpenseSpinner.setEnabled(false);
      noteInput = (EditText)view.findViewById(ViewIdResources.note);
      serviceCenterInput = (AutoCompleteTextView)view.findViewById(ViewIdResources.expServiceCenter);
      setupServiceCenterInput();
      prevExpenseCheck = (Switch)view.findViewById(ViewIdResources.prevExpenseCheck);
      prevManualCheck = (Switch)view.findViewById(ViewIdResources.prevManualCheck);
      manualPrevOdometerLabel = (TextView)view.findViewById(ViewIdResources.manualPrevOdometerLabel);
      manualPrevOdometer = (MeasureEditText)view.findViewById(ViewIdResources.manualPrevOdometer);
      manualPrevOdometer.setUnit(units.getDistanceUnit());
      manualPrevOdometer.setEnabled(false);
      manualPrevDateLabel = (TextView)view.findViewById(ViewIdResources.manualPrevDateLabel);
      manualPrevDate = (DateTimeInput)view.findViewById(ViewIdResources.manualPrevDate);
      manualPrevDate.setEnabled(false);
      manualPrevAmountLabel = (TextView)view.findViewById(ViewIdResources.manualPrevAmountLabel);
      manualPrevAmount = (MeasureEditText)view.findViewById(ViewIdResources.manualPrevAmount);
      manualPrevAmount.setUnit(units.getCurrency(true));
      manualPrevAmount.setEnabled(false);
      
      return view;
   }
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == ViewIdResources.actionDelete) {
         // Deletion runs only after the user confirms, through ExpenseDeleteListener.
         Dialogs.confirm(getActivity(), StringIds.ConfirmDelExpense, new ExpenseDeleteListener(this)).show();
      } else if (itemId == ViewIdResources.actionHelp) {
         HelpDialogFragment.createWithMarkdown(StringIds.Expenses, "expense_editor").show(getFragmentManager(), "HelpDialog");
      } else {
         super.onOptionsItemSelected(item);
      }

      // Returns true for every item, including the ones handed to the superclass.
      return true;
   }
   
   /**
    * Builds the previous-expense query: same vehicle, the type given in extra, newest date first.
    * The edited expense is excluded so it cannot be picked as its own previous one. Any other
    * loader id, or a null extra, yields null.
    */
   public Loader onCreateLoader(int id, Bundle extra) {
      CursorLoader loader = null;
      if (id == 8879840 && extra != null) {
         // The ids are numbers, joined straight into the selection text.
         String selection = "exp_vehicle_id=" + expense.vehicleId + " AND exp_etype_id=" + extra.getLong("expenseTypeId");
         if (expense.id > 0L) {
            selection = selection + " AND " + "exp_id" + "!=" + expense.id;
         }
         
         loader = new CursorLoader(getActivity(), ExpensesProvider.contentUri, ExpensesProvider.summaryProjection, selection, null, "expenses.exp_date DESC");
      }      
      return loader;
   }
   
   @Override
   public void onLoadFinished(Loader loader, Cursor data) {
      if (loader.getId() == 8879840) {
         // A null cursor counts as zero rows, so it gets the placeholder list below.
         int count = data == null? 0 : data.getCount();
         ExpenseRecord[] previousExpenses;
         String notSet = this.getString(StringIds.NotSet);
         if (count > 0) {
            previousExpenses = new ExpenseRecord[count];

            // Columns are read by position (0 id, 1 date, 2 odometer, 3 amount), so
            // summaryProjection must keep that order. Null columns become -1 and are shown as the
            // "not set" text.
            for (int row = 0; row < count; ++row) {
               // The cursor starts before the first row, so each moveToNext reaches the next row.
               data.moveToNext();
               long date = data.isNull(1)? -1L : data.getLong(1);
               int odometer = data.isNull(2)? -1 : data.getInt(2);
               float amount = data.isNull(3)? -1.0F : data.getFloat(3);
               // Label is date / distance, two tabs, then the cost in parentheses; unset values
               // show the "not set" text, and an unset cost shows " - ".
               String label = (date != -1L? unitPreferences.formatDateTime(date, false) : notSet) + " / " + (odometer != -1? unitPreferences.formatDistance((float) odometer, true) : notSet) + "\t\t(" + (amount != -1.0F? unitPreferences.formatCost(amount, true) : " - ") + ")";
               previousExpenses[row] = new ExpenseRecord(data.getLong(0), label, date, odometer, amount);
            }
         } else {
            // With no rows, a single placeholder with id -1 keeps the spinner non-empty. Choosing
            // it makes setPrevious store prevId -1 and prevDate -1, which validateInput rejects
            // whenever the expense has a date.
            previousExpenses = (new ExpenseRecord[]{new ExpenseRecord(-1L, this.getString(StringIds.PreviousExpensesListEmpty), -1L, -1, -1.0F)});
         }

         IdNameSpinnerAdapter spinnerAdapter = new IdNameSpinnerAdapter(hostActivity, previousExpenses, 0);
         prevExpenseSpinner.setAdapter(spinnerAdapter);
         // Reselects the linked expense after the list is rebuilt; with no link the first and
         // newest entry is selected.
         if (expense.getPrevId() > 0L) {
            prevExpenseSpinner.setSelection(spinnerAdapter.positionForId(expense.getPrevId()));
         } else {
            prevExpenseSpinner.setSelection(0);
         }
      }
   }
   
   @Override
   public void onLoaderReset(Loader loader) {
   }
   
   @Override
   protected void save() {
      // validateInput also copies every input into the model, so the values used below are the
      // ones just entered.
      if (validateInput()) {
         showProgress(true);
         long newExpenseId = 0L;
         // Tag 0 with non-empty text means a name was typed without choosing an existing center,
         // so a new center is inserted and its id taken from the last segment of the returned URI.
         // The id is put into the tag so the next read of the inputs sees the new center.
         if (expense.serviceCenterId == 0L && expense.serviceCenterName != null && expense.serviceCenterName.length() > 0) {
            ContentValues values = new ContentValues(1);
            values.put("scenter_name", expense.serviceCenterName);
            Uri insertUri = contentResolver.insert(ServiceCentersProvider.companiesUri, values);
            long serviceCenterId = Long.parseLong(insertUri.getLastPathSegment());
            serviceCenterInput.setTag(Long.valueOf(serviceCenterId));
            expense.serviceCenterId = serviceCenterId;
         }
         ContentValues values = expense.toContentValues();

         try {
            // An id of 0 or less inserts; otherwise the update counts only if exactly one row
            // changed.
            if (expense.id <= 0L) {
               Uri uri = contentResolver.insert(ExpensesProvider.contentUri, values);
               if (uri != null) {
                  newExpenseId = IdParser.parseLong(uri.getLastPathSegment());
               }
            } else if (contentResolver.update(ContentUris.withAppendedId(ExpensesProvider.contentUri, expense.id), values, (String) null, (String[]) null) == 1) {
               newExpenseId = expense.id;
            }
         } catch (Throwable e) {
            showProgress(false);
            if (newExpenseId > 0L) {
               Intent result = new Intent();
               result.putExtra("expId", newExpenseId);
               returnResult(result);
            } else {
               // 1 is Toast.LENGTH_LONG.
               Toast.makeText(getActivity(), StringIds.WarnDatabaseError, 1).show();
            }

            throw e;
         }

         showProgress(false);
         // An id above 0 is returned to the host. A value of 0 means the insert gave no URI or the
         // update did not change exactly one row.
         if (newExpenseId > 0L) {
            Intent result = new Intent();
            result.putExtra("expId", newExpenseId);
            returnResult(result);
         } else {
            Toast.makeText(getActivity(), StringIds.WarnDatabaseError, 1).show();
         }
      }
   }
   
   /**
    * For a saved expense, starts loading the previous-expense list for its type; the spinner
    * selection follows later in onLoadFinished. Each model value is then copied into its input,
    * and an odometer of -1 leaves its field empty. A linked previous expense takes priority over
    * manual values. For a new expense, only the subtitle and the default type are set.
    */
   protected void populateFields() {
      if (expense.id > 0L) {
         this.loadPreviousExpenses(expense.expenseTypeId);
         dateInput.setTimeInMillis(expense.date);
         if (expense.odometer >= 0) {
            odometerInput.setValue((float) expense.odometer);
         }

         amountInput.setValue(expense.amount);
         expenseTypeSpinner.setSelection(((IndentedSpinnerAdapter) expenseTypeSpinner.getAdapter()).positionForId(expense.expenseTypeId));
         noteInput.setText(expense.note);
         if (expense.hasPrevExpense()) {
            this.setPrevExpenseMode(true, false);
         } else if (expense.hasManualPrev()) {
            this.setPrevExpenseMode(false, true);
            if (expense.getPrevDate() > 0L) {
               manualPrevDate.setTimeInMillis(expense.getPrevDate());
            }

            if (expense.getPrevOdometer() >= 0) {
               manualPrevOdometer.setValue((float) expense.getPrevOdometer());
            }

            if (expense.getPrevAmount() > 0.0F) {
               manualPrevAmount.setValue(expense.getPrevAmount());
            }
         }

         if (expense.serviceCenterId > 0L) {
            // The text is set first, because setting it resets the tag to 0.
            serviceCenterInput.setText(expense.serviceCenterName);
            serviceCenterInput.setTag(Long.valueOf(expense.serviceCenterId));
         }
      } else {
         hostActivity.getActionBar().setSubtitle(StringIds.ExpenseNewTitle);
         expenseTypeSpinner.setSelection(((IndentedSpinnerAdapter) expenseTypeSpinner.getAdapter()).positionForId(defaultExpenseTypeId));
      }

      // The hint shows vehicleOdometer from the loaded row, so an empty odometer field still shows
      // that reading.
      odometerInput.getEditText().setHint("" + expense.vehicleOdometer);
   }

   /**
    * A missing vehicle id is a data fault and throws; a missing type is a user error shown on the
    * spinner. With either previous mode on, the previous date must be set and earlier than the
    * expense date, and the previous odometer must be lower than the expense odometer. Each check
    * is skipped when the expense's own value is unset.
    */
   private boolean validateInput() {
      this.readInputsIntoExpense();
      if (expense.vehicleId <= 0L) {
         throw new DataConsistencyRuntimeException("{ExpenseEditor] Vehicle id is required !");
      } else if (expense.expenseTypeId <= 0L) {
         showError(expenseTypeSpinner, getString(StringIds.WarnInvalidExpenseType));
         return false;
      } else {
         if (prevExpenseCheck.isChecked() || prevManualCheck.isChecked()) {
            // With date 1000, a prevDate of -1 or 1000 fails and 900 passes.
            if (expense.date > 0L && (expense.prevDate <= 0L || expense.prevDate >= expense.date)) {
               // The error appears on the spinner in linked mode and on the manual input
               // otherwise.
               showError(prevExpenseCheck.isChecked() ? prevExpenseSpinner : manualPrevDate, getString(StringIds.WarnInvalidExpensePreviousDate));
               return false;
            }
            // With odometer 15000, prevOdometer must be between 1 and 14999.
            if (expense.odometer > 0 && (expense.prevOdometer <= 0 || expense.prevOdometer >= expense.odometer)) {
               showError(prevExpenseCheck.isChecked() ? prevExpenseSpinner : manualPrevOdometer.getEditText(), getString(StringIds.WarnInvalidExpensePreviousOdometer));
               return false;
            }
         }
         return true;
      }
   }

   /**
    * Unset inputs become -1. The manual switch wins if both are checked, and with neither checked
    * the previous values are cleared.
    */
   private void readInputsIntoExpense() {
      expense.expenseTypeId = expenseTypeSpinner.getSelectedItemId();
      expense.date = dateInput.hasTimeSet() ? dateInput.getTimeInMillis() : -1L;
      expense.odometer = odometerInput.hasText() ? odometerInput.getIntValue() : -1;
      expense.amount = amountInput.hasText() ? amountInput.getFloatValue() : -1.0F;
      // An empty note is kept as "" here; toContentValues stores it as null.
      expense.note = noteInput.getText().toString();
      // The cast needs the tag to hold a Long, and this class only ever stores Long values in it.
      expense.serviceCenterId = (Long) serviceCenterInput.getTag();
      expense.serviceCenterName = serviceCenterInput.getText().toString();
      if (prevManualCheck.isChecked()) {
         expense.setPrevious(-1L,
                 manualPrevDate.hasTimeSet() ? manualPrevDate.getTimeInMillis() : -1L,
                 manualPrevOdometer.hasText() ? manualPrevOdometer.getIntValue() : -1,
                 manualPrevAmount.hasText() ? manualPrevAmount.getFloatValue() : -1.0F);
      } else if (prevExpenseCheck.isChecked()) {
         // The selected record may be the -1 placeholder, which leaves prevId and prevDate at -1.
         ExpenseRecord record = (ExpenseRecord) prevExpenseSpinner.getSelectedItem();
         Logger.log("Previous " + record.id + " " + record.date + " " + record.odometer + " " + record.amount);
         // The record holds the stored date; the expense holds dates in the form toLocalMillis
         // turns back into the stored one.
         expense.setPrevious(record.id, record.date > 0L ? DateUtils.toUtcMillis(record.date) : -1L, record.odometer, record.amount);
      } else {
         expense.clearPrevious();
      }
   }
   
   private void setupServiceCenterInput() {
      // Queries service centers synchronously and closes the cursor as soon as the adapter is
      // built.
      Cursor cursor = contentResolver.query(ServiceCentersProvider.companiesUri, ServiceCentersProvider.defaultColumns, (String)null, (String[])null, ServiceCentersProvider.defaultSortOrder);
      IdNameArrayAdapter adapter = IdNameArrayAdapter.fromCursor(hostActivity, cursor, Layouts.simple_spinner_item, android.R.id.text1);
      cursor.close();
      serviceCenterInput.setOnItemClickListener(new ExpenseItemClickListener(this));
      ExpenseKeyListener keyListener = new ExpenseKeyListener(this);
      serviceCenterInput.setOnKeyListener(keyListener);
      // Soft keyboards send no key events, so typed text is also caught as a text change.
      serviceCenterInput.addTextChangedListener(keyListener);
      serviceCenterInput.setAdapter(adapter);
      // Tag 0 means no existing center is chosen; save reads this to decide whether to insert a
      // new one.
      serviceCenterInput.setTag(Long.valueOf(0L));
   }
   
   private void loadPreviousExpenses(long expenseType) {
      Bundle args = new Bundle(1);
      args.putLong("expenseTypeId", expenseType);
      // initLoader reuses an existing loader and ignores the new arguments, so once the loader
      // exists, restartLoader is needed for a changed type to take effect.
      Loader loader = loaderManager.getLoader(8879840);
      if (loader == null) {
         loaderManager.initLoader(8879840, args, this);
      } else {
         loaderManager.restartLoader(8879840, args, this);
      }
      
   }
   
   private void setupExpenseTypeSpinner() {
      // Types are ordered by etype_left and then by etype_name. The first item is selected until
      // populateFields picks the expense's own type or the default one.
      Cursor cursor = contentResolver.query(ExpenseTypesProvider.contentUri, ExpenseTypesProvider.aliasProjection, (String)null, (String[])null, "etype_left ASC, etype_name ASC");
      IndentedSpinnerAdapter adapter = IndentedSpinnerAdapter.fromCursor(hostActivity, cursor, true);
      expenseTypeSpinner.setAdapter(adapter);
      expenseTypeSpinner.setSelection(0);
   }
   
   protected void setupListeners() {
      // Attached only after populateFields, so the states set while filling the form do not
      // trigger these listeners.
      expenseTypeSpinner.setOnItemSelectedListener(new ExpenseItemSelectedListener(this));
      prevExpenseCheck.setOnCheckedChangeListener(new PreviousExpenseCheckListener(this));
      prevManualCheck.setOnCheckedChangeListener(new ManualExpenseCheckListener(this));
   }
   
   /**
    * Switches are toggled only when their state differs, and each is tagged 1 just before that
    * change made by code. The spinner, or the three manual labels and inputs, are then enabled to
    * match the chosen mode.
    */
   private void setPrevExpenseMode(boolean prevExpense, boolean prevManual) {
      if (prevExpenseCheck.isChecked() != prevExpense) {
         prevExpenseCheck.setTag(Integer.valueOf(1));
         prevExpenseCheck.setChecked(prevExpense);
      }

      prevExpenseSpinner.setEnabled(prevExpense);
      if (prevManualCheck.isChecked() != prevManual) {
         prevManualCheck.setTag(Integer.valueOf(1));
         prevManualCheck.setChecked(prevManual);
      }

      manualPrevDateLabel.setEnabled(prevManual);
      manualPrevDate.setEnabled(prevManual);
      manualPrevOdometerLabel.setEnabled(prevManual);
      manualPrevOdometer.setEnabled(prevManual);
      manualPrevAmountLabel.setEnabled(prevManual);
      manualPrevAmount.setEnabled(prevManual);
   }
}
