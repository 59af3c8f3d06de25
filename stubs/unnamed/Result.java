// Replaces the result type of the com.google.android.gms API client library, which is not served.
package unnamed;

/**
 * Stand-in for the result of a API call (com.google.android.gms, not served).
 */
public interface Result {
}
