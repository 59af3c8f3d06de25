/*
 * Support-library counterpart of ViewDialogFragment. When the fragment shows as a dialog, getView
 * returns null, so DialogFragment's own onActivityCreated does not replace the AlertDialog's
 * layout. The view from onCreateView is then passed to the AlertDialog through setView.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * {@link DialogFragment} version of {@link ViewDialogFragment}.
 */
public class SupportViewDialogFragment extends DialogFragment
{

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (getShowsDialog()) getAlertDialog().setView(super.getView());
    }

    @Override
    public View getView()
    {
        return getShowsDialog() ? null : super.getView();
    }

    public AlertDialog getAlertDialog()
    {
        // The cast requires onCreateDialog to return an AlertDialog.
        return (AlertDialog) getDialog();
    }
}
