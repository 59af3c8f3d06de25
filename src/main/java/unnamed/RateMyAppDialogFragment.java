package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Rate prompt whose state lives in the default shared preferences. It shows only after the launch
 * counter drops below zero and at least 3 days since the last display; rating or "never" disables
 * it, "improve" waits for the next version code.
 */
public class RateMyAppDialogFragment extends ViewDialogFragment implements View.OnClickListener
{
    private FragmentManager fragmentManager;
    private Context context;
    private SharedPreferences preferences;
    private PackageManager packageManager;

    /**
     * Rate activity result request code
     */
    private static final int RC_RATE = 1;

    /**
     * Preferences, fragment manager and package manager are taken from this activity at
     * construction.
     */
    public RateMyAppDialogFragment(Activity activity)
    {
        initPreferences(activity);
    }

    public RateMyAppDialogFragment()
    {
        initPreferences(getActivity());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (preferences == null) initPreferences(activity);
    }

    /**
     * Launch the rating dialog if needed.
     */
    public boolean shouldShowRateDialog()
    {
        boolean show = false;

        // Nothing is shown when preferences stayed null after a failed init, or once the prompt is
        // disabled for good.
        if (preferences != null && !preferences.getBoolean("RateMyAppDlg-DontShowAgain", false))
        {
            show = true;
            // Check if disabled for one version only
            int mwv = preferences.getInt("RateMyAppDlg-WaitNextUpdate", -1);
            // -1 means no version wait is active.
            if (mwv != -1)
            {
                // Enable on this version only if the version has changed
                if (mwv == getVersionCode())
                {
                    show = false;
                }
                else
                {
                    // New version, enable rating and reset launches counter
                    waitForNextUpdate(false);
                }
            }

            if (show)
            {
                // Subtract 1 from the launch counter.
                // When this counter reaches 0 the check for the last launch date will be done.
                int lc = preferences.getInt("RateMyAppDlg-LaunchesCounter", 5) - 1;
                long lld = 0;
                // With the default of 5 the date check first runs on the sixth call: stored 4, 3,
                // 2, 1, 0, then -1.
                if (lc < 0)
                {
                    // Check date only when launches counter reaches 0
                    lld = preferences.getLong("RateMyAppDlg-LastLaunchDate", 0);
                    long now = Calendar.getInstance().getTimeInMillis();
                    // 3 days between dialog show
                    if (lld <= 0 || ((now - lld) / 86400000L) >= 3)
                    {
                        // Show dialog fragment and update
                        show(fragmentManager, "RateMyAppDialogFragment");
                        // Storing the current time marks a display and raises the next counter.
                        updateLaunchCounter(lc, now);
                        // This is the only path that returns true.
                        return show;
                    }
                }
                // A 0 date stores lc unchanged, so the counter keeps going below -1 while the date
                // check fails.
                updateLaunchCounter(lc, 0);
            }
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Empty AlertDialog; ViewDialogFragment puts the content view into it.
        return new AlertDialog.Builder(getActivity()).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup root = (ViewGroup)inflater.inflate(LayoutIds.rate_my_app_dialog_fragment_1, container, false);

        String label = null;
        try
        {
            // NullPointerException is caught too, since packageManager and context stay null if
            // init failed.
            ApplicationInfo ai = packageManager.getApplicationInfo(context.getPackageName(), 0);
            label = (String)packageManager.getApplicationLabel(ai);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            AboutDialogs.reportError("Unable to create rate dialog content view !", e);
        }
        catch (NullPointerException e)
        {
            AboutDialogs.reportError("Unable to create rate dialog content view !", e);
        }

        // Falls back to a generic name when the label lookup failed.
        if (label == null) label = getString(StringResIds.RateMyAppDialogOurApplication);
        ((TextView)root.findViewById(ViewIds.text)).setText(getString(StringResIds.RateMyAppDialogMessage, label));

        root.findViewById(ViewIds.rateButton).setOnClickListener(this);
        root.findViewById(ViewIds.improveButton).setOnClickListener(this);
        root.findViewById(ViewIds.laterButton).setOnClickListener(this);
        root.findViewById(ViewIds.neverButton).setOnClickListener(this);

        return root;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == ViewIds.rateButton)
        {
            // Rating disables the prompt permanently before opening the store.
            disableRatePrompt();
            openMarketPage();
        }
        else if (id == ViewIds.improveButton)
        {
            // Improve silences the prompt until the version code changes.
            waitForNextUpdate(true);
            showFeedbackDialog();
        }
        else if (id == ViewIds.laterButton)
        {
            dismiss();
            Dialogs.message(getActivity(), StringResIds.RateMyAppDialogMaybeLaterMessage).show();
        }
        else if (id == ViewIds.neverButton)
        {
            dismiss();
            Dialogs.message(getActivity(), StringResIds.RateMyAppDialogNoThanksMessage).show();
            disableRatePrompt();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RC_RATE is started from here; any other code shows the needs-work message.
        Dialogs.message(getActivity(),
            requestCode == RC_RATE ? StringResIds.RateMyAppDialogRateNowMessage
                : StringResIds.RateMyAppDialogNeedsWorkMessage
            ).show();
        dismiss();
    }

    @Override
    public String toString()
    {
        DateFormat df = DateFormat.getDateTimeInstance();
        long lld = preferences.getLong("RateMyAppDlg-LastLaunchDate", 0);
        return "[Disabled: " + (preferences.getBoolean("RateMyAppDlg-DontShowAgain", false) ? "TRUE" : "FALSE") +
            " / Wait next update #" +
            preferences.getInt("RateMyAppDlg-WaitNextUpdate", -1) + "]" +
            " Launches counter " +
            preferences.getInt("RateMyAppDlg-LaunchesCounter", -1) +
            ", Last shown " + (lld > 0 ? df.format(new Date(lld)) : "NEVER") +
            ", displayed " + preferences.getInt("RateMyAppDlg-DialogShownCounter", -1) +
            " time(s)";
    }

    /**
     * Disable this rate dialog
     */
    public void disableRatePrompt()
    {
        // Counters back to 5 and 0, no date, disabled for all versions.
        saveState(5, 0, 0, true, -1);
    }

    /**
     * Disable this rate dialog for one version
     * @param wait True to wait for the next version, false to reset the state
     */
    public void waitForNextUpdate(boolean wait)
    {
        // False clears the version wait with -1, which also resets the counters.
        saveState(5, 0, 0, false, wait ? getVersionCode() : -1);
    }

    /**
     * Init all rate application preferences with following values
     * @param lc Launches counter
     * @param dsc Dialog shown counter
     * @param lld Last launch date
     * @param dontRemindAgain Disable this dialog for all version of the application
     * @param waitNextUpdate Disable this dialog for this version of the application
     */
    private void saveState(int lc, int dsc, long lld, boolean dontRemindAgain, int waitNextUpdate)
    {
        SharedPreferences.Editor pe = preferences.edit();
        pe.putInt("RateMyAppDlg-LaunchesCounter", lc);
        pe.putInt("RateMyAppDlg-DialogShownCounter", dsc);
        pe.putLong("RateMyAppDlg-LastLaunchDate", lld);
        pe.putBoolean("RateMyAppDlg-DontShowAgain", dontRemindAgain);
        pe.putInt("RateMyAppDlg-WaitNextUpdate", waitNextUpdate);
        // commit() writes synchronously; all five keys change together.
        pe.commit();
    }

    /**
     * Update the launch counter. When this counter gets 0, the last launch date will be verified.
     * If the launch is counted up then the shown dialog counter is also.
     * The new launch counter is correlated to the dialog shown counter and follow this line : {@code 5 + X * 2}
     * until it reaches 14. Beyond it stay fixed to 14 and the last launch date have to be verified too
     * before any dialog display occurs.
     */
    private void updateLaunchCounter(int lc, long lld)
    {
        // Counter after the Nth display is 5 + 2N: 7, 9, 11, 13, then capped at 14 from the fifth
        // display on.
        int newLC = 14;
        SharedPreferences.Editor pe = preferences.edit();
        // A positive date marks a display; otherwise only the counter is stored and the shown
        // count and date stay.
        if (lld > 0)
        {
            // Dialog has been shown and its not disabled
            int dsc = preferences.getInt("RateMyAppDlg-DialogShownCounter", 0) + 1;
            int ndlc = 5 + (2 * dsc);
            if (ndlc <= 14) newLC = ndlc;
            pe.putInt("RateMyAppDlg-DialogShownCounter", dsc);
            pe.putLong("RateMyAppDlg-LastLaunchDate", lld);
        }
        else
        {
            newLC = lc;
        }
        pe.putInt("RateMyAppDlg-LaunchesCounter", newLC);
        pe.commit();
    }

    /**
     * Get the current version code from package manager.
     * @return 0 on failure.
     */
    private int getVersionCode()
    {
        int vc = 0;
        try
        {
            vc = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        return vc;
    }

    /**
     * Open market page of the application.
     */
    private void openMarketPage()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets the store open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, RC_RATE);
    }

    /** Show feedback dialog using static helper from about module. */
    private void showFeedbackDialog()
    {
        AboutDialogs.showFeedbackDialog(getFragmentManager(), 2);
        dismiss();
    }

    /**
     * Initialize final preferences and members.
     * Log an error if init failed.
     * @param activity Activity sending init request
     */
    private void initPreferences(Activity activity)
    {
        // Any failure is logged and leaves the fields not yet assigned null.
        try
        {
            preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            fragmentManager = activity.getFragmentManager();
            context = activity.getApplicationContext();
            packageManager = context.getPackageManager();
        }
        catch (Exception e)
        {
            AboutDialogs.reportError("Rate my app dialog fragment init failed !", e);
        }
    }
}
