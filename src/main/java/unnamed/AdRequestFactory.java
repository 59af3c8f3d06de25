/*
 * Creates an ad request builder and adds every test device id from the admobTestDevices array
 * while the static flag is on.
 */
package unnamed;

import android.content.Context;

public class AdRequestFactory{
	public static boolean testDevicesEnabled = true; 
	
	/**
	 * Returns the builder unbuilt, so callers can add more before calling build.
	 */
	public static AdRequestBuilder createAdRequest(Context context){
		AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
		if(testDevicesEnabled){
			String[] testDevices = context.getResources().getStringArray(R.array.admobTestDevices);
			for(int i = 0; i < testDevices.length; i++)
				adRequestBuilder.addTestDevice(testDevices[i]);
		}
		return adRequestBuilder;
	}
}
