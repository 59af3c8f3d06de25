/*
 * Turns a picked file into export settings: for CSV it fills a DriveFileMeta and gives it to the
 * vehicle item's showExpenseDialog.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Calendar;

class ExportOptionsListener implements FileSelectionListener
{
	final ExportFragment fragment;
	
	ExportOptionsListener(ExportFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onFileSelected(String name, String path)
	{
		// Only position 0 (CSV) is handled, and any other position does nothing.
		switch (fragment.formatSpinner.getSelectedItemPosition())
		{
			case 0 : // CSV
			{
				DriveFileMeta selection = new DriveFileMeta(1);
				
				selection.name = name;
				selection.mimeType = ",";

				if (fragment.fillUpsToggle.isChecked())
				{
					// A fill-ups file name is the localized label, lowercased with spaces removed,
					// plus a timestamp to the second. For example, "Fill ups" becomes "fillups-"
					// plus 14 digits and ".csv".
					selection.path = fragment.getString(StringIds.FillUps).toLowerCase().replace(" ", "")
						+ "-" + DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance())
						+ ".csv";
				}
				else
				{
					// A null path means no fill-ups file; the same rule applies to id for expenses
					// below.
					selection.path = null;
				}
				
				
				if (fragment.expensesToggle.isChecked())
				{
					selection.id = fragment.getString(StringIds.Expenses).toLowerCase().replace(" ", "")
							+ "-" + DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance())
							+ ".csv";
				}
				else
				{
					selection.id = null;
				}
				
				((BaseVehicleModel) fragment.getActivity().getApplicationContext())
															.getVehicleItem()
																.showExpenseDialog(fragment.getActivity(), selection);
				break;
			}
		}
	}
}
