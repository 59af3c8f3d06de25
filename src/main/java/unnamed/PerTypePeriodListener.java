package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads the per-type table when a new period is picked; 920435 equals that fragment's
 * perTypeLoader.
 */
class PerTypePeriodListener
  implements android.widget.AdapterView.OnItemSelectedListener
{

  PerTypePeriodListener(VehicleExpensesPerTypeFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    owner.initLoader(920435);
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }

  final VehicleExpensesPerTypeFragment owner;
}
