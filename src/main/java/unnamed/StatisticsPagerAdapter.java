/*
 * Keeps an ordered list of tabs, each with a fragment class, arguments and a title. addTab appends
 * to the list and notifies the pager, so pages appear in the order they were added. The title
 * string is resolved when the tab is added. getItem creates a new fragment of the stored class
 * with the stored arguments. The page-change callbacks do nothing.
 */
package unnamed;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter for the statistics tabs.
 * It makes it easier to add tabs without keeping track
 * of indexes.
 */
public class StatisticsPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	private final ArrayList<TabInfo> tabs;
	private Context context;

	public StatisticsPagerAdapter(BaseActivity activity) {
		super(activity.getSupportFragmentManager());

		// The application context is used for the title strings and for creating the fragments.
		this.context = activity.getApplicationContext();
		tabs = new ArrayList<>();
	}

	public void addTab(Class clazz, Bundle args, int titleId) {
		TabInfo info = new TabInfo(clazz, args, context.getString(titleId));
		tabs.add(info);
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = tabs.get(position);
		// FragmentPagerAdapter calls this only when it holds no fragment for the position; the
		// fragment receives the same bundle that was given to addTab.
		return Fragment.instantiate(context, info.clazz.getName(), info.args);
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabs.get(position).title;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
