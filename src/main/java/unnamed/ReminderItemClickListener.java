/*
 * Opens a popup menu anchored at the tapped reminder row. The row id arrives as the item id and
 * goes to the menu listener, so the chosen action applies to that reminder.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import com.elvedex.android.monicar.core.app.ReminderList;

public class ReminderItemClickListener implements AdapterView.OnItemClickListener
{
	final ReminderList reminderList;
	
	public ReminderItemClickListener(ReminderList reminderList)
	{
		this.reminderList = reminderList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		PopupMenu menu = new PopupMenu(this.reminderList, view);
		menu.getMenuInflater().inflate(MenuIds.reminder_list_context_menu, menu.getMenu());
		menu.setOnMenuItemClickListener(new ReminderMenuItemClickListener(this, id));
		menu.show();
	}
}
