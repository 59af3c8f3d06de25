// Replaces the connection callbacks of the Play services API client library, which is not served.
package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the Google API client's connection callbacks (Google Play services, not served).
 */
public interface GoogleApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
