// Replaces the request builder of the ad library, which is not served.
package unnamed;

/**
 * Stand-in for the ad service's request builder (com.google.android.gms.ads, not served).
 */
public class AdRequestBuilder {
    public AdRequestBuilder addTestDevice(String deviceId) {
        return this;
    }

    public AdLoadRequest build() {
        return new AdLoadRequest();
    }
}
