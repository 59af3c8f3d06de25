// Replaces the API client builder of the com.google.android.gms library, which is not served.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the API client builder (com.google.android.gms, not served). Apis and scopes
 * are accepted and ignored: the client it builds always serves the local Drive stand-in.
 */
public class GoogleApiClientBuilder {
    private final Context context;
    private final List<GoogleApiConnectionCallbacks> callbacks = new ArrayList<GoogleApiConnectionCallbacks>();

    public GoogleApiClientBuilder(Context context) {
        this.context = context;
    }

    public GoogleApiClientBuilder addApi(Object api) {
        return this;
    }

    public GoogleApiClientBuilder addScope(Object scope) {
        return this;
    }

    public GoogleApiClientBuilder addConnectionCallbacks(GoogleApiConnectionCallbacks callback) {
        callbacks.add(callback);
        return this;
    }

    public GoogleApiClientBuilder addOnConnectionFailedListener(GoogleApiConnectionFailedListener listener) {
        return this;
    }

    public GoogleApiClient build() {
        GoogleApiClient client = new GoogleApiClient(Drive.getLocalFolder(context));
        for (GoogleApiConnectionCallbacks callback : callbacks) {
            client.registerConnectionCallbacks(callback);
        }
        return client;
    }
}
