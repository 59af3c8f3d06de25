// Replaces the error dialog of the Play services library, which is not served.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the Google Play services error dialog (Google Play services, not served): a plain
 * dialog that names the error code.
 */
public class ErrorDialogs {
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error #" + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
