package unnamed;

/**
 * Stand-in for the Google API client's failure listener (Google Play services, not served).
 */
public interface GoogleApiConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
