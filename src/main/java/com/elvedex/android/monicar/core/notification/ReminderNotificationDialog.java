/*
 * A notification tap or action button starts this activity with extras that say what to do. With
 * "action_done" it opens the next-reminder setup and clears the notification. With "action_snooze"
 * it snoozes the reminder, clears the notification and restarts the reminder service; both of
 * these cases then finish at once. Otherwise it reads a reminder id and shows a dialog fragment
 * for it. It shows no title bar, and back simply finishes it.
 */
package com.elvedex.android.monicar.core.notification;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import unnamed.BaseActivity;
import unnamed.BaseVehicleModel;
import unnamed.ReminderUtils;

public class ReminderNotificationDialog extends BaseActivity {

    private static final String TAG = "ReminderNotificationDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before any content is set, so it comes right after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // The action buttons put "action_done" or "action_snooze" into the extras, while the plain
        // content tap puts neither, so that tap falls through to the dialog branch.
        if(extras != null && (extras.containsKey("action_done") || extras.containsKey("action_snooze")) ) {

            Log.d(TAG, "Create notif dialog with extras...");

            BaseVehicleModel app = (BaseVehicleModel) getApplicationContext();
            app.getVehicleItem();

            if(extras.containsKey("action_done")) {
                Log.d(TAG, "   >>> start setup next reminder activity");
                long reminderId = extras.getLong("action_done");

                app.getVehicleItem().openReminderSetUpNext(this, null, reminderId);
                cancelNotification(extras);
            }
            else if(extras.containsKey("action_snooze")) {
                Log.d(TAG, "   >>> snooze !");
                long reminderId = extras.getLong("action_snooze");

                ReminderUtils.snoozeReminder(this, reminderId);
                cancelNotification(extras);

                ReminderUtils.startReminderService(this);
            }

            finish();
        }
        else {

            Log.d(TAG, "Start reminders notification dialog...");
            long reminderId = 0;

            // The content tap carries no "reminderId" extra, so the id comes from the last segment
            // of the intent's data URI, e.g. ".../42" gives 42.
            if(intent.hasExtra("reminderId")) {
                reminderId = intent.getLongExtra("reminderId", 0);
            }
            else {
                reminderId = Long.parseLong(intent.getData().getLastPathSegment());
            }

            // An id of 0 or less means there is no reminder to show, so the activity closes
            // without a dialog.
            if(reminderId > 0) {
                // After a configuration change the restored dialog is shown again by itself.
                if(savedInstanceState == null) {
                    unnamed.ReminderNotificationDialog fragment = unnamed.ReminderNotificationDialog.newInstance(reminderId);
                    fragment.show(getSupportFragmentManager(), "ReminderNotifDialog");
                }
            }
            else {
                finish();
            }
        }
    }

    /**
     * Finishing here stops the dialog-less activity from staying behind after back is pressed.
     */
    @Override public void onBackPressed() {
        finish();
    }

    /**
     * Nothing is cancelled when the extra is missing or its id is not positive; 0 is also the
     * default used when the value can't be read.
     */
    private void cancelNotification(Bundle extras) {
        if(extras.containsKey("notification_id")) {
            int notificationId = extras.getInt("notification_id", 0);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if(notificationId > 0) nm.cancel(notificationId);
        }

    }

}
