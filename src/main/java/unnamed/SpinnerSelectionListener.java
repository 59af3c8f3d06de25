/*
 * Spinner listener whose callbacks do nothing; LimitedFeatureStatFragment installs it so that
 * selection changes have no effect. The fragment reference is only stored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
	final LimitedFeatureStatFragment fragment;

	SpinnerSelectionListener(LimitedFeatureStatFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView adapterView, View view, int i, long l)
	{
	}

	@Override
	public void onNothingSelected(AdapterView adapterView)
	{
	}
}
