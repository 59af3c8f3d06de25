/*
 * Forwards each newly selected pager page to the home activity, which refreshes the drawer header,
 * toolbar and colours for that vehicle; scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    PageChangeListener(HomeActivity newActivity) {
        activity = newActivity;
    }

    @Override
    public void onPageSelected(int page) {
        Logger.log("Home", "On page #" + page + " selected");
        activity.updateSelectedVehicle(page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
