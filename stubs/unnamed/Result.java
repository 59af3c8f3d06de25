// Replaces the result type of the Play services API client library, which is not served.
package unnamed;

/**
 * Stand-in for the result of a Google API call (Google Play services, not served).
 */
public interface Result {
}
