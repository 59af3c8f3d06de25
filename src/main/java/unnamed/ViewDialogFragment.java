package unnamed;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

/**
 * DialogFragment that places its content view inside its AlertDialog.<br/>
 * When shown as a dialog, the view created in {@code onCreateView()} is set on the dialog in {@code onActivityCreated()}
 * and {@link #getView()} returns null.
 */
public class ViewDialogFragment extends DialogFragment
{
    /**
     * By this point onCreateView has run, so super.getView() holds the content view to move into
     * the AlertDialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (getShowsDialog()) getAlertDialog().setView(super.getView());
    }

    @Override
    public View getView()
    {
        // Null while shown as a dialog, as the class documents.
        return getShowsDialog() ? null : super.getView();
    }

    public AlertDialog getAlertDialog()
    {
        return (AlertDialog) getDialog();
    }
}
