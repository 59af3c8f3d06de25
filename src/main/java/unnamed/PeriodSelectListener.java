package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads the expenses-distribution chart when a new period is picked; 11216840 equals that
 * fragment's pieLoader.
 */
class PeriodSelectListener
  implements android.widget.AdapterView.OnItemSelectedListener
{

  final VehicleExpensesDistributionFragment owner;

  PeriodSelectListener(VehicleExpensesDistributionFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    owner.initLoader(11216840);
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}
