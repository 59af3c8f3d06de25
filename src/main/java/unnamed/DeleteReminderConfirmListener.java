/*
 * Handles the answer to the delete-reminder confirmation. On the positive button it deletes the
 * reminder row named by the menu listener's rowId through the list activity's content resolver,
 * then closes that activity or shows a warning.
 */
package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;

import com.elvedex.android.monicar.core.content.provider.RemindersProvider;

class DeleteReminderConfirmListener implements DialogInterface.OnClickListener
{
	final ReminderMenuItemClickListener parent;
	
	DeleteReminderConfirmListener(ReminderMenuItemClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dlg, int whichButton)
	{
		if (whichButton == DialogInterface.BUTTON_POSITIVE)
		{
			int result = parent.parent.reminderList.getContentResolver().delete(
					ContentUris.withAppendedId(
							RemindersProvider.remindersUri, parent.rowId), 
					null,
					null);
			
			// Exactly one deleted row counts as success; zero or several rows show the warning and
			// keep the activity open.
			if (result == 1)
				parent.parent.reminderList.finish();
			else
				Dialogs.message(parent.parent.reminderList, 
						StringIds.WarnDelResultError).show();
		}
	}
}
