/*
 * Robolectric tests of the expense list for vehicle 1: row contents and the summary, opening the
 * editor from a row, the sort dialog before and after the activity is recreated, the progress
 * overlay after repeated sort changes, and the summary under a locale that uses Arabic digits.
 * Data is seeded and the list opened with the shared helpers from the editor tests, and every
 * check on loader output goes through waitFor.
 */
package com.elvedex.android.monicar.core.app;

import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.DAY;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.NOW;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.insertExpense;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.openList;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.elvedex.android.monicar.core.VehicleInfo;

import unnamed.ExpenseSortOrder;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class ExpenseListTest {

    /**
     * Text of the TextView with the given id inside a row or window.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheDifferenceToThePreviousOneAndTheSummary() {
        // The older expense is 20 days old at 10000 km and 50; the newer one is linked to it
        // through the exp_prev_* values.
        long first = insertExpense(NOW - 20 * DAY, 10000, 50, null);
        ContentValues previous = new ContentValues();
        previous.put("exp_prev_id", first);
        previous.put("exp_prev_date", NOW - 20 * DAY);
        previous.put("exp_prev_odometer", 10000);
        previous.put("exp_prev_amount", 50);
        long second = insertExpense(NOW, 15000, 80, previous);

        ExpenseList screen = openList();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        // Waits for both the rows and the summary count, which load separately.
        waitFor(() -> list.getAdapter().getCount() == 2 && text(screen.getWindow().getDecorView(), ViewIdResources.expensesCount).equals("2"));
        // The cost sum is 50 + 80 = 130; only the leading digits are compared because the
        // formatting after them is not fixed here.
        assertTrue(text(screen.getWindow().getDecorView(), ViewIdResources.expensesCostSum).startsWith("130"));

        // Position 0 holds the newer expense in the list's initial order.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Oil change", text(newest, ViewIdResources.expType));
        assertEquals(View.VISIBLE, newest.findViewById(ViewIdResources.expPrevIsLinkedIcon).getVisibility());
        // Elapsed is 20 days and 15000 − 10000 = 5000 km; stripping everything but digits,
        // lowercase letters and the slash removes spacing and formatting marks.
        assertEquals("20days/5000km", text(newest, ViewIdResources.expPrevElapsed).replaceAll("[^0-9a-z/]", ""));
        // The difference to the previous amount is 80 − 50 = +30.
        assertTrue(text(newest, ViewIdResources.expPrevAmountDiff).startsWith("+30"));
        // The older row has no previous expense, so its view has no elapsed field at all.
        assertNull(list.getAdapter().getView(1, null, list).findViewById(ViewIdResources.expPrevElapsed));

        list.performItemClick(null, 0, second);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("ExpenseEditorLite"));
        // A row click opens the lite editor with the row id in the "expenseId" extra.
        assertEquals(second, next.getLongExtra("expenseId", 0));
    }

    @Test
    public void sortDialogOffersTheExpenseColumns() {
        // Dearer and older at 10000 km, against the cheaper one now at 15000 km, which is listed
        // first at the start.
        insertExpense(NOW - 20 * DAY, 10000, 90, null);
        long cheaper = insertExpense(NOW, 15000, 30, null);
        ExpenseList screen = openList();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(cheaper, list.getAdapter().getItemId(0));

        shadowOf(screen).clickMenuItem(ViewIdResources.actionSortOpts);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getFragmentManager().findFragmentByTag("SortOptions")).getDialog();
        Spinner columns = (Spinner) dialog.findViewById(ViewIdResources.sortColumn);
        // Four sort columns, with odometer third.
        assertEquals(4, columns.getCount());
        assertEquals("Odometer", columns.getItemAtPosition(2).toString());
        // Ascending odometer puts the 10000 km expense on top, so the first row id must change.
        columns.setSelection(2);
        ((CheckBox) dialog.findViewById(ViewIdResources.ascending)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> list.getAdapter().getItemId(0) != cheaper);
    }

    @Test
    public void sortDialogStillSortsAfterTheScreenIsRotated() {
        insertExpense(NOW - 20 * DAY, 10000, 90, null);
        long cheaper = insertExpense(NOW, 15000, 30, null);
        ActivityController<ExpenseList> controller = Robolectric.buildActivity(ExpenseList.class,
                new Intent().putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1))).setup();
        shadowOf(controller.get()).clickMenuItem(ViewIdResources.actionSortOpts);
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is recreated while the sort dialog is open; the dialog fragment is found
        // again by its tag afterwards.
        ExpenseList screen = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);

        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getFragmentManager().findFragmentByTag("SortOptions")).getDialog();
        ((Spinner) dialog.findViewById(ViewIdResources.sortColumn)).setSelection(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog after recreation must still reach the new activity and reorder the
        // rows.
        waitFor(() -> list.getAdapter().getItemId(0) != cheaper);
    }

    @Test
    public void sortingTwiceInARowHidesTheProgressBarOnceTheListHasLoaded() {
        insertExpense(NOW, 15000, 30, null);
        ExpenseList screen = openList();
        ProgressBar bar = ExpenseList.getOverlayView(screen);
        CursorAdapter rows = (CursorAdapter) ((ListView) screen.findViewById(android.R.id.list)).getAdapter();
        waitFor(() -> bar.getVisibility() == View.GONE);
        Object before = rows.getCursor();
        // Two sort changes in a row each restart loading; the overlay must still end up hidden
        // once the new cursor arrives.
        screen.onSortModelChanged(new ExpenseSortOrder());
        screen.onSortModelChanged(new ExpenseSortOrder());
        waitFor(() -> rows.getCursor() != before);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void summaryLoadsUnderALocaleWithArabicDigits() {
        Locale saved = Locale.getDefault();
        // Egyptian Arabic with Arabic-Indic digits; the count must still load and read "1".
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
        try {
            insertExpense(NOW, 15000, 30, null);
            ExpenseList screen = openList();
            waitFor(() -> text(screen.getWindow().getDecorView(), ViewIdResources.expensesCount).equals("1"));
        } finally {
            // Restores the default locale so that later tests are unaffected.
            Locale.setDefault(saved);
        }
    }
}
