/*
 * Opens the reminder editor for a vehicle. It reads the reminder id and the vehicle from the
 * launching intent, then titles the action bar as edit or new and hosts a ReminderEditorFragment
 * for that pair. Without a usable vehicle it warns the user, reports the intent extras and
 * finishes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elvedex.android.monicar.core.VehicleInfo;

/**
 * Reminder editor.
 */
public class ReminderActivity extends FormActivity {
    public ReminderActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Open
        VehicleInfo vehicle = null;
        long expenseId = 0;
        Bundle args = getIntent().getExtras();

		if (args != null) {
            // A missing reminderId defaults to 0, which both the title and the fragment treat as a
            // new reminder.
            expenseId = args.getLong("reminderId", 0);

			// A parcelled vehicleInfo wins over vehicleId; a vehicleId of zero or less, or neither
			// key, leaves vehicle null and ends the activity below.
			if (args.containsKey("vehicleInfo")) vehicle = (VehicleInfo) args.getParcelable(
                    "vehicleInfo");
            else if (args.containsKey("vehicleId") && args.getLong("vehicleId", 0) > 0)
                vehicle = new VehicleInfo(this, args.getLong("vehicleId", 0));
        }

		if (vehicle == null) {
            Toast.makeText(this, StringIds.WarnInvalidApplicationState, Toast.LENGTH_LONG).show();
            AboutDialogs.reportError(getClass().getName()
                    + ": Invalid parameters, expenseId = 0 and vehicle is null ! Intent extras : "
                    + (args != null ? args.toString() : "NULL"), null
            );
            finish();
        } else {
            VehicleHelper.setupActionBar(
                    this, getString(expenseId > 0 ? StringIds.EditReminder : StringIds.NewReminder), null
            );

            // Only the vehicle's id is passed on; the fragment reloads everything else through the
            // content provider.
            this.showFormFragment(ReminderEditorFragment.newInstance(vehicle.id, expenseId));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void finishWithResult(int resultCode, Intent data) {
        super.finishWithResult(resultCode, data);
    }
}
