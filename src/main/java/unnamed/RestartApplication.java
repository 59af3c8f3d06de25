/*
 * An Application whose restart method relaunches the package's launch activity from the base
 * context, adding FLAG_ACTIVITY_CLEAR_TOP. The onCreate override only calls the default.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class RestartApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    public void restart()
    {
        Context context = getBaseContext();
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mStartActivity);
    }
}
