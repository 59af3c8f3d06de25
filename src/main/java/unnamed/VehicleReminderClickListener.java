/*
 * Opens the reminder editor when the reminder group is clicked. It uses the application object's
 * vehicle item, the parent VehicleViewFragment's vehicle id and the reminder id stored as a Long
 * in the view's tag.
 */
package unnamed;

import android.view.View;

import com.elvedex.android.monicar.core.VehicleInfo;

class VehicleReminderClickListener implements View.OnClickListener {
    final VehicleReminderFragment fragment;

    VehicleReminderClickListener(VehicleReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    /**
     * Opens the editor of the reminder whose id the group carries in its tag.
     */
    @Override
    public void onClick(View v) {
        VehicleViewFragment parent = (VehicleViewFragment) fragment.getParentFragment();
        ((BaseVehicleModel) fragment.getActivity().getApplicationContext()).getVehicleItem().openReminderEditor(
                fragment.getActivity(), new VehicleInfo(fragment.getActivity(), parent.getVehicleId()), (Long) v.getTag());
    }
}
