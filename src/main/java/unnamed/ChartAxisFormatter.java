/*
 * Label callback for the distribution chart: formatLabel returns the text unchanged, and
 * onSeriesAdded gives the style a whole-number format, no grid, and labels only when the index is
 * 0.
 */
package unnamed;

import java.text.NumberFormat;

class ChartAxisFormatter
  implements LabelCallback
{

  ChartAxisFormatter(VehicleExpensesDistributionFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public String formatLabel(String s, float f)
  {
    return s;
  }

  @Override
  public void onSeriesAdded(int i, ChartSliceStyle axis)
  {
    NumberFormat numberFormat = NumberFormat.getInstance();
    numberFormat.setMaximumFractionDigits(0);
    axis.setNumberFormat(numberFormat);
    axis.setGridEnabled(false);
    axis.setLabelsVisible(i == 0);
  }

  final VehicleExpensesDistributionFragment owner;
}
