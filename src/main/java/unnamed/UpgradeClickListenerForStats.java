/*
 * Click handler for the upgrade bar of FuelTypeStatsFragment; it opens the store page using the
 * fragment's current activity.
 */
package unnamed;

import android.view.View;

class UpgradeClickListenerForStats implements View.OnClickListener
{
	final FuelTypeStatsFragment fragment;

	UpgradeClickListenerForStats(FuelTypeStatsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		AboutDialogs.openStorePage(fragment.getActivity(), "com.elvedex.android.monicar");
	}
}
