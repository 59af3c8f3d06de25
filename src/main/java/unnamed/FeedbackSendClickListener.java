/*
 * Handles taps on the feedback dialog's Send button. It dismisses the fragment only when
 * submitFeedback returns true, so a message that is too short keeps the dialog open.
 */
package unnamed;

import android.view.View;

class FeedbackSendClickListener implements android.view.View.OnClickListener
{
    final FeedbackShowListener showListener;

    FeedbackSendClickListener(FeedbackShowListener showListener)
    {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View view)
    {
        if (showListener.feedbackFragment.submitFeedback())
        {
            showListener.feedbackFragment.dismiss();
        }
    }
}
