/*
 * Builds a feedback dialog whose subject comes from the "subject" argument, and emails the typed
 * message plus an app and device report through AboutDialogs.sendEmail. onCreateDialog sets
 * helpSubject before calling createContentView, which reads that flag to hide the other subjects.
 * The Send button is given no listener at build time. FeedbackShowListener later replaces its
 * click handling so that submitFeedback decides whether the dialog closes. A message shorter than
 * 15 characters shows a toast and keeps the dialog open.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.Locale;

public class FeedbackDialogFragment extends DialogFragment
{
    private EditText messageField;
    private CheckBox attachLogBox;
    private RadioGroup subjectGroup;
    /**
     * True only when the subject argument is 5. It must be set before createContentView runs,
     * because that method uses it to switch the layout to help mode.
     */
    private boolean helpSubject;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Context context = new ContextThemeWrapper(getActivity(), StyleIds.DialogWhite);
        // A missing argument falls back to 3, which checks the question button. A value other than
        // 1, 2, 3 or 5 leaves every radio button unchecked.
        int subject = getArguments().getInt("subject", 3);
        helpSubject = subject == 5;
        View v = createContentView(subject);
        AlertDialog dialog =
            new AlertDialog.Builder(context).setIcon(getResources().getDrawable(DrawableResIds.ic_dialog_feedback))
                .setTitle(helpSubject ? StringResIds.FeedbackDialogHelpTitle : StringResIds.FeedbackDialogTitle).setView(v)
                .setNegativeButton(android.R.string.cancel, null).setPositiveButton(StringResIds.Send, null).create();

        // Add override for default positive button "onClick()" so the
        // dialog is only dismissed once the feedback has been sent
        dialog.setOnShowListener(new FeedbackShowListener(this, dialog));

        return dialog;
    }

    private View createContentView(int subject)
    {
        LayoutInflater infl = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent because the AlertDialog receives it through setView.
        View v = infl.inflate(LayoutIds.feedback_dialog_fragment, null);
        subjectGroup = (RadioGroup) v.findViewById(ViewIds.subjects);
        messageField = (EditText) v.findViewById(ViewIds.text);
        attachLogBox = (CheckBox) v.findViewById(ViewIds.attachLog);

        if (helpSubject)
        {
            v.findViewById(ViewIds.feedbackIntro).setVisibility(View.GONE);

            // Only the help subject is offered
            for (int i = 0; i < 3; i++)
            {
                subjectGroup.getChildAt(i).setVisibility(View.GONE);
            }

            subjectGroup.getChildAt(3).setVisibility(View.VISIBLE);
            messageField.setHint(StringResIds.FeedbackDialogHelpMessageHint);
        }

        switch (subject)
        {
            case 1:
                ((RadioButton) v.findViewById(ViewIds.subjectBug)).setChecked(true);
                // Only the bug subject reveals the log attachment checkbox.
                attachLogBox.setVisibility(View.VISIBLE);
                break;
            case 5:
                ((RadioButton) v.findViewById(ViewIds.subjectHelp)).setChecked(true);
                break;
            case 3:
                ((RadioButton) v.findViewById(ViewIds.subjectQuestion)).setChecked(true);
                break;
            case 2:
                ((RadioButton) v.findViewById(ViewIds.subjectSuggestion)).setChecked(true);
                break;

        }
        return v;
    }

    /**
     * Check if feed back has been filled correctly and send it.
     *
     * @return Return true if feedback was ok.
     */
    final boolean submitFeedback()
    {
        boolean ret = true;
        CharSequence message = messageField.getText();
        // A null message, or one of 14 characters or fewer, shows a toast stating the 15-character
        // minimum. It then returns false, so the click listener leaves the dialog open.
        if (message == null || message.length() < 15)
        {
            Toast.makeText(getActivity(), getString(StringResIds.FeedbackDialogMinMessageLen, 15), Toast.LENGTH_LONG)
                .show();
            ret = false;
        }
        else
        {
            // The subject line is the visible label of the checked radio button. It is found in
            // the dialog's view tree by the group's checked id.
            String subject =
                ((RadioButton) getDialog().findViewById(subjectGroup.getCheckedRadioButtonId())).getText().toString();

            AboutDialogs.sendEmail(getActivity(), 0, subject, buildReport(message.toString()));
        }
        return ret;
    }

    /**
     * Build body of the feedback with basic information about the device.
     *
     * @param message User input
     * @return Full message
     */
    private String buildReport(String message)
    {
        // A dashed separator divides the user's text from the diagnostic lines appended below it.
        message += "\n\n----------------------------------------------------------------------------\n";
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        try
        {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            message +=
                "Application : " + pm.getApplicationLabel(ai) + "\n" +
                "Version : " + pi.versionName + " #" + pi.versionCode +
                "\n";
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the package lookup fails, the application and version lines are left out, but the
            // Android, build and language lines are still appended.
            AboutDialogs.reportError("Unable to retreive app info", e);
        }
        // The device details come from Build and the default Locale, e.g. "Android : 4.4 (19)",
        // one field per line.
        message +=
            "Android : " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")" + "\n" + "Build display : " +
                Build.DISPLAY + "\n" + "Build brand : " + Build.BRAND + "\n" + "Build model : " + Build.MODEL + "\n" +
                "Language : " + Locale.getDefault().getLanguage() + "\n";

        return message;
    }

}
