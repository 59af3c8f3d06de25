/*
 * Walks the user through finishing a reminder in a dialog that cannot be cancelled, driven by the
 * step field. STEP_CONFIRM asks whether to record an expense, STEP_OPTIONS offers ways to set up
 * the next occurrence, STEP_DOING writes to the reminders provider, and STEP_COMPLETED reports the
 * outcome and finishes the host activity. Button presses reach onDialogButton through
 * ConfirmClickListener and CancelClickListener; it changes the step and calls refreshUi to render
 * it. The expense editor is started for a result, and onActivityResult stores the new expense and
 * moves on to the options step.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment$Expense;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;

import cw.DateTimeInput;
import cw.MeasureEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReminderSetUpNextDialogFragment extends
        DialogFragment {
    /**
     * Row id of the reminder, read from the arguments in onCreate.
     */
    private long reminderId;
    /**
     * Dialog-themed wrapper around the activity, used to build the alert dialog and the spinner
     * adapter.
     */
    private Context context;
    private ProgressBar progressBar;
    private TextView messageView;
    /**
     * True when column 4 of the reminder row is 0. It decides between inserting a new occurrence
     * and marking the current one done.
     */
    private boolean repeating;
    private DateTimeInput customDateInput;
    private MeasureEditText customOdometerInput;
    private String title;
    /**
     * Start and due time come from the reminder row and are passed to the expense editor.
     */
    private long startTime;
    private long dueTime;
    /**
     * Odometer from column 19. It is the default base for the next due odometer and the hint of
     * the custom odometer input.
     */
    private int odometer;
    /**
     * Current step, one of the STEP_ constants; onDialogButton and onActivityResult move it, and
     * refreshUi renders it.
     */
    private int step;
    /**
     * Chooses the base for the next occurrence and is set by OptionSelectedListener: 0 uses the
     * linked expense, 1 uses columns 14 and 15 of the reminder row, and 3 uses the custom inputs.
     * Any other value keeps the current time and the stored odometer.
     */
    int nextOption = 1;
    /**
     * saveNextReminder sets this to REFRESH_STATE_ERROR when nothing was written, and
     * STEP_COMPLETED checks it.
     */
    int errorState = 0;
    /**
     * Expense created in the editor, or null if none was saved; it also decides whether the
     * spinner offers the first option.
     */
    ExpenseEditorFragment$Expense expense;

    private static final String TAG = "ReminderSetUpNextDialogFragment";

    /**
     * Request code matched in onActivityResult.
     */
    private static final int REQUEST_CREATE_EXP = 101;
    /**
     * STEP_ERROR finishes the activity. The other steps run in increasing order, and STEP_CONFIRM
     * can jump straight to STEP_OPTIONS.
     */
    private static final int STEP_ERROR = -1;
    private static final int STEP_CONFIRM = 0;
    private static final int STEP_OPTIONS = 1;
    private static final int STEP_DOING = 2;
    private static final int STEP_COMPLETED = 3;

    private static final int REFRESH_STATE_NORMAL = 0;
    private static final int REFRESH_STATE_ERROR = 1;

    /**
     * Instances come from newInstance, which puts the reminder id in the arguments.
     */
    public ReminderSetUpNextDialogFragment() {
    }

    public static ReminderSetUpNextDialogFragment newInstance(long reminderId) {
        ReminderSetUpNextDialogFragment f = new ReminderSetUpNextDialogFragment();
        // Retaining the instance keeps step, expense and inputs across activity re-creation.
        f.setRetainInstance(true);
        Bundle args = new Bundle();
        // The key is read back in onCreate.
        args.putLong("reminderId", reminderId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.reminderId = this.getArguments().getLong("reminderId");
        // Wraps the activity in the dialog style, so the dialog and its spinner adapter use that
        // theme.
        this.context = new ContextThemeWrapper(getActivity(), StyleIds.Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Button listeners stay null here and are set on the buttons themselves in onStart(), so a press
        // does not dismiss the dialog and the current step decides what follows. Because the
        // dialog is not cancelable, the back key cannot close it.
        return new AlertDialog.Builder(this.context)
                .setNegativeButton(StringIds.No, null)
                .setPositiveButton(StringIds.Yes, null)
                .setCancelable(false).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                         Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(
                Layouts.reminder_setup_next_dialog, container,
                false);

        this.progressBar = (ProgressBar) view
                .findViewById(ViewIdResources.progress);
        this.messageView = (TextView) view
                .findViewById(ViewIdResources.text);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When getShowsDialog() holds, the inflated view goes into the alert dialog and getView() returns null.
        // It is set before super restores a saved dialog, which builds the dialog's content.
        if (getShowsDialog()) {
            this.getAlertDialog().setView(super.getView());
        }

        super.onActivityCreated(savedInstanceState);

        // Every time this runs, the flow restarts at STEP_CONFIRM and the reminder row is read
        // again.
        this.step = 0;

        Cursor cursor = getActivity().getContentResolver().query(
                ContentUris.withAppendedId(RemindersProvider.remindersUri,
                        this.reminderId), null, null, null, null);

        // The fields keep their defaults if the reminder row is missing.
        if (cursor.moveToFirst()) {
            this.dueTime = cursor.getLong(1);
            this.repeating = cursor.getInt(4) == 0;
            this.startTime = cursor.getLong(2);
            this.title = cursor.getString(17);
            this.odometer = cursor.getInt(19);
        }

        cursor.close();

        // Renders the confirm step now that the title is loaded.
        this.refreshUi();
    }

    @Override
    public void onStart() {
        // The dialog's buttons exist only after it is shown, which super.onStart does, so the
        // listeners are attached afterwards.
        super.onStart();

        AlertDialog dialog = this.getAlertDialog();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new ConfirmClickListener(this));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new CancelClickListener(this));
    }

    @Override
    public View getView() {
        // super.getView still returns the inflated view, and onActivityCreated uses it to fill the
        // dialog.
        return getShowsDialog() ? null : super.getView();
    }

    public AlertDialog getAlertDialog() {
        // Valid only while the fragment shows its dialog; the cast relies on onCreateDialog having
        // built an AlertDialog.
        return (AlertDialog) this.getDialog();
    }

    public void onDialogButton(int whichButton) {

        // Presses during any step other than confirm or options are ignored.
        switch (this.step) {
            case STEP_CONFIRM: {
                // Clears an error left by an earlier pass.
                this.errorState = REFRESH_STATE_NORMAL;

                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    BaseVehicleModel context = (BaseVehicleModel) getActivity()
                            .getApplicationContext();
                    // The expense editor's result comes back through onActivityResult(int, int, Intent) under
                    // REQUEST_CREATE_EXP, which then moves on to STEP_OPTIONS.
                    context.getVehicleItem().openExpenseEditor(getActivity(),
                            this.dueTime, 0, this.startTime, REQUEST_CREATE_EXP);
                } else {
                    this.step = STEP_OPTIONS;
                    this.refreshUi();
                }

                break;
            }

            case STEP_OPTIONS: {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    // STEP_DOING is rendered first so that saveNextReminder runs; the step then
                    // becomes STEP_COMPLETED, and the refresh below reports the result and
                    // finishes.
                    this.step = STEP_DOING;
                    this.refreshUi();
                    this.step = STEP_COMPLETED;
                } else {
                    // Cancel at the options step leads to STEP_ERROR, whose refresh finishes the
                    // activity without saving.
                    this.step = STEP_ERROR;
                }

                this.refreshUi();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CREATE_EXP: {
                // Cleared first, so a cancelled or failed editor leaves no stale expense.
                this.expense = null;

                if (resultCode == Activity.RESULT_OK) {
                    // An id of 0 or less, as when the extra is missing, links no expense.
                    long expenseId = data.getLongExtra(
                            "expId", 0);

                    if (expenseId > 0) {
                        this.expense = new ExpenseEditorFragment$Expense(
                                getActivity(), expenseId, null);
                    }
                }

                // The flow moves on to the options step whatever the editor's result.
                this.step = STEP_OPTIONS;
                this.refreshUi();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closing the dialog's view also closes the host activity.
        getActivity().finish();
    }

    private void refreshUi() {
        // Every refresh shows the progress bar and disables the message while it works; both are
        // restored at the end.
        this.setLoading(true);

        switch (this.step) {
            case STEP_ERROR: {
                getActivity().finish();
                break;
            }

            case STEP_CONFIRM: {
                // The title is HTML-escaped before insertion because Html.fromHtml parses the
                // whole string.
                this.messageView.setText(Html.fromHtml(getString(
                        StringIds.ConfirmCreateReminderExpense, new Object[]{
                                this.title == null ? null : TextUtils.htmlEncode(this.title)})));
                break;
            }

            case STEP_OPTIONS: {
                AlertDialog dialog = this.getAlertDialog();
                // The buttons are relabeled Continue and Cancel for this step.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setText(StringIds.Continue);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setText(android.R.string.cancel);

                // Only repeating reminders get the option spinner; a one-shot reminder just shows
                // a message.
                if (this.repeating) {
                    this.messageView.setText(StringIds.ConfirmSetUpNextRepeatReminder);
                    this.setupSpinner(dialog);
                } else {
                    this.messageView.setText(StringIds.ConfirmSetUpNextOneShotReminder);
                }

                break;
            }

            case STEP_DOING: {
                this.saveNextReminder();
                break;
            }

            case STEP_COMPLETED: {
                // An errorState above 0 means saveNextReminder wrote nothing; both branches finish
                // the activity after the toast.
                if (this.errorState > 0) {
                    Toast.makeText(getActivity(),
                            StringIds.WarnCriticalError,
                            Toast.LENGTH_LONG).show();
                    getActivity().finish();
                } else {
                    // Show message back to list
                    Toast.makeText(getActivity(),
                            StringIds.ReminderUpdatedSuccessfully,
                            Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                
                break;
            }

        }

        this.setLoading(false);
    }

    private void setLoading(boolean loading) {
        if (loading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.messageView.setEnabled(false);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.messageView.setEnabled(true);
        }
    }

    private void setupSpinner(AlertDialog dialog) {
        Spinner optionSpinner = (Spinner) dialog
                .findViewById(ViewIdResources.options);
        optionSpinner
                .setOnItemSelectedListener(new OptionSelectedListener(this));

        List<String> optionNames = new ArrayList<String>(
                0x4);
        String[] options = this.getResources().getStringArray(
                R.array.ReminderNextOccurrenceOptions);

        // Without an expense the first option is left out, and OptionSelectedListener adds the
        // offset of one back.
        for (int i = this.expense == null ? 1 : 0; i < options.length; i++)
            optionNames.add(options[i]);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context,
                Layouts.simple_spinner_item, android.R.id.text1,
                optionNames);

        optionSpinner.setAdapter(adapter);
        optionSpinner.setVisibility(View.VISIBLE);
        optionSpinner.setSelection(0);

        this.customDateInput = (DateTimeInput) dialog
                .findViewById(ViewIdResources.customDate);
        // The custom date starts at the current time.
        this.customDateInput.setTimeInMillis(Calendar.getInstance()
                .getTimeInMillis());
        this.customDateInput.setFragmentManager(getActivity().getSupportFragmentManager());
        this.customOdometerInput = (MeasureEditText) dialog
                .findViewById(ViewIdResources.customOdometer);
        this.customOdometerInput.setUnit(ValueFormatter.getInstance(getActivity())
                .getUnits().getDistanceUnit());
        // The current odometer is shown only as a hint, not as the field's value.
        this.customOdometerInput.getEditText().setHint(String.valueOf(this.odometer));
    }

    private void saveNextReminder() {
        ContentResolver resolver = getActivity().getContentResolver();
        Logger.log(TAG, "Update reminder " + this.reminderId);
        long updCnt = 0;

        // A repeating reminder gets a new open occurrence inserted, while a one-shot reminder has
        // its current occurrence marked done; either way the linked expense id, or null, is
        // stored.
        if (this.repeating) {
            // If the reminder repeating, create next occurrence
            Cursor cursor = resolver.query(ContentUris.withAppendedId(
                    RemindersProvider.remindersUri, this.reminderId),
                    RemindersProvider.reminderColumns, null, null, null);

            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("remoc_reminder_id", this.reminderId);
                values.put("remoc_done", 0);

                if (this.expense != null && this.expense.id > 0) {
                    values.put("remoc_expense_id", this.expense.id);
                } else {
                    values.putNull("remoc_expense_id");
                }

                // Column 5 selects what the next occurrence tracks: 0 both date and odometer, 1
                // date only, 2 odometer only; any other value stores neither.
                int setUpNextOption = cursor.getInt(5);

                int dueOdometer = this.odometer;
                int stepDistance = cursor.getInt(9);
                Calendar newDate = Calendar.getInstance();
                int stepMonths = cursor.getInt(8);

                // The base date defaults to now and the base odometer to the stored one; the
                // chosen option may replace them before the steps are added.
                switch (this.nextOption) {
                    case 0: { // According to the linked expense
                        if (this.expense != null) {
                            if (this.expense.date > 0)
                                newDate.setTimeInMillis(this.expense.date);

                            dueOdometer = this.expense.odometer;
                        }

                        break;
                    }

                    // Option 1 takes its base from columns 14 and 15 of the reminder row.
                    case 1: {
                        newDate.setTimeInMillis(cursor.getLong(14));
                        dueOdometer = cursor.getInt(15);
                        break;
                    }

                    case 3: { // Custom
                        if (this.customDateInput.hasTimeSet())
                            newDate.setTimeInMillis(this.customDateInput
                                    .getTimeInMillis());

                        // A negative value from the custom odometer input keeps the stored
                        // odometer.
                        if (this.customOdometerInput.getIntValue() >= 0)
                            dueOdometer = this.customOdometerInput
                                    .getIntValue();

                        break;
                    }
                }

                // The due date is the base date moved by stepMonths from column 8 through
                // ReminderUtils.addMonths.
                if (setUpNextOption == 1 || setUpNextOption == 0)
                    values.put("remoc_due_date", ReminderUtils
                            .addMonths(newDate, stepMonths).getTimeInMillis());
                else
                    values.putNull("remoc_due_date");

                // The due odometer combines the base with the step distance from column 9 through
                // ReminderUtils.sum.
                if (setUpNextOption == 2 || setUpNextOption == 0)
                    values.put("remoc_due_odometer", ReminderUtils.sum(
                            dueOdometer, stepDistance));
                else
                    values.putNull("remoc_due_odometer");

                // The new occurrence id is the last segment of the returned uri
                updCnt = IdParser.parseLong(resolver
                        .insert(ContentUris.withAppendedId(
                                        RemindersProvider.occurrencesUri, this.reminderId),
                                values).getLastPathSegment());
            }

            cursor.close();
        } else {
            // Set current done
            ContentValues values = new ContentValues(0x2);
            values.put("remoc_done", 1);

            if (this.expense != null && this.expense.id > 0) {
                values.put("remoc_expense_id", this.expense.id);
            } else {
                values.putNull("remoc_expense_id");
            }

            updCnt = resolver.update(ContentUris.withAppendedId(
                    RemindersProvider.occurrencesUri, this.reminderId), values,
                    null, null);
        }

        Logger.log(TAG, "Set up next result " + updCnt);

        // updCnt holds the new occurrence id in the repeating branch and the updated row count
        // otherwise; in both cases a value of 0 or less sets the error that the completed step
        // reports.
        if (updCnt <= 0)
        	this.errorState = REFRESH_STATE_ERROR;
    }
}
