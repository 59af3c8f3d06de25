/*
 * Fills the NotificationContext's prebuilt Notification with its title, text and content intent
 * via setLatestEventInfo. Every query method returns a fixed empty answer.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

/**
 * Notification implementation without extras, actions or grouping support.
 */
class LegacyNotificationImpl implements NotificationCompatImpl
{
	@Override
	public Notification buildNotification(NotificationContext nob, NotificationBuilder builder)
	{
		// The context's own Notification object is modified in place and returned, not a new one.
		Notification n = nob.mNotification;
		n.setLatestEventInfo(nob.mContext, nob.mContentTitle, nob.mContentText, nob.mContentIntent);
		// Any positive priority sets FLAG_HIGH_PRIORITY; zero or a negative priority leaves the
		// flags unchanged.
		if(nob.mPriority>0) n.flags |= Notification.FLAG_HIGH_PRIORITY;
		return n;
	}
	
	@Override
	public Bundle getExtras(Notification notification) { return null; }
	
	@Override
	public int getActionCount(Notification notification) {return 0;}
	
	@Override
	public NotificationAction getAction(Notification n, int actionIndex) { return null; }
	
	@Override
	public String getCategory(Notification notification){ return null; }
	
	@Override
	public boolean isGroupSummary(Notification notification){ return false; }
	
	@Override
	public String getGroupKey(Notification notification)
	{
		return null;
	}
	
	@Override
	public boolean isLocalOnly(Notification notification)
	{
		return false;
	}
	
	@Override
	public String getSortKey(Notification notification)
	{
		return null;
	}
}
