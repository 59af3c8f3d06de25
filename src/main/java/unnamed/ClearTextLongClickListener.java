/*
 * On a long press, hides the pressed text view and clears its text and tag; returning false leaves
 * the event unconsumed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class ClearTextLongClickListener implements View.OnLongClickListener
{
	final ReminderEditorFragment owner;
	
	ClearTextLongClickListener(ReminderEditorFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public boolean onLongClick(View view)
	{
		((TextView)view).setVisibility(View.GONE);
		((TextView)view).setText(null);
		view.setTag(null);
		
		return false;
	}
}
