// Replaces the interstitial ad of the ad library, which is not served.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's interstitial ad (com.google.android.gms.ads, not served). There is
 * no ad service here: every load is answered, on the main thread as the service would, with a
 * failure (error code 3, no fill), so callers carry on without an ad and nothing is ever shown.
 */
public class InterstitialAdUnit {
    /** Error code of the ad service for "no ad to show". */
    static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler;
    private AdEventListener adListener;

    public InterstitialAdUnit(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        // there is no ad service to address
    }

    public void setAdListener(AdEventListener listener) {
        adListener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // never loaded, so there is nothing to show
    }
}
