/*
 * Opens the fill-up editor for one vehicle. It reads a fill-up id from the intent extras, which is
 * 0 for a new fill-up, and finds the vehicle from a parcelled VehicleInfo or else a positive
 * vehicle id. Without a vehicle it warns, reports the extras and finishes. Otherwise it sets the
 * action bar title and shows FillUpEditorFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elvedex.android.monicar.core.VehicleInfo;

public class VehicleDetailActivity extends FormActivity
{
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		VehicleInfo vehicle = null;
		long fillUpId = 0;
		
		Bundle params = this.getIntent().getExtras();
		if (params != null)
		{
			fillUpId = params.getLong("fillupId", 0);
			// A parcelled VehicleInfo wins over "vehicleId" when both are present.
			if (params.containsKey("vehicleInfo"))
			{
				vehicle = params.getParcelable("vehicleInfo");
			}
			else if (params.containsKey("vehicleId"))
			{
				// A vehicleId of 0 or below leaves the vehicle null and leads to the error path.
				if (params.getLong("vehicleId", 0) > 0)
				{
					vehicle = new VehicleInfo(this, 
						params.getLong("vehicleId", 0));
				}
			}
		}

		if (vehicle == null)
		{
			Toast.makeText(this, StringIds.WarnInvalidApplicationState, Toast.LENGTH_LONG)
					.show();			

			AboutDialogs.reportError(this.getClass().getName() 
					+ ": Invalid parameters, fillUpId = 0 and vehicle is null ! Intent extras : " 
					+ (params == null ? "NULL" : params.toString()), 
				null);
			
			finish();
		}
		else
		{
			VehicleHelper.setupActionBar(this, 
					getString(fillUpId > 0 ? 
										StringIds.EditFillUp : StringIds.NewFillUp), 
										vehicle);
			showFormFragment(FillUpEditorFragment.newInstance(vehicle, fillUpId));
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	

	@Override
	public void onStop()
	{
		super.onStop();
		
	}
	
	public void onGoItBtnClick(View view)
	{
		// Hides the whole container of the clicked view, not just the view.
		ViewGroup parent = (ViewGroup) view.getParent();
		parent.setVisibility(View.GONE);
	}
}
