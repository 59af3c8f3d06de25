package unnamed;

/**
 * Stand-in for the ad service's ad request (com.google.android.gms.ads, not served): there is no
 * ad service, so it carries nothing.
 */
public class AdLoadRequest {
}
