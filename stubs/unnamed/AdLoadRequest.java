package unnamed;

/**
 * Stand-in for the ad service's ad request (Google Play services ads, not served): it only
 * carries the test devices that were added to its builder.
 */
public class AdLoadRequest {
    final java.util.List<String> testDevices;

    AdLoadRequest(java.util.List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
