/*
 * Connect callback for ApiClientAsyncTask: it releases the latch that doInBackground is blocked
 * on, which then checks isConnected and runs the task.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

class ConnectionCallbacks implements GoogleApiConnectionCallbacks {

    final ApiClientAsyncTask task;
    final CountDownLatch latch;

    ConnectionCallbacks(ApiClientAsyncTask task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Logger.debug("ApiClientAsyncTask", " > Client connected ...");
        latch.countDown();
    }

    /**
     * A suspension does not touch the latch.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }
}
