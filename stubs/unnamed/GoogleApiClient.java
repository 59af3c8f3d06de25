// Replaces the API client of the com.google.android.gms library, which is not served.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the API client (com.google.android.gms, not served). It serves Drive from a
 * local folder, so connecting always succeeds at once: every registered callback hears
 * onConnected, and one registered while connected hears it right away.
 */
public class GoogleApiClient {
    /** The local folder that stands in for the Drive root. */
    final File folder;
    private boolean connected = false;
    private final List<GoogleApiConnectionCallbacks> callbacks = new ArrayList<GoogleApiConnectionCallbacks>();

    GoogleApiClient(File folder) {
        this.folder = folder;
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        // A copy, as callbacks may unregister themselves when called.
        for (GoogleApiConnectionCallbacks callback : new ArrayList<GoogleApiConnectionCallbacks>(callbacks)) {
            callback.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void registerConnectionCallbacks(GoogleApiConnectionCallbacks callback) {
        callbacks.add(callback);
        if (connected) {
            callback.onConnected(null);
        }
    }

    public void unregisterConnectionCallbacks(GoogleApiConnectionCallbacks callback) {
        callbacks.remove(callback);
    }

    public void registerConnectionFailedListener(GoogleApiConnectionFailedListener listener) {
    }
}
