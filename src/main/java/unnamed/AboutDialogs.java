package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The about/feedback dialogs, the store and web links (they only send intents) and the error
 * report, which goes to the app log.
 */
public class AboutDialogs {

    private static final String WEBSITE_URL = "https://www.example.com/";
    private static final String PUBLISHER = "Example Studio";

    /**
     * Shows the feedback dialog with the given subject: 1 bug, 2 suggestion, 3 question, 5 help.
     */
    public static void showFeedbackDialog(FragmentManager fragmentManager, int subject) {
        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        Bundle args = new Bundle();
        args.putInt("subject", subject);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "FeedbackDialog");
    }

    public static void showWhatsNewDialog(FragmentManager fragmentManager) {
        new WhatsNewDialogFragment().show(fragmentManager, "WhatsNewDialog");
    }

    /**
     * Opens the store page of the package.
     */
    public static void openStorePage(Activity activity, String packageName) {
        view(activity, "market://details?id=" + packageName);
    }

    /**
     * Opens the store's list of the publisher's apps.
     */
    public static void showOurApps(Activity activity) {
        view(activity, "market://search?q=pub:" + PUBLISHER);
    }

    public static void visitWebsite(Activity activity) {
        view(activity, WEBSITE_URL);
    }

    private static void view(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            reportError("No activity to view " + uri, e);
        }
    }

    /**
     * Lets the user pick a mail app for the message. kind 0 is the plain feedback mail, the only
     * one the app sends.
     */
    public static void sendEmail(Activity activity, int kind, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException e) {
            reportError("No activity to send the feedback", e);
        }
    }

    public static void reportError(String message, Throwable error) {
        Logger.error(message, error);
    }
}
