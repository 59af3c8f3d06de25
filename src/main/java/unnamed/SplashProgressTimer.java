/*
 * Countdown timer that drives the splash screen's progress bar from the remaining time and
 * navigates home when it ends.
 */
package unnamed;

import android.os.CountDownTimer;

import com.elvedex.android.monicarlite.app.SplashScreenActivity;

public class SplashProgressTimer extends CountDownTimer
{
	final SplashScreenActivity activity;
	
	public SplashProgressTimer(SplashScreenActivity activity,
			long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long remainingTime)
	{
		// Progress is the remaining milliseconds divided by 6000, so 3000 ms left gives 0.5 and
		// the bar shrinks as time runs out.
		SplashScreenActivity.getProgressBar(activity).setProgress(remainingTime/6000.0F);
	}

	@Override
	public void onFinish()
	{
		SplashScreenActivity.getProgressBar(activity).setProgress(0.0F);
		
		SplashScreenActivity.navigateHome(activity);
	}
}
