// Replaces the connection callbacks of the com.google.android.gms API client library, which is not served.
package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the API client's connection callbacks (com.google.android.gms, not served).
 */
public interface GoogleApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
