/*
 * Builds a fresh ad request with default builder settings and loads it into the controller's
 * interstitial unit.
 */
package unnamed;

class AdLoadTask implements Runnable {
	final InterstitialAdsController controller;
	
	AdLoadTask(InterstitialAdsController controller){
		this.controller = controller;
	}

	@Override
	public void run(){
		AdLoadRequest adRequest = new AdRequestBuilder().build();
		controller.interstitialAd.loadAd(adRequest);	
	}
};
