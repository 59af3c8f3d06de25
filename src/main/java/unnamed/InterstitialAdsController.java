/*
 * Decides when to show an interstitial ad. Each showAdIfReady call lowers a counter, and the
 * loaded ad is shown once the counter reaches zero. After each shown ad the next one is spaced
 * further apart, up to a maximum count. Each new load is posted through a Handler as an
 * AdLoadTask. The ad event callbacks only log.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class InterstitialAdsController extends AdEventListener{
	InterstitialAdUnit interstitialAd;
	private Handler handler;
	
	/***************************************************/
	// An ad is shown once the counter drops to 0; after each shown ad the counter
	// restarts at baseCounter + shownCount * counterStep.
	
	private int baseCounter;	// Calls before the first ad
	private int counterStep;	// Extra calls added after each shown ad
	private int maxShowCount;	// Maximum number of ads shown
	private int counter;	// -999999 disables showing
	private int shownCount;
	/***************************************************/
	
	private Activity activity;
	
	/**
	 * The Handler must exist before requestNewAd posts to it. The no-argument Handler binds to the
	 * looper of the constructing thread, so load tasks run on that thread.
	 */
	public InterstitialAdsController(Activity activity, String adUnitId){
		this.activity = activity;
		
		// With 7, 5 and 10, the first ad shows on the 7th call, the next one 12 calls later, then
		// 17 calls later, and none after 10 have been shown.
		setCounterValues(7, 5, 10);
		
		interstitialAd = new InterstitialAdUnit(activity);
		interstitialAd.setAdUnitId(adUnitId);
		interstitialAd.setAdListener(this);
		handler = new Handler();
		
		requestNewAd();
	}
	
	/**
	 * This also resets progress: counter returns to base and shownCount to zero. Passing -999999
	 * as base sets the counter to the disabling value.
	 */
	public void setCounterValues(int base, int step, int maxShowCount){
		baseCounter = base;
		counterStep = step;
		this.maxShowCount = maxShowCount;
		counter = baseCounter;
		shownCount = 0;
	}

	public boolean showAdIfReady(){
		Logger.log("InterstitialAdsController", "Show ad requested...");
		boolean adShown = false;
		if((counter != -999999) && (shownCount != maxShowCount)){
			// The counter drops even when no ad is loaded, so it can go below zero; the next call
			// that finds an ad loaded then shows it at once.
			decrementCounter();
			if(interstitialAd.isLoaded()){
				if(counter <= 0){
					interstitialAd.show();
					advanceCounter();
					requestNewAd();
					adShown = true;
				}else
					Logger.log("InterstitialAdsController", "Counter not reached !");
			}else
				Logger.log("InterstitialAdsController", "Ad not ready !");
		}else
			Logger.log("InterstitialAdsController", "Counter is disabled or maximum number reached !");
		return adShown;
	}
	
	/**
	 * Being public, calls from outside also bring the next ad closer.
	 */
	public void decrementCounter(){
		counter--;
		Logger.log("InterstitialAdsController", "New counter value " + counter);
	}
	
	@Override
	public void onAdLoaded(){
		Logger.log("InterstitialAdsController", "Ad is loaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode){
		Logger.log("InterstitialAdsController", "Failed to load #" + errorCode);
	}
	
	@Override
	public void onAdOpened(){
		Logger.log("InterstitialAdsController", "On present screen");
	}

	@Override
	public void onAdClosed(){
	}
	
	@Override
	public void onAdLeftApplication(){
	}

	private void requestNewAd(){
		Logger.log("InterstitialAdsController", "Request new ad...");
		handler.post(new AdLoadTask(this));
	}

	private void advanceCounter(){
		shownCount++;
		// For example, with base 7 and step 5 the counter becomes 12 after the first ad and 17
		// after the second.
		counter = baseCounter + shownCount * counterStep;
	}
}
