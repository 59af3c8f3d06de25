/*
 * Drives the feedback dialog. From the about screen, a message that is too short is refused with a
 * toast and a valid one is sent as a mail intent. Opened directly with a subject code, the dialog
 * preselects the matching subject and adjusts which options are visible. shownDialog idles the
 * looper before looking up the fragment under its tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogFragmentTest {

    private static AlertDialog shownDialog(Activity activity) {
        // The fragment is shown through a transaction, so it cannot be found by tag until the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((FeedbackDialogFragment) activity.getFragmentManager().findFragmentByTag("FeedbackDialog")).getDialog();
    }

    @Test
    public void refusesAShortMessageAndMailsAGoodOne() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutActivityTest.clickButton(about.getWindow().getDecorView(), about.getString(R.string.AboutFeedback));
        AlertDialog dialog = shownDialog(about);
        EditText text = (EditText) dialog.findViewById(ViewIds.text);

        // "Too short" has 9 characters, under the 15-character minimum, so the dialog must stay
        // open.
        text.setText("Too short");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please write at least 15 characters.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // This text has 26 characters, which passes the check.
        text.setText("How do I add a second car?");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is a chooser, so the mail intent itself is read from its
        // EXTRA_INTENT extra.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("How do I add a second car?"));
        assertTrue(body.contains("Version : 2.0 #20"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void helpOffersOnlyTheHelpSubjectAndBugOffersTheLog() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // With code 5 the bug subject and the intro are hidden and the help subject is
        // preselected, as the assertions below check.
        AboutDialogs.showFeedbackDialog(home.getFragmentManager(), 5);
        AlertDialog dialog = shownDialog(home);
        assertEquals(View.GONE, dialog.findViewById(ViewIds.subjectBug).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(ViewIds.feedbackIntro).getVisibility());
        assertTrue(((RadioButton) dialog.findViewById(ViewIds.subjectHelp)).isChecked());
        // The dialog is dismissed so that the next lookup by the same tag finds the new fragment,
        // not this one.
        dialog.dismiss();

        // Code 1 preselects the bug subject and shows the option to attach the log.
        AboutDialogs.showFeedbackDialog(home.getFragmentManager(), 1);
        dialog = shownDialog(home);
        assertTrue(((RadioButton) dialog.findViewById(ViewIds.subjectBug)).isChecked());
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.attachLog).getVisibility());
    }
}
