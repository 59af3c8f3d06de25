/*
 * Edits one reminder of a vehicle through the reminders content provider, using the reminderId and
 * vehicleId that newInstance puts in the arguments; reminderId 0 means a new row. Setup follows
 * the lifecycle: onAttach takes the resolver and units, onCreateView finds the inputs and fills
 * spinners, and onActivityCreated binds the stored row or defaults before attaching listeners. The
 * condition spinner picks what is tracked (0 date and distance, 1 date, 2 distance), and the
 * repeat switch picks the one-shot or repeat fieldset. save validates, builds ContentValues from
 * the chosen form, then inserts or updates.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.android.monicar.core.content.provider.ExpenseTypesProvider;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;

import cw.DateTimeInput;
import cw.MeasureEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Edits a reminder, which has 2 forms : one-shot and repeat. - The one-shot
 * form has a due date and/or a due odometer. - The repeat form has a last date
 * and/or a last odometer, with a time step and/or a distance step from which
 * the next occurrence is computed.
 */
public class ReminderEditorFragment extends FormFragment {
    private ContentResolver resolver;

    /**
     * Set in onAttach and used to look up the fieldsets and the next-occurrence label, so those
     * lookups need the fragment attached and its view in the activity.
     */
    private Activity activity;
    private long reminderId;
    private long vehicleId;
    private View rootView;

    // Inputs
    private CheckBox doneCheckBox;
    private Spinner typeSpinner;
    private Spinner conditionSpinner;
    private Switch repeatSwitch;
    private DateTimeInput targetDateInput;
    private MeasureEditText targetOdometerInput;
    private DateTimeInput repeatLastDateInput;
    private Spinner repeatTimeStepSpinner;
    private Spinner repeatTimeStepUnitSpinner;
    private MeasureEditText repeatLastOdometerInput;
    private MeasureEditText repeatDistStepInput;
    private Spinner timeBeforeRemindSpinner;
    private Spinner distBeforeRemindSpinner;
    private Switch notificationSwitch;
    private TextView snoozeText;
    private EditText noteEditText;

    private AppSettings settings;
    private MeasureUnits distanceUnits;
    /**
     * Formats the next occurrence's date and distance in showNextOccurrence; its units also decide
     * metric or imperial tables.
     */
    private ValueFormatter fuelEfficiencyUnits;

    // Search values
    private static final int[] timeBeforeValues = new int[] { 0, 1, 2, 7, 15, 30, 90, 180 };
    /**
     * Spinner position i stores timeBeforeValues[i] or the metric or imperial distance at i. Each
     * table must keep the order and length of its spinner's string array, and both distance tables
     * need the same length because bindCursor indexes them with one loop. A value of 0 is saved as
     * null.
     */
    private static final int[] distanceValuesMetric = new int[] { 0, 100, 500, 1000, 5000,
            10000 };
    private static final int[] distanceValuesImperial = new int[] { 0, 60, 300, 600, 3000,
            6000 };

    /**
     * Static bridges let package-level listener classes reach the private visibility and enabling
     * methods; RepeatToggleListener goes through the first.
     */
    static void updateRepeatVisibility(ReminderEditorFragment fragment, int visibility) {
        fragment.setRepeatVisibility(visibility);
    }

    static void updateFieldsEnabled(ReminderEditorFragment fragment, int condition) {
        fragment.setFieldsEnabled(condition);
    }

