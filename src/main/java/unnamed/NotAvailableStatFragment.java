/*
 * Reuses the fuel-efficiency chart layout without loading data: onCreateLoader returns null, and
 * load results and loader resets are ignored. onCreateView adds a not-available notice bar that
 * links to the store page. It then empties the chart and calls resetConsViews and resetEcoViews.
 */
package unnamed;

import android.support.v4.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvedex.android.monicarlite.R;

import cw.CTextView;

public class NotAvailableStatFragment extends AbstractFuelEfficiencyChartFragment
{
	@Override
	public Loader onCreateLoader(int loaderId, Bundle args)
	{
		return null;
	}

	@Override
	public void onLoadFinished(Loader loader, Object cursor)
	{
		onCursorLoaded(loader, (Cursor)cursor);
	}

	public void onCursorLoaded(Loader loader, Cursor cursor){ }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
	{
		ViewGroup view=(ViewGroup) super.onCreateView(inflater, container, savedState);

		ViewGroup upgradeBar=(ViewGroup) inflater.inflate(R.layout.fullversion_stat_bar, view, false);

		// LinearLayout params copied from the inflated bar's size, with 10 dp margins added above
		// and below.
		LinearLayout.LayoutParams layout=new LinearLayout.LayoutParams(upgradeBar.getLayoutParams());
		layout.topMargin    =IdParser.dpToPx(getActivity(), 10);
		layout.bottomMargin =layout.topMargin;

		upgradeBar.setLayoutParams(layout);

		((CTextView)((ViewGroup)upgradeBar.getChildAt(0)).getChildAt(0)).setText(R.string.StatViewNotAvailableMessage);

		upgradeBar.getChildAt(0).setOnClickListener(new UpgradeClickListenerForNotAvailable(this));

		((ViewGroup)view.getChildAt(0)).addView(upgradeBar, 0);

		// Emptied right after inflation because no loader is ever created to populate these views.
		chartView   .clear();
		resetConsViews();
		resetEcoViews ();

		return view;
	}

	@Override
	public void onLoaderReset(Loader loader)
	{
	}
}
