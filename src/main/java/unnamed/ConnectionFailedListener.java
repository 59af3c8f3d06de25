/*
 * Failure callback for ApiClientAsyncTask: it logs the error, opens the resolution screen on the
 * task's activity or shows an error dialog, and then releases the latch so doInBackground stops
 * waiting. Because the client is still unconnected, the task then returns null without running.
 */
package unnamed;

import android.content.IntentSender;

import java.util.concurrent.CountDownLatch;

class ConnectionFailedListener implements GoogleApiConnectionFailedListener {

    final ApiClientAsyncTask task;
    final CountDownLatch latch;

    ConnectionFailedListener(ApiClientAsyncTask task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Logger.debug("ApiClientAsyncTask", " > Connection failed :'( ");
        Logger.debug("ApiClientAsyncTask", "ERROR #" + result.getErrorCode() + " : " + result.toString());

        if (result.hasResolution()) {
            Logger.debug("ApiClientAsyncTask", " > Start resolution process ... ");

            try {
                // Uses the task's activity, so the resolution result goes to that activity.
                result.startResolutionForResult(this.task.activity, 999806);
            } catch (IntentSender.SendIntentException e) {
                Logger.debug("ApiClientAsyncTask", " > Unable to resolve, message user appropriately");
            }
        } else {
            ErrorDialogs.getErrorDialog(result.getErrorCode(), this.task.activity, 0).show();
        }

        // Reached after both branches, including a failed resolution start, so the waiting
        // background thread is released.
        latch.countDown();
    }
}
