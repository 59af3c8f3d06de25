/*
 * Ad event listener for the splash screen. A loaded ad, while the screen is not paused, cancels
 * the splash timer, shows the interstitial and records the display in the activity's private
 * preferences. When paused, a loaded ad does nothing, and a load failure goes straight home.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.elvedex.android.monicarlite.app.SplashScreenActivity;

import java.util.Calendar;

public class SplashAdListener extends AdEventListener
{
	final SplashScreenActivity activity;
	
	public SplashAdListener(SplashScreenActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded()
	{
		if(!SplashScreenActivity.isPaused(activity))
		{
			/* Cancel delayed action...*/
			SplashScreenActivity.getTimer(activity).cancel();
			
			/* Show ads immediately... */
			SplashScreenActivity.getInterstitialAd(activity).show();
			
			/* Update count & display info... */
			SharedPreferences sp=activity.getPreferences(Activity.MODE_PRIVATE);
			Calendar cal        =Calendar.getInstance();
			long time           =cal.getTimeInMillis();
			SharedPreferences.Editor editor       =sp.edit();
			// Increments the daily counter and stores the date as an eight-digit yyyyMMdd integer,
			// alongside the raw millisecond time; commit writes these synchronously.
			editor.putInt("InterAdDailyCount", sp.getInt("InterAdDailyCount", 0)+1);
			editor.putInt("InterAdLastDispDate", Integer.parseInt(DateFormat.format("yyyyMMdd", time).toString()));
			editor.putLong("InterAdLastDispTime", time);
			editor.commit();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		SplashScreenActivity.navigateHome(activity);
	}
}
