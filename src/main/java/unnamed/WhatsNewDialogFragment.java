/*
 * Shows a changelog dialog once for each new app version. showIfUpdated compares the stored
 * version code with the installed one; on a mismatch it saves the new code and shows the fragment.
 * ViewDialogFragment places the WebView from onCreateView inside the AlertDialog.
 * onActivityCreated then starts loader 0 on the activity's LoaderManager, and the ChangelogLoader
 * result reaches showHtml. Call showIfUpdated only on an instance built with the Activity
 * constructor, because the no-arg constructor leaves preferences and fragmentManager unset until
 * onCreate.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * What's new dialog showing the loaded changelog HTML in a web view.
 */
public class WhatsNewDialogFragment extends ViewDialogFragment implements LoaderManager.LoaderCallbacks
{
    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        // The loader result is cast to String, so the loader must deliver the changelog HTML as
        // text.
        showHtml(loader, (String)data);
    }

    private SharedPreferences preferences;
    /**
     * Used for preferences, package info, the loader manager and the WebView. It comes from the
     * constructor or, when that is null, from getActivity() in onCreate.
     */
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Created in onCreateView and filled in showHtml, so it must exist before the loader delivers
     * its result.
     */
    private WebView webView;

    public WhatsNewDialogFragment(Activity activity)
    {
        this.activity = activity;
        // Set here too, as showIfUpdated is called before the fragment is attached.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        fragmentManager = activity.getFragmentManager();
    }

    public WhatsNewDialogFragment()
    {
        // This constructor is used when the framework recreates the fragment. onCreate then takes
        // the activity from getActivity().
        this.activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (activity == null) activity = getActivity();
        // Preferences and fragmentManager are set again here even when the constructor already set
        // them. Any failure is passed to AboutDialogs.reportError instead of being thrown.
        try
        {
            preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            fragmentManager = activity.getFragmentManager();
        }
        catch (Exception e)
        {
            AboutDialogs.reportError("Exception occured during the init process... ACRA report sent !", e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The OK button has a null listener, so AlertDialog's default handling simply dismisses
        // the dialog.
        return new AlertDialog.Builder(activity).setIcon(DrawableResIds.ic_dialog_whatsnew)
            .setTitle(StringResIds.WhatsNewDialogTitle)
            .setPositiveButton(StringResIds.WhatsNewOkButton, null).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        webView = new WebView(activity);
        return webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // If the activity's LoaderManager already holds loader 0, initLoader reuses that loader
        // instead of calling onCreateLoader.
        activity.getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args)
    {
        ChangelogLoader loader = new ChangelogLoader(activity);
        // forceLoad asks the ChangelogLoader to load right away.
        loader.forceLoad();
        return loader;
    }

    @Override
    public void onLoaderReset(Loader loader)
    {}

    public void showHtml(Loader loader, String data)
    {
        // An empty changelog dismisses the dialog instead of showing a blank page.
        if (data.isEmpty())
        {
            dismiss();
        }
        else
        {
            // The HTML string is given to the WebView with a text/html MIME type and utf-8
            // encoding.
            webView.loadData(data, "text/html", "utf-8");
        }
    }

    /**
     * Show only once after update the whatsnew dialog.
     * 
     * @return True if dialog will be shown
     */
    public boolean showIfUpdated()
    {
        boolean show = false;
        if (preferences != null)
        {
            // A missing entry reads as 0. For example, a saved 41 against an installed 42 saves 42
            // and shows the dialog, and the next call then finds 42 and returns false.
            int savedVersion = preferences.getInt("WhatsNewDlg-AppVersionCode", 0);
            try
            {
                PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                if (savedVersion != pi.versionCode)
                {
                    // Current version is new !
                    preferences.edit().putInt("WhatsNewDlg-AppVersionCode", pi.versionCode).commit();
                    show(fragmentManager, "WhatsNewDialog");
                    show = true;
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
            }
        }
        // A failed package lookup returns false and leaves the saved version code unchanged.
        return show;
    }
}
