package unnamed;

/**
 * Stand-in for the receiver of a API result (com.google.android.gms, not served).
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
