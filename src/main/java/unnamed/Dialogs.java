package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's two simple dialogs: a yes/no confirmation and a message with an OK button. The caller
 * shows the returned dialog.
 */
public class Dialogs {

    /**
     * Both buttons go to listener, which tells them apart by DialogInterface.BUTTON_POSITIVE and
     * BUTTON_NEGATIVE.
     */
    public static Dialog confirm(Context context, int messageResId, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.yes, listener)
                .setNegativeButton(android.R.string.no, listener)
                .create();
    }

    public static Dialog message(Context context, int messageResId) {
        return message(context, context.getString(messageResId));
    }

    public static Dialog message(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
