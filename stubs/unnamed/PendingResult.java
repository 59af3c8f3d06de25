package unnamed;

/**
 * Stand-in for a API call in progress (com.google.android.gms, not served). The local
 * stand-in has its result at once, so the callback is called right away, on the caller's thread.
 */
public class PendingResult<R extends Result> {
    private final R result;

    PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
