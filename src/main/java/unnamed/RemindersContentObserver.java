/*
 * Content observer that sends a local broadcast with the alarm-update action on every change it is
 * told of. It logs a warning when no receiver took the broadcast.
 */
package unnamed;

import android.support.v4.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;

public class RemindersContentObserver extends ContentObserver
{
	private LocalBroadcastManager scheduler=null;

	public RemindersContentObserver(Handler handler, Context ctx)
	{
		super(handler);
		scheduler=LocalBroadcastManager.getInstance(ctx);
	}
	
	@Override
	public void onChange(boolean selfChange)
	{
		Logger.debug("RemindersContentObserver", ">>> Reminders changed, broadcast reminder notification scheduler...");
		// LocalBroadcastManager.sendBroadcast returns false when no registered receiver matches
		// the intent.
		if(!scheduler.sendBroadcast(
			new Intent("com.elvedex.monicar.reminder.action.UPDATE_ALARM")
		))
		{
			Logger.warn("RemindersContentObserver", "Receiver seems to be not registered !");
		}
	}
}
