package unnamed;

import android.app.Notification;

public class NotificationBuilder
{
	/**
	 * 
	 * @param notificationSource The notification source provides all information needed to build an Android Notification object
	 * @return An Android Notification object.
	 */
	public Notification build(NotificationContext context, NotificationSource notificationSource)
	{
		// The source builds the notification; this method only returns it.
		return notificationSource.getNotification();
	}
}
