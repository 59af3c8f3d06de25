package com.elvedex.android.monicarlite.app;

import unnamed.FuelPriceFragment;
import unnamed.FuelTypeStatsFragment;
import unnamed.FullVersionStatFragment;
import unnamed.LimitedFeatureStatFragment;
import unnamed.LimitedFeatureToggleListener;
import unnamed.NotAvailableStatFragment;
import unnamed.StatisticsActivity;
import unnamed.StatisticsPagerAdapter;
import unnamed.StringIds;

/**
 * The statistics screen of the lite edition: the tabs in the order of the menu items stat0 to
 * stat6, with the lite fragments (limited or upgrade bars) where the full version has more.
 */
public class StatisticsLite extends StatisticsActivity {

	@Override
	protected void populateTabs(StatisticsPagerAdapter adapter) {
		addTab(adapter, StringIds.StatisticsVehicleFuelPrice, FuelPriceFragment.class);
		addTab(adapter, StringIds.StatisticsVehicleExpensesDistribution, LimitedFeatureToggleListener.class);
		addTab(adapter, StringIds.StatisticsVehicleExpensesPerType, LimitedFeatureStatFragment.class);
		addTab(adapter, StringIds.StatisticsVehicleFuelEfficiency, FuelTypeStatsFragment.class);
		addTab(adapter, StringIds.StatisticsVehicleFuelEfficiencyChart, NotAvailableStatFragment.class);
		addTab(adapter, StringIds.StatisticsVehicleCost, FullVersionStatFragment.class);
		addTab(adapter, StringIds.StatisticsVehicleFillUps, FullVersionStatFragment.class);
	}
}
