// Replaces the connection result of the com.google.android.gms API client library, which is not served.
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stand-in for a failed API connection (com.google.android.gms, not served). The local
 * stand-in never fails to connect, so this is never made; it offers no resolution.
 */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No resolution");
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
