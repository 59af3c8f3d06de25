/*
 * Reuses the vehicle statistics layout but loads no data: onCreateLoader returns null and any
 * cursor result is ignored. onCreateView puts a not-available notice bar, which links to the store
 * page, at the top of the first child and clears both charts.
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

public class FullVersionStatFragment extends VehicleStatisticsFragment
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
		
		// The new LinearLayout params copy the inflated bar's size before 10 dp margins are added
		// above and below.
		LinearLayout.LayoutParams layout=new LinearLayout.LayoutParams(upgradeBar.getLayoutParams());
		layout.topMargin    =IdParser.dpToPx(getActivity(), 10);
		layout.bottomMargin =layout.topMargin;
		
		upgradeBar.setLayoutParams(layout);
		
		((CTextView)((ViewGroup)upgradeBar.getChildAt(0)).getChildAt(0)).setText(R.string.StatViewNotAvailableMessage);
		
		upgradeBar.getChildAt(0).setOnClickListener(new UpgradeClickListener(this));
		
		((ViewGroup)view.getChildAt(0)).addView(upgradeBar, 0);
		
		// Both charts are emptied here because this fragment creates no loader to fill them.
		yearlyChart .clear();
		monthlyChart.clear();
		
		return view;
	}
}
