/*
 * Base activity that shows one vehicle's statistics as pages in a ViewPager under a tab strip.
 * onCreate reads the vehicle from the intent before setupPager runs, because each tab gets that
 * vehicle in its arguments. Subclasses choose the pages in populateTabs through addTab. The menu
 * items stat0 to stat6 jump straight to a page, and Home closes the activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.elvedex.android.monicar.core.VehicleInfo;

/**
 * Base class used to implement the "viewpager" type of layouts for statistics.
 */
public abstract class StatisticsActivity extends BaseActivity {

	protected VehicleInfo vehicle;
	private PagerSlidingTabStrip tabs;

	private ViewPager pager;
	private StatisticsPagerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		vehicle = (VehicleInfo) getIntent().getParcelableExtra("vehicleInfo");
		// Without a vehicle the error is reported and the activity finishes before any layout or
		// pager is set up.
		if (vehicle == null) {
			AboutDialogs.reportError(getClass().getName() + ": Invalid parameters, vehicle is null ! Intent extras : " + (getIntent().getExtras() == null ? "NULL" : getIntent().getExtras().toString()), null);
			finish();
			return;
		}

		setContentView(Layouts.statistics);

		VehicleHelper.setupActionBar(this, getString(StringIds.Statistics), vehicle);

		setupPager();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuIds.statistics, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int index;
		int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();
		}
		else {
			// Starts from the current page, so a menu id not listed here keeps it; stat0 to stat6
			// map to pages 0 to 6, so stat3 selects page 3.
			index = pager.getCurrentItem();
			if (id == ViewIdResources.stat0)
				index = 0;
			else if (id == ViewIdResources.stat1)
				index = 1;
			else if (id == ViewIdResources.stat2)
				index = 2;
			else if (id == ViewIdResources.stat3)
				index = 3;
			else if (id == ViewIdResources.stat4)
				index = 4;
			else if (id == ViewIdResources.stat5)
				index = 5;
			else if (id == ViewIdResources.stat6)
				index = 6;

			pager.setCurrentItem(index);
		}

		return true;
	}

	public void onLeftMenuClick(View view) {
	}

	protected void addTab(StatisticsPagerAdapter adapter, int titleId, Class clazz) {
		// Every tab gets its own bundle holding only the vehicle, under the same key that onCreate
		// reads.
		Bundle args = new Bundle(1);
		args.putParcelable("vehicleInfo", vehicle);
		adapter.addTab(clazz, args, titleId);
	}

	private void setupPager() {
		adapter = new StatisticsPagerAdapter(this);

		// The subclass adds its tabs before the adapter is handed to the pager.
		populateTabs(adapter);

		pager = (ViewPager) findViewById(ViewIdResources.pager);
		pager.setAdapter(adapter);

		tabs = (PagerSlidingTabStrip)findViewById(ViewIdResources.pagertabstrip);
		tabs.setViewPager(pager);
	}

	protected abstract void populateTabs(StatisticsPagerAdapter adapter);
}
