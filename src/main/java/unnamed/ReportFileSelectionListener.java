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

		// Only action 0 starts a report; other actions ignore the chosen file.
		switch (ReportActivity.getActionSpinner(this.activity)
				.getSelectedItemPosition()) {
		case 0:
			// name gets the file path, size the selected item id, path that item's name, and
			// progress the picker value.
			item = new ItemInfo();
			item.name = path;
			item.size = ReportActivity.getItemSpinner(this.activity)
					.getSelectedItemId();
			item.path = ((IdNamePair) ReportActivity
					.getItemSpinner(this.activity).getSelectedItem()).name;
			item.progress = ReportActivity.getValuePicker(this.activity)
					.getValue();

            ((BaseVehicleModel) this.activity.getApplicationContext()).getVehicleItem()
					.startReport(this.activity, item);
		}
	}
	
}
