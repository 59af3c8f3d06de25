package unnamed;

/**
 * An expense group's label and summed amount; defaults let amounts be added from zero.
 */
class ExpenseSlice
{

  public ExpenseSlice()
  {
    label = "";
    amount = 0.0F;
  }

  public String label;
  public float amount;
}