    /**
     * Pass reminderId 0 to create a reminder; a positive id loads that row and saves by update.
     */
    public static ReminderEditorFragment newInstance(long vehicleId, long reminderId) {
        ReminderEditorFragment f = new ReminderEditorFragment();
        Bundle args = new Bundle();

        args.putLong("reminderId", reminderId);
        args.putLong("vehicleId", vehicleId);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Open
        Bundle args = this.getArguments();

        // Both keys come from newInstance; a missing key defaults to 0, which for reminderId means
        // a new reminder.
        this.reminderId = args.getLong("reminderId", 0);
        this.vehicleId = args.getLong("vehicleId", 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        this.resolver = this.activity.getContentResolver();
        this.settings = AppSettings.getInstance(this.activity);
        this.fuelEfficiencyUnits = ValueFormatter.getInstance(this.activity);
        // These units decide whether the distance-before spinner and tables are metric or imperial
        // and which unit the odometer inputs use.
        this.distanceUnits = fuelEfficiencyUnits.getUnits();
        this.fuelEfficiencyUnits = ValueFormatter.getInstance(this.activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        this.rootView = inflater.inflate(Layouts.reminder_editor, container, false);

        this.doneCheckBox = (CheckBox) rootView.findViewById(ViewIdResources.done);
        // typeSpinner must be found before loadExpenseTypes sets its adapter, and bindCursor later
        // casts that adapter to IndentedSpinnerAdapter.
        this.typeSpinner = (Spinner) rootView.findViewById(ViewIdResources.type);

        // Get expense types list
        this.loadExpenseTypes();

        this.conditionSpinner = (Spinner) rootView.findViewById(ViewIdResources.condition);
        this.notificationSwitch = (Switch) rootView.findViewById(ViewIdResources.notification);
        this.snoozeText = (TextView) rootView.findViewById(ViewIdResources.snooze);

        // Distance modulation
        this.distBeforeRemindSpinner = (Spinner) rootView.findViewById(
                ViewIdResources.distBeforeRemind);

        // The string array is picked with the same isMetric test that picks distanceValuesMetric
        // or distanceValuesImperial, so positions stay aligned when saving and binding.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this.activity, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(
                getResources().getStringArray(
                        this.distanceUnits.isMetric()
                        ? R.array.DistanceBeforeReminderMetric
                        : R.array.DistanceBeforeReminderImperial
                )
        );
        this.distBeforeRemindSpinner.setAdapter(adapter);
        this.distBeforeRemindSpinner.setSelection(0);

        // Time modulation
        this.timeBeforeRemindSpinner = (Spinner) rootView.findViewById(
                ViewIdResources.timeBeforeRemind);

        this.distBeforeRemindSpinner.setSelection(0);
        this.targetDateInput = (DateTimeInput) rootView.findViewById(ViewIdResources.targetDate);
        this.targetOdometerInput = (MeasureEditText)rootView.findViewById(ViewIdResources.targetOdometer);

        // All three odometer inputs share the current distance unit, so stored odometers are read
        // and written in that unit.
        this.targetOdometerInput.setUnit(this.distanceUnits.getDistanceUnit());

        this.repeatLastOdometerInput = (MeasureEditText) rootView.findViewById(ViewIdResources.repeatLastOdometer);

        this.repeatLastOdometerInput.setUnit(this.distanceUnits.getDistanceUnit());
        this.repeatDistStepInput = (MeasureEditText) rootView.findViewById(ViewIdResources.repeatDistStep);
        this.repeatDistStepInput.setUnit(this.distanceUnits.getDistanceUnit());

        this.repeatLastDateInput = (DateTimeInput) rootView.findViewById(ViewIdResources.repeatLastDate);
        this.repeatTimeStepSpinner = (Spinner) rootView.findViewById(ViewIdResources.repeatTimeStep);

        adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Position p means a step of p + 1, multiplied by 12 when the unit spinner is at position
        // 1; for example, position 2 with unit 1 saves 36.
        adapter.addAll(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });
        this.repeatTimeStepSpinner.setAdapter(adapter);
        
        this.repeatTimeStepUnitSpinner = (Spinner)rootView.findViewById(ViewIdResources.repeatTimeStepUnit);
        // A new reminder therefore starts with a step of (0 + 1) × 12 = 12.
        this.repeatTimeStepUnitSpinner.setSelection(1);

        this.repeatSwitch = (Switch) rootView.findViewById(ViewIdResources.repeat);
        this.noteEditText = (EditText) rootView.findViewById(ViewIdResources.note);

        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Editing
        if (this.reminderId > 0) {
            // Fetches the single reminder row by appending its id to the reminders URI; the cursor
            // is closed right after binding.
            Cursor c = this.resolver.query(
                    ContentUris.withAppendedId(RemindersProvider.remindersUri, this.reminderId),
                    null, null, null, null
            );

            c.moveToFirst();
            this.bindCursor(c);
            c.close();
        } else
            // New
            this.bindCursor(null);

        // Listeners are attached only after bindCursor has put the stored or default values into
        // the inputs.
        this.setListeners();
    }

