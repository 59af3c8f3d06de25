package unnamed;

/**
 * Stand-in for the ad service's listener (com.google.android.gms.ads, not served). The ad unit of
 * this stand-in never loads an ad, so only onAdFailedToLoad is ever called.
 */
public class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
