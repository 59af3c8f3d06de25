/*
 * Maps long references to notification ids by their position in a list, offset by 1000, and can
 * cancel them all at once.
 */
package unnamed;

import android.app.NotificationManager;

import java.util.ArrayList;

public class NotificationIdRegistry
{
	private ArrayList ids=new ArrayList();
	
	private NotificationIdRegistry(){}
	
	public NotificationIdRegistry(NotificationIdRegistryAccess access)
	{
		this();
	}
	
	public int notificationIdFor(long ref)
	{
		// Lookup is linear, and a new reference is appended, so the first one gets id 1000 and the
		// third gets 1002.
		int index=ids.indexOf(ref);
		if(index==-1)
		{
			ids.add(ref);
			index=ids.size()-1;
		}
		
		return toNotificationId(index);
	}
	
	public void cancelAll(NotificationManager notifMnrg)
	{
		Logger.debug("ReminderNotificationService", "Cancel all notification : "+ids.size());
		
		// Walks from the last index down, removing each entry and cancelling the id derived from
		// that same index.
		for(int i=ids.size()-1; i>=0; --i)
		{
			ids.remove(i);
			notifMnrg.cancel(toNotificationId(i));
		}
	}
	
	public int toNotificationId(int i)
	{
		return i+1000;
	}
}
