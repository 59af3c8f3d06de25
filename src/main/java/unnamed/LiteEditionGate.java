/*
 * Navigator variant that maps screens to their Lite activity classes and turns opening or editing
 * a vehicle record into a no-op. It replaces the reminder, expense and fuel dialogs with an
 * upgrade prompt. Each prompt method picks a message string and passes it to showUpgradeDialog.
 * That dialog's two buttons use NoThanksListener, which does nothing, and GotItListener, which
 * opens the store page.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

import com.elvedex.android.monicarlite.R;
import com.elvedex.android.monicarlite.app.ExpenseEditorLite;
import com.elvedex.android.monicarlite.app.FillUpEditorLite;
import com.elvedex.android.monicarlite.app.HomeLite;
import com.elvedex.android.monicarlite.app.ReminderEditorLite;
import com.elvedex.android.monicarlite.app.StatisticsLite;

public class LiteEditionGate extends Navigator
{
	@Override
	public void openVehicleRecord(FragmentActivity activity, long id)
	{
		// disabled ...
	}
	
	@Override
	public void openVehicleRecordEdit(FragmentActivity activity, long id)
	{
		// disabled ...
	}
	
	@Override
	public Class getFillUpEditorClass(){ return FillUpEditorLite.class; }
	
	@Override
	public Class getExpenseEditorClass(){ return ExpenseEditorLite.class; }
	
	@Override
	public Class getReminderEditorClass(){ return ReminderEditorLite.class; }
	
	@Override
	public Class getSecondaryClass(){ return HomeLite.class; }
	
	@Override
	public Class getMainClass(){ return StatisticsLite.class; }
	
	@Override
	public void showReminderDialog(Activity activity, ItemInfo reminder)
	{
		// The incoming reminder is not used; only the message text is chosen here.
		showUpgradeDialog(activity, activity.getString(R.string.FullVersionExportReportMsg));
	}

	@Override
	public void showExpenseDialog(Activity activity, DriveFileMeta expense)
	{
		showUpgradeDialog(activity, activity.getString(R.string.FullVersionExportDataMsg));
	}
	
	/**
	 * Both fuel dialog variants show the same message and ignore the filter argument.
	 */
	@Override
	public void showFuelDialog(Activity activity, BackupParamsBase filter)
	{
		showUpgradeDialog(activity, activity.getString(R.string.FullVersionBackupRestoreMsg));
	}
	
	@Override
	public void showFuelDialogEdit(Activity activity, BackupParamsBase filter)
	{
		showUpgradeDialog(activity, activity.getString(R.string.FullVersionBackupRestoreMsg));
	}

	/**
	 * Builds and shows the dialog at once, so the call needs a live activity on the UI thread.
	 */
	private void showUpgradeDialog(Activity activity, String message)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setNegativeButton(R.string.NoThanks, new NoThanksListener(this));
		builder.setPositiveButton(R.string.GotIt, new GotItListener(this, activity));
		builder.create().show();
	}
}
