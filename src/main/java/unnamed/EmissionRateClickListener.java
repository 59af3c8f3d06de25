/*
 * Opens the emission classes dialog when its view is clicked. The dialog's only argument is the
 * vehicle fragment's current emission level, stored under the key EmissionRate.
 */
package unnamed;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

class EmissionRateClickListener implements View.OnClickListener
{
    final VehicleViewFragment vehicleActivity;
    
    EmissionRateClickListener(VehicleViewFragment activity)
    {
        this.vehicleActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        DialogFragment dialog = new EmissionClassesDialogFragment();
        // A capacity of 1 fits the single value put into the bundle.
        Bundle args = new Bundle(1);
        args.putInt("EmissionRate", this.vehicleActivity.emissionLevel);
        dialog.setArguments(args);
        dialog.show(this.vehicleActivity.getActivity().getFragmentManager(), "EmissionClassesDialog");
    }
}
