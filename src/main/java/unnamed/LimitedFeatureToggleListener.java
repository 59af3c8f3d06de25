/*
 * Overrides the detailed-chart toggle so that checking it is undone at once: the button is
 * unchecked, chartMode is reset to 0 and a limited-features toast is shown.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvedex.android.monicarlite.R;

public class LimitedFeatureToggleListener extends VehicleExpensesDistributionFragment
{
	@Override
	protected void onDetailedChecked(CompoundButton button, int selected)
	{
		button.setChecked(false);
		chartMode = 0;
		Toast.makeText(this.getActivity(), R.string.StatViewLimitedFeaturesMsg, Toast.LENGTH_SHORT).show();
	}
}
