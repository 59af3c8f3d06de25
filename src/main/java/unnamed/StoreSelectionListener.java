package unnamed;

import android.view.View;
import android.widget.AdapterView;

class StoreSelectionListener implements AdapterView.OnItemSelectedListener
{

  final VehicleStatisticsFragment owner;

  StoreSelectionListener(VehicleStatisticsFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Stored first, so the value is already set when the two loader calls run.
    owner.selectedPeriod = position;
    owner.initOrRestartLoader(4470150);
    owner.initOrRestartLoader(4470151);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