    /**
     * Set change listeners.
     */
    protected void setListeners() {
        this.repeatSwitch.setOnCheckedChangeListener(new RepeatToggleListener(this));
        this.conditionSpinner.setOnItemSelectedListener(new ItemSelectionForwarder(this));
    }

    /**
     * Copies one reminder row into the inputs and shows the repeat or one-shot fieldset according
     * to rem_mod. A null cursor applies new-reminder defaults instead: notification from settings
     * and the one-shot fieldset.
     */
    protected void bindCursor(Cursor c) {
        if (c != null) {
            // rem_mod 0 is the repeat form
            boolean repeat = c.getInt(c.getColumnIndex("rem_mod")) == 0;

            // positionForId turns the stored expense-type id into the spinner row.
            this.typeSpinner.setSelection(
                    ((IndentedSpinnerAdapter) this.typeSpinner.getAdapter()).positionForId(
                            c.getLong(c.getColumnIndex("rem_etype_id"))));
            // The condition is stored as the spinner position itself, as buildValues writes it.
            this.conditionSpinner.setSelection(c.getInt(c.getColumnIndex("rem_condition")));
            this.repeatSwitch.setChecked(repeat);

            if (repeat) {
                if (!c.isNull(c.getColumnIndex("rem_last_date"))) {
                    this.repeatLastDateInput.setTimeInMillis(
                            DateUtils.toUtcMillis(
                                    c.getLong(c.getColumnIndex("rem_last_date"))
                            )
                    );

                    // The step is only restored with a last date, since buildValues writes both
                    // together for date conditions.
                    int t = c.getInt(c.getColumnIndex("rem_repeat_time_step"));

					// Steps up to 10 come from unit position 0, and larger ones from unit position
					// 1 as multiples of 12. For example, 24 selects position 24 / 12 − 1 = 1 ("2")
					// with unit 1, and 6 selects position 5 with unit 0.
					if (t > 10) {
                        this.repeatTimeStepSpinner.setSelection(t / 12 - 1);
                        this.repeatTimeStepUnitSpinner.setSelection(1);
                    }
                    else {
					    this.repeatTimeStepSpinner.setSelection(t - 1);
                        this.repeatTimeStepUnitSpinner.setSelection(0);
                    }
                }

				// Last odometer and distance step are written together by buildValues, so both are
				// restored under one null check.
				if (!c.isNull(c.getColumnIndex("rem_last_odometer"))) {
                    this.repeatLastOdometerInput.setValue(
                            (float) c.getInt(c.getColumnIndex("rem_last_odometer")));
                    this.repeatDistStepInput.setValue(
                            (float) c.getInt(c.getColumnIndex("rem_repeat_dist_step")));
                }

				// Missing due columns are passed as -1, which showNextOccurrence leaves out of the
				// label.
				this.showNextOccurrence(
                        c.getInt(c.getColumnIndex("rem_condition")),
                        !c.isNull(c.getColumnIndex("remoc_due_date"))
                                ? DateUtils.toUtcMillis(
                                c.getLong(c.getColumnIndex("remoc_due_date"))
                        )
                                : -1,
                        !c.isNull(c.getColumnIndex("remoc_due_odometer"))
                                ? c.getInt(c.getColumnIndex("remoc_due_odometer"))
                                : -1
                );

                this.setRepeatVisibility(View.VISIBLE);
            } else {
                // The done box is only revealed for one-shot rows already marked done; buildValues
                // writes remoc_done only while it is visible.
                if (c.getInt(c.getColumnIndex("remoc_done")) == 1) {
                    this.doneCheckBox.setVisibility(View.VISIBLE);
                    this.doneCheckBox.setChecked(true);
                }

				if (!c.isNull(c.getColumnIndex("remoc_due_date")))
                    this.targetDateInput.setTimeInMillis(
                            DateUtils.toUtcMillis(
                                    c.getLong(c.getColumnIndex("remoc_due_date"))));

                if (!c.isNull(c.getColumnIndex("remoc_due_odometer")))
                    this.targetOdometerInput.setValue(
                            (float) c.getLong(c.getColumnIndex("remoc_due_odometer")));

                this.setRepeatVisibility(View.GONE);
            }

            this.notificationSwitch.setChecked(c.getInt(c.getColumnIndex("rem_notification")) == 1);

            // Time before
            int timeBefore = c.getInt(c.getColumnIndex("rem_time_before_remind"));

            // A stored value that is not in the table leaves the spinner at its current selection.
            for (int i = 0; i < ReminderEditorFragment.timeBeforeValues.length; i++) {
                if (timeBefore == ReminderEditorFragment.timeBeforeValues[i]) {
                    this.timeBeforeRemindSpinner.setSelection(i);
                    break;
                }
            }

            // Distance before
            int distanceBefore = c.getInt(c.getColumnIndex("rem_distance_before_remind"));

            // Loops over the metric length for both tables. A value saved under the other unit
            // system may match nothing; for example, a metric 100 finds no imperial entry and the
            // selection is kept.
            for (int i = 0; i < ReminderEditorFragment.distanceValuesMetric.length; i++) {
                if (this.distanceUnits.isMetric()
                        && distanceBefore == ReminderEditorFragment.distanceValuesMetric[i]
                    || !this.distanceUnits.isMetric()
                        && distanceBefore == ReminderEditorFragment.distanceValuesImperial[i]) {
                    this.distBeforeRemindSpinner.setSelection(i);
                    break;
                }
            }

			// From here repeat holds the notification flag, and the snooze display is only set up
			// when notification is on.
			if (c.getInt(c.getColumnIndex("rem_notification")) == 1) repeat = true;
            else repeat = false;

            this.notificationSwitch.setChecked(repeat);

			if (repeat) {
                long snooze = c.getLong(c.getColumnIndex("rem_snooze"));

				// The snooze millis are kept in the view's tag, and buildValues saves rem_snooze
				// from the tag, not from the shown text.
				if (snooze > 0) {
                    this.snoozeText.setText(
                            getString(StringIds.SnoozeUntil) + " "
                                    + SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL).format(
                                    new Date(snooze)));
                    this.snoozeText.setTag(Long.valueOf(snooze));
                    this.snoozeText.setVisibility(View.VISIBLE);
                }
				else {
                    // A null tag makes buildValues save rem_snooze as null.
                    this.snoozeText.setVisibility(View.GONE);
                    this.snoozeText.setTag(null);
                }

                // Snooze clear
                this.snoozeText.setOnLongClickListener(new ClearTextLongClickListener(this));
            }

            this.noteEditText.setText(c.getString(c.getColumnIndex("rem_note")));
        } else {
            // New reminders take their notification default from the app settings.
            this.notificationSwitch.setChecked(this.settings.isReminderNotificationEnabled());
            this.setRepeatVisibility(View.GONE);
        }
    }

    /**
     * Validates the form, then inserts or updates the reminder.
     */
    @Override
    protected void save() {
        // An invalid form shows its first error and nothing is written.
        if (!this.validate()) return;

        this.showProgress(true);

        ContentValues values = this.buildValues();

        long id = 0;
        try {
            // An insert yields the new id from the last path segment of the returned URI, while an
            // update yields the count of changed rows, so id > 0 means success either way.
            if (this.reminderId == 0) {
                Uri insert = this.resolver.insert(RemindersProvider.remindersUri, values);

                if (insert != null) id = IdParser.parseLong(insert.getLastPathSegment());
            } else id = this.resolver.update(
                    ContentUris.withAppendedId(RemindersProvider.remindersUri, this.reminderId),
                    values, null, null);
        }
        catch (Throwable t) {
            // On a failure, progress is hidden and the result reported before the throwable is
            // rethrown to the caller.
            this.showProgress(false);

			if (id > 0) this.returnResult(null);
            else Toast.makeText(this.getActivity(), StringIds.WarnDatabaseError, Toast.LENGTH_LONG).show();

            throw t;
        }

        this.showProgress(false);

        // On success returnResult gets no data; otherwise the database warning is shown and the
        // form stays open.
        if (id > 0) this.returnResult(null);
        else Toast.makeText(this.getActivity(), StringIds.WarnDatabaseError, Toast.LENGTH_LONG).show();
    }

    /**
     * Build the values to insert or update. Values that do not match the
     * selected form are set to null.
     */
    private ContentValues buildValues() {
        ContentValues values = new ContentValues();
        boolean repeat = repeatSwitch.isChecked();
        int condition = this.conditionSpinner.getSelectedItemPosition();

        values.put("rem_vehicle_id", vehicleId);
        values.put("rem_etype_id", this.typeSpinner.getSelectedItemId());
        // rem_mod 0 marks the repeat form and 1 the one-shot form, as bindCursor reads it.
        values.put("rem_mod", repeat ? 0 : 1);
        values.put("rem_condition", condition);

        if (repeat) {
			if (condition == 1 || condition == 0) {
                // utcNow only supplies a calendar; its time is replaced at once by the last date
                // moved to noon.
                Calendar cDate = DateUtils.utcNow();

                cDate.setTimeInMillis(ReminderUtils.toNoon(this.repeatLastDateInput.getUTCTimeInMillis()));

				// Step = (spinner position + 1), times 12 when the unit spinner is not at position
				// 0; for example, position 2 with unit 1 gives 36, which is passed to
				// ReminderUtils.addMonths to get the due date.
				int timeStep = (this.repeatTimeStepSpinner.getSelectedItemPosition() + 1) * (this.repeatTimeStepUnitSpinner.getSelectedItemPosition() != 0 ? 12 : 1);

				values.put("rem_last_date", cDate.getTimeInMillis());
                values.put("rem_repeat_time_step", timeStep);
                values.put(
                        "remoc_due_date", ReminderUtils.addMonths(cDate, timeStep).getTimeInMillis()
                );
            } else {
                // A date step left from an earlier condition would still show in the list
                values.putNull("rem_last_date");
                values.putNull("rem_repeat_time_step");
                values.putNull("remoc_due_date");
            }

            // Distance
			if (condition == 2 || condition == 0) {
                // The due odometer is ReminderUtils.sum of the last odometer and the distance
                // step, both read as integers in the current unit.
                values.put("rem_last_odometer", this.repeatLastOdometerInput.getIntValue());
                values.put("rem_repeat_dist_step", this.repeatDistStepInput.getIntValue());
                values.put("remoc_due_odometer", ReminderUtils.sum(
                        this.repeatLastOdometerInput.getIntValue(),
                        this.repeatDistStepInput.getIntValue()
                ));
            } else {
                values.putNull("rem_last_odometer");
                values.putNull("rem_repeat_dist_step");
                values.putNull("remoc_due_odometer");
            }
        } else {
			// One-shot form: repeat-only columns are nulled. Only the due fields of the chosen
			// condition are then put, and the other due column is left out of the values rather
			// than nulled.
			values.putNull("rem_last_date");
            values.putNull("rem_last_odometer");
            values.putNull("rem_repeat_time_step");
            values.putNull("rem_repeat_dist_step");

			if (condition == 1 || condition == 0) {
                // Noon
                values.put(
                        "remoc_due_date", ReminderUtils.toNoon(this.targetDateInput.getUTCTimeInMillis())
                );
            }

			if (condition == 2 || condition == 0)
                values.put("remoc_due_odometer", this.targetOdometerInput.getIntValue());

			// remoc_done is written only when editing a row whose done box bindCursor revealed.
			if (this.reminderId > 0 && this.doneCheckBox.getVisibility() == View.VISIBLE)
                values.put("remoc_done", !this.doneCheckBox.isChecked() ? 0 : 1);
        }

        // The spinner position indexes the table directly; for example, position 3 saves 7, and
        // position 0 (value 0) is saved as null.
        int timeBefore = ReminderEditorFragment.timeBeforeValues[this.timeBeforeRemindSpinner.getSelectedItemPosition()];

		if (timeBefore > 0) values.put("rem_time_before_remind", timeBefore);
        else values.putNull("rem_time_before_remind");

        // The table follows the current unit system, so position 2 saves 500 in metric and 300 in
        // imperial.
        int distBefore = this.distanceUnits.isMetric()
                ? ReminderEditorFragment.distanceValuesMetric[this.distBeforeRemindSpinner.getSelectedItemPosition()]
                : ReminderEditorFragment.distanceValuesImperial[this.distBeforeRemindSpinner.getSelectedItemPosition()];

		if (distBefore > 0) values.put("rem_distance_before_remind", distBefore);
        else values.putNull("rem_distance_before_remind");

        // Stored as a boolean; bindCursor treats a stored 1 as on.
        values.put("rem_notification", this.notificationSwitch.isChecked());

		if (this.snoozeText.getTag() == null) values.putNull("rem_snooze");
        else values.put("rem_snooze", (Long) this.snoozeText.getTag());

		// An empty note is saved as null rather than an empty string.
		if (this.noteEditText.getText().length() > 0)
            values.put("rem_note", this.noteEditText.getText().toString());
        else values.putNull("rem_note");

        return values;
    }

    /**
     * This method has a peculiar behavior. It only displays the first error,
     * and stops right there.
     * 
     * @return true if the form is valid
     */
    private boolean validate() {
        // Type position 0 counts as no type chosen. Conditions 0 and 1 need the form's date set.
        // Condition 1 then stops, while 0 falls through to case 2, which requires a positive
        // repeat distance step or target odometer. Any other condition is valid.
        boolean valid = false;

		if (this.typeSpinner.getSelectedItemPosition() == 0)
            this.showError(this.typeSpinner, this.getString(StringIds.WarnInvalidExpenseType));
        else {
            int condition = this.conditionSpinner.getSelectedItemPosition();

			if (this.repeatSwitch.isChecked()) {
                switch (condition) {
                    case 0:
                    case 1:
                        if (!this.repeatLastDateInput.hasTimeSet()) {
                            this.showError(this.repeatLastDateInput,
                                    this.getString(StringIds.WarnInvalidReminderLastDate)
                            );
                            return valid;
                        }
                        // Without this break, condition 1 would fall through to the distance
                        // check.
                        if (condition == 1) {
                            valid = true;
                            break;
                        }

					case 2:
                        if (!(this.repeatDistStepInput.getFloatValue() > 0))
                            this.showError(this.repeatDistStepInput,
                                    this.getString(StringIds.WarnInvalidReminderRepeatDistStep)
                            );
                        else valid = true;
                        
                    break;

                    default:
                        valid = true;
                        break;
                }
            } else {
                switch (condition) {
                    case 0:
                    case 1:
                        if (!this.targetDateInput.hasTimeSet()) {
                            this.showError(this.targetDateInput,
                                    this.getString(StringIds.WarnInvalidReminderDueDate));
                            return valid;
                        }
                        if (condition == 1) {
                            valid = true;
                            break;
                        }

					case 2:
                        if (!(this.targetOdometerInput.getFloatValue() > 0))
                            this.showError(this.targetOdometerInput,
                                    this.getString(StringIds.WarnInvalidReminderDueOdometer));
                        else valid = true;

                    break;

                    default:
                        valid = true;
                        break;
                }
            }
        }

        return valid;
    }

    private void loadExpenseTypes() {
        // Rows come sorted by etype_left then name for IndentedSpinnerAdapter. Position 0 is
        // preselected, and validate rejects it until the user picks a type.
        Cursor c = this.resolver.query(
                ExpenseTypesProvider.contentUri,
                ExpenseTypesProvider.aliasProjection, null, null,
                "etype_left ASC, etype_name ASC"
        );

        IndentedSpinnerAdapter adapter = IndentedSpinnerAdapter.fromCursor(this.activity, c, true);

        this.typeSpinner.setAdapter(adapter);
        this.typeSpinner.setSelection(0);
    }

    /**
     * Shows either the repeat fieldset or the one-shot fieldset.
     */
    private void setRepeatVisibility(int visibility) {
        // The two fieldsets always take opposite states: VISIBLE shows repeat and hides one-shot,
        // and any other value hides repeat and shows one-shot.
        this.activity.findViewById(ViewIdResources.repeatFieldset).setVisibility(visibility);
        this.activity.findViewById(ViewIdResources.oneShotFieldset).setVisibility(
                visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Condition 2 disables the date inputs and labels, 1 disables the distance ones, and any other
     * value enables both groups.
     */
    private void setFieldsEnabled(int condition) {
        boolean date = true;
        boolean distance = true;

		switch (condition) {
            case 2:
                date = false;
                distance = true;
                break;

			case 1:
                date = true;
                distance = false;
                break;
        }

		this.targetDateInput.setEnabled(date);
        this.repeatLastDateInput.setEnabled(date);
        this.repeatTimeStepSpinner.setEnabled(date);
        this.repeatTimeStepUnitSpinner.setEnabled(date);
        this.rootView.findViewById(ViewIdResources.labelTargetDate).setEnabled(date);
        this.rootView.findViewById(ViewIdResources.labelRepeatLastDate).setEnabled(date);
        this.rootView.findViewById(ViewIdResources.labelRepeatTimeStep).setEnabled(date);

        this.targetOdometerInput.setEnabled(distance);
        this.repeatLastOdometerInput.setEnabled(distance);
        this.repeatDistStepInput.setEnabled(distance);
        this.rootView.findViewById(ViewIdResources.labelTargetOdometer).setEnabled(distance);
        this.rootView.findViewById(ViewIdResources.labelRepeatLastOdometer).setEnabled(distance);
        this.rootView.findViewById(ViewIdResources.labelRepeatDistStep).setEnabled(distance);

        // The remind-before spinners only follow the condition while notification is on; otherwise
        // their enabled state is left as it was.
        if (this.notificationSwitch.isChecked()) {
            this.timeBeforeRemindSpinner.setEnabled(date);
            this.distBeforeRemindSpinner.setEnabled(distance);
        }
    }

    /**
     * Builds the label from the parts present: a positive date, then " or " for condition 0, then
     * a distance of 0 or more. Condition 0 with both parts reads "date or distance", and -1 for
     * either part leaves it out.
     */
    private void showNextOccurrence(int condition, long dateMillis, int distance) {
        String state = "";

		if (dateMillis > 0) state += this.fuelEfficiencyUnits.formatDateTime(dateMillis, false);

		if (condition == 0) state += " " + this.getString(StringIds.or) + " ";

		if (distance >= 0) {
            state += this.fuelEfficiencyUnits.formatDistance((float) distance, true);
        }

		((TextView) this.activity.findViewById(ViewIdResources.nextOccurrence)).setText(state);
    }
}
