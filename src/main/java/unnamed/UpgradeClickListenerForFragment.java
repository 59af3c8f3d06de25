/*
 * Click handler for the upgrade bar of LimitedFeatureStatFragment; it opens the store page using
 * the activity fetched at click time.
 */
package unnamed;

import android.view.View;

class UpgradeClickListenerForFragment implements View.OnClickListener
{
	final LimitedFeatureStatFragment fragment;

	UpgradeClickListenerForFragment(LimitedFeatureStatFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		AboutDialogs.openStorePage(fragment.getActivity(), "com.elvedex.android.monicar");
	}
}
