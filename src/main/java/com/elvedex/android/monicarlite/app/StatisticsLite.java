package com.elvedex.android.monicarlite.app;

import unnamed.FuelPriceFragment;
import unnamed.FuelTypeStatsFragment;
import unnamed.FullVersionStatFragment;
import unnamed.LimitedFeatureStatFragment;
import unnamed.LimitedFeatureToggleListener;
import unnamed.NotAvailableStatFragment;
import unnamed.StatisticsActivity;
import unnamed.StatisticsPagerAdapter;
import unnamed.StringIds2;

/**
 * The statistics screen of the lite edition: the tabs in the order of the menu items stat0 to
 * stat6, with the lite fragments (limited or upgrade bars) where the full version has more.
 */
public class StatisticsLite extends StatisticsActivity {

	@Override
	protected void populateTabs(StatisticsPagerAdapter adapter) {
		addTab(adapter, StringIds2.StatisticsVehicleFuelPrice, FuelPriceFragment.class);
		addTab(adapter, StringIds2.StatisticsVehicleExpensesDistribution, LimitedFeatureToggleListener.class);
		addTab(adapter, StringIds2.StatisticsVehicleExpensesPerType, LimitedFeatureStatFragment.class);
		addTab(adapter, StringIds2.StatisticsVehicleFuelEfficiency, FuelTypeStatsFragment.class);
		addTab(adapter, StringIds2.StatisticsVehicleFuelEfficiencyChart, NotAvailableStatFragment.class);
		addTab(adapter, StringIds2.StatisticsVehicleCost, FullVersionStatFragment.class);
		addTab(adapter, StringIds2.StatisticsVehicleFillUps, FullVersionStatFragment.class);
	}
}
