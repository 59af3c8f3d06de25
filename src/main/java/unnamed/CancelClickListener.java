/*
 * Forwards a press on the dialog's negative button to the fragment as BUTTON_NEGATIVE, so the
 * fragment's current step decides what follows.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final ReminderSetUpNextDialogFragment fragment;
	
	CancelClickListener(ReminderSetUpNextDialogFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		fragment.onDialogButton(AlertDialog.BUTTON_NEGATIVE);
	}
}
