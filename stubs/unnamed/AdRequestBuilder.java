package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's request builder (Google Play services ads, not served).
 */
public class AdRequestBuilder {
    private final List<String> testDevices = new ArrayList<>();

    public AdRequestBuilder addTestDevice(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public AdLoadRequest build() {
        return new AdLoadRequest(testDevices);
    }
}
