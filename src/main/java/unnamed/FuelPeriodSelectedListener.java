/*
 * Runs the fragment's price loader again whenever the period spinner gets a new selection, so the
 * chart follows the chosen period; clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class FuelPeriodSelectedListener implements AdapterView.OnItemSelectedListener {

    final FuelPriceFragment fragment;

    FuelPeriodSelectedListener(FuelPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        fragment.loadStatistics(FuelPriceFragment.LOADER_FUEL_PRICE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
