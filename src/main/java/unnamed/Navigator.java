/*
 * Opens the app's screens. Each method builds an explicit Intent for one activity, adds the ids or
 * VehicleInfo it needs as extras, and starts it. Subclasses supply the main and secondary classes
 * and the vehicle record and dialog methods. They can also swap the editor activities by
 * overriding the three class getters at the end. Record ids are added only when positive, so the
 * target screen gets no id for a new record.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.app.BackupRestoreActivity;
import com.elvedex.android.monicar.core.app.DriverList;
import com.elvedex.android.monicar.core.app.ExpenseList;
import com.elvedex.android.monicar.core.app.ExpenseTypeList;
import com.elvedex.android.monicar.core.app.FillUpList;
import com.elvedex.android.monicar.core.app.ImportExportActivity;
import com.elvedex.android.monicar.core.app.ReminderList;
import com.elvedex.android.monicar.core.app.ReminderSetUpNextActivity;
import com.elvedex.android.monicar.core.app.ReportActivity;
import com.elvedex.android.monicar.core.app.StationEditor;
import com.elvedex.android.monicar.core.app.VehicleEditor;

public abstract class Navigator
{
	public abstract Class getSecondaryClass();

	public abstract Class getMainClass();

	/**
	 * The vehicle record methods take a FragmentActivity, while the launchers below accept any
	 * Activity.
	 */
	public abstract void openVehicleRecord(FragmentActivity listener, long vehicleId);

	public abstract void openVehicleRecordEdit(FragmentActivity listener, long vehicleId);

	public abstract void showFuelDialog(Activity activity, BackupParamsBase readMeta);

	public abstract void showFuelDialogEdit(Activity activity, BackupParamsBase currentMeta);

	public abstract void showExpenseDialog(Activity activity, DriveFileMeta currentMeta);

	public abstract void showReminderDialog(Activity activity, ItemInfo curItem);

	public void openBackupRestore(Activity activity)
	{
		// Every launcher here starts the target over the calling activity without extra flags.
		Intent intent = new Intent();
		intent.setClass(activity, BackupRestoreActivity.class);

		activity.startActivity(intent);
	}

	public void openDriverList(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, DriverList.class);

		activity.startActivity(intent);
	}

	/**
	 * The editor class comes from getFillUpEditorClass, so overriding it changes where both
	 * fill-up editor methods lead. The key is spelled "fillupId".
	 */
	public void openFillUpEditor(Activity activity, final long vehicleId, long fillUpId)
	{
		Intent intent = new Intent();
		intent.setClass(activity, getFillUpEditorClass());
		intent.putExtra("vehicleId", vehicleId);

		if(fillUpId > 0)
			intent.putExtra("fillupId", fillUpId);

		activity.startActivity(intent);
	}

	/**
	 * Passes the whole VehicleInfo under "vehicleInfo" rather than only its id, so VehicleInfo
	 * must be a type that putExtra accepts.
	 */
	public void openFillUpEditorForVehicle(Activity activity, final VehicleInfo vehicle, long fillUpId)
	{
		Intent intent = new Intent();
		intent.setClass(activity, getFillUpEditorClass());
		intent.putExtra("vehicleInfo", vehicle);

		if(fillUpId > 0)
			intent.putExtra("fillupId", fillUpId);

		activity.startActivity(intent);
	}

	public void openFillUpList(Activity activity, final VehicleInfo vehicle)
	{
		Intent intent = new Intent(activity, FillUpList.class);

		intent.putExtra("vehicleInfo", vehicle);
		activity.startActivity(intent);
	}

	public void openImportExport(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ImportExportActivity.class);
		activity.startActivity(intent);
	}

	public void openReport(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ReportActivity.class);
		activity.startActivity(intent);
	}

	public void openVehicleEditor(Activity activity, long vehicleId)
	{
		final Intent intent = new Intent();

		intent.setClass(activity, VehicleEditor.class);
		if(vehicleId > 0)
			intent.putExtra("vehicleId", vehicleId);

		activity.startActivity(intent);
	}

	/******************************
	 * Expense Editor
	 ******************************/

	public void openExpenseList(Activity activity, VehicleInfo vehicle)
	{
		// Like the other list screens here, it receives the vehicle under the "vehicleInfo" key.
		Intent intent = new Intent(activity, ExpenseList.class);

		intent.putExtra("vehicleInfo", vehicle);
		activity.startActivity(intent);
	}

	/**
	 * A requestCode of 0 starts the editor with no result expected. Any other value uses
	 * startActivityForResult, so the caller's onActivityResult gets that code back.
	 */
	public void openExpenseEditor(Activity activity, long vehicleId, long expenseId, long expenseTypeId, int requestCode)
	{
		Intent intent = new Intent();
		intent.setClass(activity, getExpenseEditorClass());
		intent.putExtra("vehicleId", vehicleId);

		if(expenseId > 0)
			intent.putExtra("expenseId", expenseId);

		if(expenseTypeId > 0)
			intent.putExtra("expenseTypeId", expenseTypeId);

		if(requestCode == 0)
			activity.startActivity(intent);
		else
			activity.startActivityForResult(intent, requestCode);
	}

	public void openExpenseEditorForVehicle(Activity activity, VehicleInfo vehicle, long expenseId)
	{
		Intent intent = new Intent();
		intent.setClass(activity, getExpenseEditorClass());
		intent.putExtra("vehicleInfo", vehicle);

		if(expenseId > 0)
			intent.putExtra("expenseId", expenseId);

		activity.startActivity(intent);
	}

	public void openExpenseTypeList(Activity activity)
	{
		Intent intent = new Intent(activity, ExpenseTypeList.class);
		activity.startActivity(intent);
	}

	public void openExpenseTypeEditor(Activity activity, long expenseTypeId)
	{
		// Unlike the other editors, this one is a fragment shown through the activity's fragment
		// manager with the tag "ExpenseTypeEditorDialog". The id is passed even when it is 0.
		Bundle args = new Bundle(1);
		args.putLong("expenseTypeId", expenseTypeId);

		ExpenseTypeEditorDialog newFragment = new ExpenseTypeEditorDialog();
		newFragment.setArguments(args);
		newFragment.show(activity.getFragmentManager(), "ExpenseTypeEditorDialog");
	}

	/******************************
	 * Reminder Editor
	 ******************************/

	public void openReminderEditor(Activity activity, VehicleInfo vehicle, long reminderId)
	{
		Intent intent = new Intent();
		intent.setClass(activity, getReminderEditorClass());
		intent.putExtra("vehicleInfo", vehicle);

		if(reminderId > 0)
			intent.putExtra("reminderId", reminderId);

		activity.startActivity(intent);
	}

	public void openReminderList(Activity activity, VehicleInfo vehicle)
	{
		Intent intent = new Intent(activity, ReminderList.class);

		intent.putExtra("vehicleInfo", vehicle);
		activity.startActivity(intent);
	}

	public void openReminderSetUpNext(Activity activity, VehicleInfo vehicle, long reminderId)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ReminderSetUpNextActivity.class);

		intent.putExtra("vehicleInfo", vehicle);
		// reminderId is always added here, even when it is 0.
		intent.putExtra("reminderId", reminderId);

		activity.startActivity(intent);
	}

	/******************************
	 * Station Editor
	 ******************************/

	public void openStationEditor(Activity activity, final long stationId, int requestCode)
	{
		Intent intent = new Intent();
		intent.setClass(activity, StationEditor.class);

		if(stationId > 0)
			intent.putExtra("stationId", stationId);

		// Follows the same requestCode rule as openExpenseEditor: 0 means no result is expected.
		if(requestCode == 0)
			activity.startActivity(intent);
		else
			activity.startActivityForResult(intent, requestCode);
	}

	/******************************
	 * List And Details
	 ******************************/

	public void openDetailList(Activity activity, VehicleInfo vehicle)
	{
		// The target is whatever getMainClass returns in the subclass.
		Intent intent = new Intent(activity, getMainClass());
		intent.putExtra("vehicleInfo", vehicle);
		activity.startActivity(intent);
	}

	/******************************
	 * Classes access
	 ******************************/

	public Class getFillUpEditorClass()
	{
		// Fill-ups are edited in VehicleDetailActivity unless a subclass overrides this.
		return VehicleDetailActivity.class;
	}

	public Class getExpenseEditorClass()
	{
		return ExpenseEditorActivity.class;
	}

	public Class getReminderEditorClass()
	{
		return ReminderActivity.class;
	}
}
