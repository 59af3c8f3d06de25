package unnamed;

import android.view.View;

/**
 * Handles clicks on the reminder group; it is attached with the owning fragment.
 */
class VehicleReminderClickListener implements View.OnClickListener {
    @SuppressWarnings("unused")
    final VehicleReminderFragment fragment;

    VehicleReminderClickListener(VehicleReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
