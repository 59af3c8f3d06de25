package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the result of a Google API call (Google Play services, not served).
 */
public interface Result {
    Status getStatus();
}
