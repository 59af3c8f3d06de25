package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes each condition spinner position on to the owner's field enabling; clearing the selection
 * changes nothing.
 */
class ItemSelectionForwarder implements AdapterView.OnItemSelectedListener
{
	final ReminderEditorFragment owner;
	
	ItemSelectionForwarder(ReminderEditorFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
        ReminderEditorFragment.updateFieldsEnabled(this.owner, position);
	}
	
	@Override
	public void onNothingSelected(AdapterView parent)
	{
		
	}
}
