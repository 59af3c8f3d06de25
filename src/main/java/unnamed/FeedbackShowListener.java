/*
 * Replaces the feedback AlertDialog's positive button listener with FeedbackSendClickListener,
 * which skips AlertDialog's automatic dismissal. This happens in onShow because the dialog's
 * buttons exist only once it has been shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

class FeedbackShowListener implements DialogInterface.OnShowListener
{
    final FeedbackDialogFragment feedbackFragment;
    final AlertDialog dialog;

    FeedbackShowListener(FeedbackDialogFragment feedbackFragment, AlertDialog dialog)
    {
        this.feedbackFragment = feedbackFragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialog1)
    {
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new FeedbackSendClickListener(this));
    }
}
