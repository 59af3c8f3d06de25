/*
 * Carries out the action picked in a reminder row's popup menu. Mark as done opens the set-up-next
 * flow, delete first asks for confirmation, and any other item opens the reminder editor. Each
 * action uses the list activity held by the parent listener and the row id captured when the menu
 * opened.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elvedex.android.monicar.core.app.ReminderList;

class ReminderMenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
	final ReminderItemClickListener parent;
	final long rowId;
	
	ReminderMenuItemClickListener(ReminderItemClickListener container, long rowId)
	{
		this.parent = container;
		this.rowId = rowId;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		if (item.getItemId() == ViewIdResources.actionSetAsDone)
		{
			ReminderList.getAppComponent(parent.reminderList).openReminderSetUpNext(
					parent.reminderList, 
					ReminderList.getVehicle(parent.reminderList), rowId);
		}
		else if (item.getItemId() == ViewIdResources.actionDelete)
		{
			// The confirm listener reaches the row id and the list activity back through this
			// object.
			Dialogs.confirm(parent.reminderList, 
					StringIds.ConfirmDelReminder,
					new DeleteReminderConfirmListener(this)).show();
		}
		else
		{
			ReminderList.getAppComponent(parent.reminderList).openReminderEditor(
					parent.reminderList, 
					ReminderList.getVehicle(parent.reminderList), rowId);
		}
		
		// Returning true marks every item click as handled.
		return true;
	}
	
}
