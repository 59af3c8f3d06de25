/*
 * Robolectric tests that open the expense editor the way the expense list does, fill it in, press
 * OK and read the stored row back through the expenses content provider. The static helpers are
 * shared with the expense list tests. insertExpense seeds rows for vehicle 1 and type 101,
 * openList and openEditor build the screens, fill sets the form, and row queries the result.
 * Loaders deliver on background threads, so any check on their output goes through waitFor, which
 * keeps idling the main looper until the condition holds.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.ExpensesProvider;
import com.elvedex.android.monicarlite.app.ExpenseEditorLite;

import cw.DateTimeInput;
import cw.MeasureEditText;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.IndentedSpinnerAdapter;
import unnamed.StringIds;
import unnamed.ViewIdResources;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ExpenseEditorTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, used to place expenses whole days
     * before or after NOW.
     */
    static final long DAY = 86400000L;
    /**
     * Current time with the millisecond part dropped, for example 1,700,000,123,456 becomes
     * 1,700,000,123,000. It is fixed once per class load, so every offset such as NOW - 60 * DAY
     * means the same instant in every test.
     */
    static final long NOW = (System.currentTimeMillis() / 1000) * 1000;

    /**
     * Runs the main looper until the loaders (on background threads) have delivered. The bound, a
     * minute, is only there so that a broken job fails instead of hanging.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline sixty seconds ahead (60,000,000,000 ns), taken from nanoTime so that changes to
        // the wall clock cannot shorten or stretch it.
        long giveUp = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < giveUp) {
            try {
                // The short sleep gives loader threads time to finish before the main looper is
                // drained again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Runs whatever those threads posted to the main thread, which is where loader results
            // reach adapters and views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks the condition once more after the loop, so a timeout fails with this message
        // rather than letting the test continue on stale state.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Writes vehicle 1, type 101, date, odometer and amount into the given values, or into fresh
     * ones when previous is null, and returns the new row id. Any exp_prev_* entries the caller
     * already put in previous are stored with the row.
     */
    static long insertExpense(long date, int odometer, float amount, ContentValues previous) {
        ContentValues v = previous == null ? new ContentValues() : previous;
        v.put("exp_vehicle_id", 1);
        v.put("exp_etype_id", 101);
        v.put("exp_date", date);
        v.put("exp_odometer", odometer);
        v.put("exp_amount", amount);
        // The id is the last path segment of the URI that the provider returns from insert.
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(ExpensesProvider.contentUri, v));
    }

    /**
     * The list needs a VehicleInfo extra for vehicle 1; setup takes the activity through create,
     * start and resume.
     */
    static ExpenseList openList() {
        Intent intent = new Intent().putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1));
        return Robolectric.buildActivity(ExpenseList.class, intent).setup().get();
    }

    /** Opens the editor as the expense list does: its menu for a new expense, a row for a stored one. */
    static Activity openEditor(long expenseId) {
        ExpenseList list = openList();
        // An id of 0 means a new expense, opened from the list's menu item.
        if (expenseId == 0) {
            shadowOf(list).clickMenuItem(ViewIdResources.actionNewExpense);
        } else {
            ListView rows = (ListView) list.findViewById(android.R.id.list);
            // Rows come from a loader, so the test waits for at least one before searching them.
            waitFor(() -> rows.getAdapter().getCount() > 0);
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                // Clicks the row whose adapter id matches. The id must be among the listed rows;
                // otherwise no editor is started and the next started activity is null.
                if (rows.getAdapter().getItemId(i) == expenseId) rows.performItemClick(null, i, expenseId);
            }
        }
        Intent next = shadowOf(list).getNextStartedActivity();
        // The list must have started the lite editor; the test then builds that class with the
        // very intent the list produced, so the editor receives the same extras as in the app.
        assertEquals(ExpenseEditorLite.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ExpenseEditorLite.class, next).setup().get();
    }

    static void fill(Activity editor, long typeId, long date, String odometer, String amount) {
        Spinner type = (Spinner) editor.findViewById(ViewIdResources.type);
        // positionForId turns the expense type id into its position in the indented spinner, for
        // example type 101 into whichever row shows "Oil change".
        type.setSelection(((IndentedSpinnerAdapter) type.getAdapter()).positionForId(typeId));
        ((DateTimeInput) editor.findViewById(ViewIdResources.date)).setTimeInMillis(date);
        ((MeasureEditText) editor.findViewById(ViewIdResources.odometer)).setText(odometer);
        ((MeasureEditText) editor.findViewById(ViewIdResources.amount)).setText(amount);
        // Runs listeners posted by these edits before the caller presses OK.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a cursor on the stored row, or null when no row has that id; the delete test relies
     * on the null.
     */
    static Cursor row(long expenseId) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(ExpensesProvider.contentUri, expenseId), null, null, null, null);
        return c.moveToFirst() ? c : null;
    }

    @Test
    public void newExpenseIsSavedWithANewServiceCentre() {
        // Passing 0 opens the editor for a new expense.
        Activity editor = openEditor(0);
        fill(editor, 101, NOW, "15000", "120.5");
        ((AutoCompleteTextView) editor.findViewById(ViewIdResources.expServiceCenter)).setText("Garage Dupont");

        // Pressing OK validates the form, saves it and finishes with RESULT_OK and the new id in
        // the "expId" extra.
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Cursor c = row(shadowOf(editor).getResultIntent().getLongExtra("expId", 0));
        // Type 101 is read back by name through the provider's join.
        assertEquals("Oil change", c.getString(c.getColumnIndex("etype_name")));
        assertEquals(15000, c.getInt(c.getColumnIndex("exp_odometer")));
        assertEquals(120.5, c.getDouble(c.getColumnIndex("exp_amount")), 0.001);
        // The free-text service centre was new, yet it comes back by name with the saved expense.
        assertEquals("Garage Dupont", c.getString(c.getColumnIndex("scenter_name")));
    }

    @Test
    public void checksRefuseAMissingTypeAndLaterPreviousValues() {
        // A vehicle id of 0 is refused at once: the editor finishes and shows the invalid-state
        // toast.
        Activity noVehicle = Robolectric.buildActivity(ExpenseEditorLite.class, new Intent().putExtra("vehicleId", 0L)).setup().get();
        assertTrue(noVehicle.isFinishing());
        assertEquals(noVehicle.getString(StringIds.WarnInvalidApplicationState), ShadowToast.getTextOfLatestToast());

        Activity editor = openEditor(0);
        // OK with no type chosen stops at the type check.
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        assertEquals(editor.getString(StringIds.WarnInvalidExpenseType), ShadowToast.getTextOfLatestToast());

        fill(editor, 101, NOW, "15000", "80");
        Switch linked = (Switch) editor.findViewById(ViewIdResources.prevExpenseCheck);
        // Linking to a previous expense when no earlier expense of this type exists shows a toast
        // and turns the switch back off.
        linked.setChecked(true);
        assertEquals(editor.getString(StringIds.WarnPreviousExpenseNoRecordsForThisType), ShadowToast.getTextOfLatestToast());
        assertFalse(linked.isChecked());

        ((Switch) editor.findViewById(ViewIdResources.prevManualCheck)).setChecked(true);
        DateTimeInput prevDate = (DateTimeInput) editor.findViewById(ViewIdResources.manualPrevDate);
        // Switching to manual previous values enables the previous-date input.
        assertTrue(prevDate.isEnabled());
        // A previous date one day after the expense date is rejected, and the error is shown on
        // the date field.
        prevDate.setTimeInMillis(NOW + DAY);
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        assertEquals(editor.getString(StringIds.WarnInvalidExpensePreviousDate), prevDate.getError().toString());

        prevDate.setTimeInMillis(NOW - 30 * DAY);
        MeasureEditText prevOdometer = (MeasureEditText) editor.findViewById(ViewIdResources.manualPrevOdometer);
        // A previous odometer equal to the current 15000 is rejected with the previous-odometer
        // error.
        prevOdometer.setText("15000");
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        assertEquals(editor.getString(StringIds.WarnInvalidExpensePreviousOdometer), prevOdometer.getEditText().getError().toString());
        // Each failed check leaves the editor open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void linkToThePreviousExpenseIsKeptOnEdit() {
        // The earlier expense is 60 days old, at 10000 km and 50, and has the same type 101 that
        // fill selects.
        long first = insertExpense(NOW - 60 * DAY, 10000, 50, null);
        Activity editor = openEditor(0);
        fill(editor, 101, NOW, "15000", "80");
        Spinner previous = (Spinner) editor.findViewById(ViewIdResources.prevExpense);
        // The previous-expense spinner is filled by a loader; the test waits until it has
        // preselected that earlier expense.
        waitFor(() -> previous.getAdapter() != null && previous.getSelectedItemId() == first);
        ((Switch) editor.findViewById(ViewIdResources.prevExpenseCheck)).setChecked(true);
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        long second = shadowOf(editor).getResultIntent().getLongExtra("expId", 0);

        // Reopening the saved expense must restore the link switch and the selected previous
        // expense.
        Activity again = openEditor(second);
        assertTrue(((Switch) again.findViewById(ViewIdResources.prevExpenseCheck)).isChecked());
        Spinner previousAgain = (Spinner) again.findViewById(ViewIdResources.prevExpense);
        waitFor(() -> previousAgain.getAdapter() != null && previousAgain.getSelectedItemId() == first);
        shadowOf(again).clickMenuItem(ViewIds.actionOK);

        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        Cursor c = row(second);
        // After a second save the link id and the copied date, odometer and amount all still match
        // the first expense.
        assertEquals(first, c.getLong(c.getColumnIndex("exp_prev_id")));
        assertEquals(NOW - 60 * DAY, c.getLong(c.getColumnIndex("exp_prev_date")));
        assertEquals(10000, c.getInt(c.getColumnIndex("exp_prev_odometer")));
        assertEquals(50, c.getFloat(c.getColumnIndex("exp_prev_amount")), 0.001);
    }

    @Test
    public void manualPreviousValuesAreKeptOnEdit() {
        ContentValues previous = new ContentValues();
        // Previous values are stored without exp_prev_id, which is the form the editor reads back
        // as manual entry.
        previous.put("exp_prev_date", NOW - 30 * DAY);
        previous.put("exp_prev_odometer", 12000);
        previous.put("exp_prev_amount", 40);
        long id = insertExpense(NOW, 15000, 60, previous);

        Activity editor = openEditor(id);
        assertTrue(((Switch) editor.findViewById(ViewIdResources.prevManualCheck)).isChecked());
        assertEquals(40, ((MeasureEditText) editor.findViewById(ViewIdResources.manualPrevAmount)).getFloatValue(), 0.001);
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Cursor c = row(id);
        // Saving again keeps exp_prev_id null, so the manual values are not turned into a link.
        assertTrue(c.isNull(c.getColumnIndex("exp_prev_id")));
        assertEquals(NOW - 30 * DAY, c.getLong(c.getColumnIndex("exp_prev_date")));
        assertEquals(12000, c.getInt(c.getColumnIndex("exp_prev_odometer")));
        assertEquals(40, c.getFloat(c.getColumnIndex("exp_prev_amount")), 0.001);
    }

    @Test
    public void deleteAsksFirstAndHelpOpens() {
        long id = insertExpense(NOW, 15000, 60, null);
        Activity editor = openEditor(id);

        shadowOf(editor).clickMenuItem(ViewIdResources.actionHelp);
        shadowOf(Looper.getMainLooper()).idle();
        // Help opens as a support fragment tagged "HelpDialog"; idling the looper lets the
        // fragment transaction commit.
        assertNotNull(((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("HelpDialog"));

        shadowOf(editor).clickMenuItem(ViewIdResources.actionDelete);
        // The negative button cancels the delete and the row stays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(row(id));
        shadowOf(editor).clickMenuItem(ViewIdResources.actionDelete);
        // The positive button deletes the row and finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, row(id));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPickedDateIsSavedAtMidnight() {
        Activity editor = openEditor(0);
        fill(editor, 101, NOW, "15000", "10");
        // Clicking the date input opens a DatePickerDialog, replacing the date set by fill.
        editor.findViewById(ViewIdResources.date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, Calendar.MARCH, 10);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        Cursor c = row(shadowOf(editor).getResultIntent().getLongExtra("expId", 0));
        Calendar midnight = Calendar.getInstance();
        // clear() wipes the time fields, so setting 10 March 2020 gives local midnight on that
        // day; the saved date must carry no time of day.
        midnight.clear();
        midnight.set(2020, Calendar.MARCH, 10);
        assertEquals(midnight.getTimeInMillis(), c.getLong(c.getColumnIndex("exp_date")));
    }
}
