package unnamed;

/**
 * Stand-in for the receiver of a Google API result (Google Play services, not served).
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
