package com.elvedex.android.monicarlite.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.elvedex.android.monicarlite.R;

import unnamed.AdRequestFactory;
import unnamed.BaseVehicleModel;
import unnamed.InterstitialAdUnit;
import unnamed.SplashAdListener;
import unnamed.SplashProgressTimer;

/**
 * Launcher: shows the app for a six-second countdown while an interstitial ad is requested, then
 * goes home. A loaded ad ends the countdown and is shown (SplashAdListener); a failed one goes home
 * at once.
 */
public class SplashScreenActivity extends Activity {
    /** Length of the countdown; SplashProgressTimer divides the remaining time by it. */
    private static final long COUNTDOWN_MS = 6000L;
    private static final long TICK_MS = 100L;

    private SplashProgressBar progressBar;
    private CountDownTimer timer;
    private InterstitialAdUnit interstitialAd;
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar = (SplashProgressBar) findViewById(R.id.splashProgress);

        timer = new SplashProgressTimer(this, COUNTDOWN_MS, TICK_MS);
        timer.start();

        interstitialAd = new InterstitialAdUnit(this);
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd(AdRequestFactory.createAdRequest(this).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public static SplashProgressBar getProgressBar(SplashScreenActivity activity) {
        return activity.progressBar;
    }

    public static CountDownTimer getTimer(SplashScreenActivity activity) {
        return activity.timer;
    }

    public static InterstitialAdUnit getInterstitialAd(SplashScreenActivity activity) {
        return activity.interstitialAd;
    }

    public static boolean isPaused(SplashScreenActivity activity) {
        return activity.paused;
    }

    /**
     * Starts the home screen of this edition and closes the splash. Both the end of the countdown
     * and a failed ad lead here, so only the first call acts.
     */
    public static void navigateHome(SplashScreenActivity activity) {
        if (!activity.isFinishing()) {
            activity.timer.cancel();
            BaseVehicleModel application = (BaseVehicleModel) activity.getApplication();
            activity.startActivity(new Intent(activity, application.getVehicleItem().getSecondaryClass()));
            activity.finish();
        }
    }
}
