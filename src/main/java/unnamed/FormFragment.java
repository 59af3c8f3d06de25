package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/** Base fragment class for form management. */
public abstract class FormFragment extends Fragment
{
    /** Reference to parent listener. */
    protected FormListener formListener;
    /** Fragment identifier provided in argument. */
    protected int fragmentId = -1;
    /** Progress dialog to show when background task is running. */
    protected ProgressDialog progressDialog;
    /** Flag that indicates if this fragment should be shown as dialog. */
    protected boolean showAsDialog = false;
    /** Reference to fragment menu. */
    protected Menu menu = null;
    /** Flag defining if the delete option is enabled. */
    private boolean deleteEnabled = false;
    /** Flag defining if the help option is enabled. */
    private boolean helpEnabled = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // fragmentId stays -1 without arguments, but becomes 0 when the bundle lacks "fgmtId".
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null)
        {
            fragmentId = args.getInt("fgmtId", 0);
            showAsDialog = args.getBoolean("showAsDlg", false);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Hosts that do not implement FormListener get a no-op listener, so result and cancel
        // calls never hit null.
        if (activity instanceof FormListener)
        {
            formListener = (FormListener)activity;
        } else
        {
            formListener = new NoOpFormListener(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Do not add menu items to dialog form
        if (!showAsDialog)
        {
            inflater.inflate(FormLayoutIds.form_activity, menu);
            if (!deleteEnabled && !helpEnabled)
            {
                // Neither delete nor help: drop the first item's icon and hide the second item
                menu.getItem(0).setIcon(null);
                menu.getItem(1).setVisible(false);
            }
            try
            {
                menu.findItem(ViewIds.actionDelete).setVisible(deleteEnabled);
                menu.findItem(ViewIds.actionHelp).setVisible(helpEnabled);
                this.menu = menu;
            }
            catch (NullPointerException npe)
            {
                // Ignored: the inflated menu may not contain these items
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // OK saves, Cancel or the home arrow cancels; the item is passed to super in every case.
        if (itemId == ViewIds.actionOK)
        {
            save();
        }
        else if (itemId == ViewIds.actionCancel || itemId == android.R.id.home)
        {
            cancel();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Save form changes. Called when OK button is pressed. */
    protected abstract void save();

    /**
     * Show or hide the progress dialog.
     *
     * @param show True to show display progress dialog
     */
    protected void showProgress(boolean show)
    {
        if (show)
        {
            // The dialog is created once and reused on later calls.
            if (progressDialog == null)
            {
                // Indeterminate and not cancelable, so back does not dismiss it.
                progressDialog =
                    ProgressDialog.show(getActivity(),
                        getString(StringResIds.FormActivitySaveProgressTitle),
                        getString(StringResIds.FormActivitySaveProgressMsg), true, false);
            }
            else
            {
                progressDialog.show();
            }
        }
        else
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Return created intent as fragment result, along with the
     * fragment id from the bundle associated with this fragment.
     * @param intent Intent to return as result
     */
    protected void returnResult(Intent intent)
    {
        formListener.onResult(fragmentId, intent);
    }

    /**
     * Show error to user, on the view when it is an EditText, else with a Toast.
     * @param errorView View to focus, may be null
     * @param message Message to display
     */
    protected void showError(View errorView, String message)
    {
        // Hide form progress to show error
        if (progressDialog != null && progressDialog.isShowing()) showProgress(false);

        // True once the message is shown inline on an EditText; otherwise a toast carries it.
        boolean askFocussed = false;
        if (errorView != null)
        {
            // Falls back to touch-mode focus when plain focus is refused.
            if (!errorView.requestFocus())
            {
                errorView.requestFocusFromTouch();
            }
            // Only an EditText gets an inline error; other views are just focused and the message
            // goes to a toast.
            if (errorView instanceof EditText)
            {
                ((EditText)errorView).setError(message);
                askFocussed = true;
            }
        }
        if (!askFocussed)
        {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    protected void showMessage(int message)
    {
        Dialogs.message(getActivity(), message).show();
    }

    /**
     * Cancel fragment form through parent listener, with the fragment id.
     */
    protected void cancel()
    {
        formListener.onCancel(fragmentId);
    }

    /**
     * Show/hide help menu item.
     * @param visible True to show the item
     */
    protected void setHelpVisible(boolean visible)
    {
        // The flag is stored first so a menu built later picks it up as well.
        helpEnabled = visible;
        MenuItem item = menu != null ? menu.findItem(ViewIds.actionHelp) : null;
        if (item != null) item.setVisible(helpEnabled);
    }

    /**
     * Show/hide delete menu item.
     * @param visible True to show the item
     */
    protected void setDeleteVisible(boolean visible)
    {
        deleteEnabled = visible;
        MenuItem item = menu != null ? menu.findItem(ViewIds.actionDelete) : null;
        if (item != null) item.setVisible(deleteEnabled);
    }
}
