/*
 * Shows the per-type expenses statistics under a limited-features notice bar whose tap opens the
 * store page. It also pins the period spinner to one fixed entry.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvedex.android.monicarlite.R;

import cw.CTextView;

public class LimitedFeatureStatFragment extends VehicleExpensesPerTypeFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
	{
		ViewGroup view=(ViewGroup) super.onCreateView(inflater, container, savedState);

		ViewGroup upgradeBar=(ViewGroup) inflater.inflate(R.layout.fullversion_stat_bar, view, false);

		// Copies the inflated bar's size into LinearLayout params, then adds 10 dp margins above
		// and below.
		LinearLayout.LayoutParams layout=new LinearLayout.LayoutParams(upgradeBar.getLayoutParams());
		layout.topMargin    =IdParser.dpToPx(getActivity(), 10);
		layout.bottomMargin =layout.topMargin;

		upgradeBar.setLayoutParams(layout);

		((CTextView)((ViewGroup)upgradeBar.getChildAt(0)).getChildAt(0)).setText(R.string.StatViewLimitedFeaturesMsg);

		upgradeBar.getChildAt(0).setOnClickListener(new UpgradeClickListenerForFragment(this));

		((ViewGroup)view.getChildAt(0)).addView(upgradeBar, 0);

		// Selects the entry at index 4; disabling the spinner just after keeps the user from
		// choosing another period.
		periodSpinner.setSelection(4); 
		
		periodSpinner.setEnabled(false);
        // SpinnerSelectionListener ignores every selection and replaces any listener set earlier,
        // so selection events have no effect.
        periodSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		
		return view;
	}
}
