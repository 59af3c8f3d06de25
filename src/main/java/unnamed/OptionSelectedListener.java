/*
 * Reacts to a choice in the set-up-next option spinner by showing the custom date and odometer
 * inputs only for the last entry and recording the choice in the fragment's nextOption.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class OptionSelectedListener implements AdapterView.OnItemSelectedListener
{
	final ReminderSetUpNextDialogFragment fragment;
	
	OptionSelectedListener(ReminderSetUpNextDialogFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
        fragment.getAlertDialog().findViewById(ViewIdResources.customDateOdometer)
                .setVisibility((position == (parent.getCount() - 1) ? View.VISIBLE : View.GONE));

        // Without a linked expense the spinner leaves out the first option, so positions shift by
        // one: position 0 maps to nextOption 1 then, but to 0 when an expense exists.
        fragment.nextOption = position + (fragment.expense == null ? 1 : 0);
	}
	
	@Override
	public void onNothingSelected(AdapterView parent)
	{
		
	}
}
