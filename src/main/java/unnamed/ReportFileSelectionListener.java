/*
 * After a file is chosen, acts only when the format spinner is at position 0: it packs the
 * selection into an ItemInfo for the vehicle item's showReminderDialog.
 */
package unnamed;

import com.elvedex.android.monicar.core.app.ReportActivity;

public class ReportFileSelectionListener implements FileSelectionListener
{
	final ReportActivity activity;
	
	public ReportFileSelectionListener(ReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFileSelected(String path, String displayName) {
		ItemInfo item;

		switch (ReportActivity.getFileFormatSpinner(this.activity)
				.getSelectedItemPosition()) {
		case 0:
			// The ItemInfo fields carry values unlike their names: name holds the path, size the
			// vehicle id, path the vehicle name and progress the selling price.
			item = new ItemInfo();
			item.name = path;
			item.size = ReportActivity.getVehicleSpinner(this.activity)
					.getSelectedItemId();
			item.path = ((IdNamePair) ReportActivity
					.getVehicleSpinner(this.activity).getSelectedItem()).name;
			item.progress = ReportActivity.getSellingPriceField(this.activity)
					.getFloatValue();

            ((BaseVehicleModel) this.activity.getApplicationContext()).getVehicleItem()
					.showReminderDialog(this.activity, item);
		}
	}
	
}
