package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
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

    @Test
    public void homePageShowsTheMostUrgentReminderAndOpensIt() throws Exception {
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_condition", 1);
        v.put("remoc_due_date", System.currentTimeMillis() - 3 * 86400000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(RemindersProvider.remindersUri, v);

        HomeLite home = Robolectric.buildActivity(HomeLite.class).setup().get();
        TextView type = null;
        for (int i = 0; i < 100 && (type == null || type.getText().length() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            type = (TextView) home.findViewById(ViewIdResources.remType);
        }

        assertEquals("Oil change", type.getText().toString());
        assertEquals(home.getString(StringIds2.Overdue), ((TextView) home.findViewById(ViewIdResources.remLabelRemaining)).getText().toString());

        home.findViewById(ViewIdResources.reminderViewGroup).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertTrue(editor.getComponent().getClassName().endsWith("ReminderEditorLite"));
        assertEquals(1, editor.getLongExtra("reminderId", 0));
    }
}
