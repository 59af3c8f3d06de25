// Replaces the error dialog of the com.google.android.gms library, which is not served.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the services error dialog (com.google.android.gms, not served): a plain
 * dialog that names the error code.
 */
public class ErrorDialogs {
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Services error #" + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
