package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a background task while connected to the Google API client.
 */
public abstract class ApiClientAsyncTask<P, G, R> extends AsyncTask<P, G, R> {

    Activity activity;
    private GoogleApiClient client;

    /**
     * @param activity context calling that task.
     */
    public ApiClientAsyncTask(final Activity activity) {
        this.activity = activity;

        // One client per task instance, with Drive file scope.
        client = new GoogleApiClientBuilder(activity)
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_FILE)
                .build();
    }

    /**
     * Connects the client, runs {@link #runInBackground(Object...)} while it is connected,
     * then disconnects it.
     */
    @Override
    protected final R doInBackground(P... params) {
        R result = null;

        Logger.debug("ApiClientAsyncTask", ">>>>>>>>> Open connection to Google Api Client");

        // Counted down by the success or the failure callback; this worker thread blocks until one
        // of them runs.
        CountDownLatch latch = new CountDownLatch(1);

        client.registerConnectionCallbacks(new ConnectionCallbacks(this, latch));
        client.registerConnectionFailedListener(new ConnectionFailedListener(this, latch));
        client.connect();

        try {
            latch.await();
        } catch (InterruptedException e) {
            // Interrupted while waiting: disconnects and returns null without running the task.
            client.disconnect();
            return result;
        }

        // run the task only once the client is connected
        if (client.isConnected()) {
            try {
                result = runInBackground(params);
            } finally {
                // Disconnects even if runInBackground throws.
                client.disconnect();
            }
        }

        return result;
    }

    /**
     * See {@link #doInBackground(Object...)}.
     */
    protected abstract R runInBackground(P... args);

    protected GoogleApiClient getClient() {
        return client;
    }

    protected Activity getActivity() {
        return activity;
    }
}
