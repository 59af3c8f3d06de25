/*
 * Click handler for the upgrade bar of FullVersionStatFragment; it opens the store page using the
 * fragment's current activity.
 */
package unnamed;

import android.view.View;

class UpgradeClickListener implements View.OnClickListener
{
	final FullVersionStatFragment fragment;

	UpgradeClickListener(FullVersionStatFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		AboutDialogs.openStorePage(fragment.getActivity(), "com.elvedex.android.monicar");
	}
}
