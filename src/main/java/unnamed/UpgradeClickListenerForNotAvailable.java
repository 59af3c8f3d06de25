/*
 * Click handler for the upgrade bar of NotAvailableStatFragment; it opens the store page using the
 * activity fetched at click time.
 */
package unnamed;

import android.view.View;

class UpgradeClickListenerForNotAvailable implements View.OnClickListener
{
	final NotAvailableStatFragment fragment;

	UpgradeClickListenerForNotAvailable(NotAvailableStatFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		AboutDialogs.openStorePage(fragment.getActivity(), "com.elvedex.android.monicar");
	}
}
