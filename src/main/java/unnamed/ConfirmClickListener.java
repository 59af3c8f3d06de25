/*
 * Forwards a press on the dialog's positive button to the fragment as BUTTON_POSITIVE, letting the
 * fragment's current step choose the next action.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ReminderSetUpNextDialogFragment fragment;

    ConfirmClickListener(ReminderSetUpNextDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onDialogButton(AlertDialog.BUTTON_POSITIVE);
    }
}
