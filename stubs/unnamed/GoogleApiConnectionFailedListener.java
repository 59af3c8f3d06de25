package unnamed;

/**
 * Stand-in for the API client's failure listener (com.google.android.gms, not served).
 */
public interface GoogleApiConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
