package unnamed;

import android.widget.CompoundButton;

/**
 * Maps the switch to chartMode (1 detailed, 0 grouped) and forwards it; it does not reload the
 * chart itself.
 */
class DetailedCheckListener
  implements android.widget.CompoundButton.OnCheckedChangeListener
{

  DetailedCheckListener(VehicleExpensesDistributionFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    owner.chartMode = isChecked ? 1 : 0;
    owner.onDetailedChecked(button, owner.chartMode);
  }

  final VehicleExpensesDistributionFragment owner;
}
