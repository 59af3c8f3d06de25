package unnamed;

import java.util.Comparator;

class ExpenseAmountComparator
  implements Comparator
{

  ExpenseAmountComparator(VehicleExpensesDistributionFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public int compare(Object first, Object second)
  {
    return compareSlices((ExpenseSlice)first, (ExpenseSlice)second);
  }

  // Orders slices by descending amount.
  public int compareSlices(ExpenseSlice first, ExpenseSlice second)
  {
    int result = 0;
    // Both null compare equal; a null first sorts after and a null second sorts before; equal
    // amounts give 0. E.g. amounts 5 and 9 give 1, putting 9 first.
    if (first != null || second != null)
      if (first == null || second != null && first.amount < second.amount)
        result = 1;
      else
      if (first != null && second == null || first.amount > second.amount)
        result = -1;
    return result;
  }

  final VehicleExpensesDistributionFragment owner;
}
