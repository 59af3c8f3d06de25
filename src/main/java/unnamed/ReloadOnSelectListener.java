package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads both statistics loaders on any selection; the position itself is ignored, unlike
 * StoreSelectionListener.
 */
class ReloadOnSelectListener implements AdapterView.OnItemSelectedListener
{

  final VehicleStatisticsFragment owner;

  ReloadOnSelectListener(VehicleStatisticsFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Both loader ids are re-created, so each picks up whatever state changed with the selection.
    owner.initOrRestartLoader(4470150);
    owner.initOrRestartLoader(4470151);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
