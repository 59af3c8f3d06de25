/*
 * Keeps a Drive-scoped API client tied to the activity lifecycle: the client is built on the first
 * resume, connected on each resume while tries remain, and disconnected on pause. A failure that
 * has a resolution opens the resolution screen, and an OK result from it comes back through
 * onActivityResult to reconnect. A failure without one shows an error dialog. The tryCount budget
 * limits automatic retries, is kept across recreation through the saved instance state, and is
 * reset to 1 by a successful connect or by connectClient.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseApiClientActivity extends Activity implements GoogleApiConnectionCallbacks,
        GoogleApiConnectionFailedListener {

    private GoogleApiClient client;
    /**
     * Retry budget, decremented by each failure: with the start value of 1, one failed attempt
     * leaves 0, after which onResume stops connecting and onConnectionFailed stops opening
     * resolution screens.
     */
    private int tryCount = 1;

    @Override
    public void onResume() {
        super.onResume();
        if (client == null) {
            client = new GoogleApiClientBuilder(this).addApi(Drive.API).addScope(Drive.SCOPE_FILE)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }

        // Once the budget is spent, the activity doesn't reconnect on every resume, so the user is
        // not sent back to a failing resolution each time.
        if (tryCount > 0) {
            client.connect();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("try_count", tryCount);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to 1 when the bundle has no saved count.
        tryCount = savedInstanceState.getInt("try_count", 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Must match the request code passed to startResolutionForResult in
            // onConnectionFailed; any other code, such as the error dialog's, does nothing here.
            case 54540654: // connection resolution request
                if (resultCode == RESULT_OK) {
                    if (client != null) {
                        client.connect();
                    } else {
                        // Recreated activity: the client is built and connected in onResume.
                        tryCount = 1;
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        if (client != null) {
            client.disconnect();
        }

        super.onPause();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.debug("BaseApiClientActivity", "GoogleApiClient connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Called whenever the API client fails to connect.
        Logger.warn("BaseApiClientActivity", "Connection failed: #" + connectionResult.getErrorCode()
                + ", has resolution ? " + (connectionResult.hasResolution() ? "YES" : "NO") + ", "
                + connectionResult.toString());

        // The failure has a resolution. Resolve it.
        if (connectionResult.hasResolution()) {
            // The decrement below runs after both branches, so a failure without a resolution also
            // uses up the budget, and repeated failures can take it below zero.
            if (tryCount > 0) {  // Only while tries remain ...
                try {
                    connectionResult.startResolutionForResult(this, 54540654);
                } catch (IntentSender.SendIntentException e) {
                    Logger.error("Exception while starting resolution activity", e);
                }
            }
        } else {
            // The dialog's request code has no case in onActivityResult, so its result is ignored
            // there.
            ErrorDialogs.getErrorDialog(connectionResult.getErrorCode(), this, 12312304).show();
        }

        --tryCount;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // A successful connection restores the full budget for the next failure.
        tryCount = 1;
    }

    protected void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected GoogleApiClient getClient() {
        return client;
    }

    /**
     * Needs the client built by onResume first; it resets the budget so that a manual reconnect
     * can again open a resolution screen.
     */
    protected void connectClient() {
        if (!client.isConnected()) {
            tryCount = 1;
            client.connect();
        }
    }

    protected boolean isClientConnected() {
        return client.isConnected();
    }
}
