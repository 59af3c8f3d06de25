/*
 * Robolectric tests of the reminder card on HomeLite's home page. Reminders are inserted through
 * RemindersProvider, the app is marked as set up, and each test polls until the card shows a
 * reminder type. The first test checks the card's text and the editor a click opens; the second
 * checks the count of further overdue reminders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import com.elvedex.android.monicar.core.content.provider.RemindersProvider;
import com.elvedex.android.monicarlite.app.HomeLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VehicleReminderCardTest {

    /**
     * Returns an empty string while the view doesn't exist yet, so waitFor can poll before the
     * card is laid out.
     */
    private static String text(HomeLite home, int id) {
        TextView view = (TextView) home.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void homePageShowsTheMostUrgentReminderAndOpensIt() {
        // One reminder for vehicle 1 with type 101, shown as 'Oil change', due three days ago, so
        // it is overdue by 3 days.
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_condition", 1);
        v.put("remoc_due_date", System.currentTimeMillis() - 3 * 86400000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(RemindersProvider.remindersUri, v);
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setAppSetUp();

        HomeLite home = Robolectric.buildActivity(HomeLite.class).setup().get();
        waitFor(() -> text(home, ViewIdResources.remType).length() > 0);

        assertEquals("Oil change", text(home, ViewIdResources.remType));
        assertEquals(home.getString(StringIds.Overdue), text(home, ViewIdResources.remLabelRemaining));
        assertEquals("3 days", text(home, ViewIdResources.remRemainTime));

        // Clicking the card opens ReminderEditorLite for the reminder shown; 1 is the id the first
        // insert gets in the test database.
        home.findViewById(ViewIdResources.reminderViewGroup).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertTrue(editor.getComponent().getClassName().endsWith("ReminderEditorLite"));
        assertEquals(1, editor.getLongExtra("reminderId", 0));
    }

    @Test
    public void moreCountLeavesOutOtherVehiclesReminders() {
        // Two overdue reminders go to vehicle 1 and one to vehicle 2: one of vehicle 1's fills the
        // card and the other is the single extra counted, so vehicle 2's is left out.
        for (int vehicle : new int[] {1, 1, 2}) {
            ContentValues v = new ContentValues();
            v.put("rem_vehicle_id", vehicle);
            v.put("rem_etype_id", 101);
            v.put("rem_condition", 1);
            v.put("remoc_due_date", System.currentTimeMillis() - 86400000L);
            RuntimeEnvironment.getApplication().getContentResolver().insert(RemindersProvider.remindersUri, v);
        }
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setAppSetUp();

        HomeLite home = Robolectric.buildActivity(HomeLite.class).setup().get();
        waitFor(() -> text(home, ViewIdResources.remType).length() > 0);

        assertEquals(home.getString(StringIds.ReminderOverdueCountMsg, 1), text(home, ViewIdResources.remOverdueCount));
    }
}
