/*
 * Starts the database upgrade task when the dialog's positive button is pressed, reporting through
 * the activity's shared upgrade listener; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

class UpgradeConfirmListener implements DialogInterface.OnClickListener  {
    final HomeActivity activity;

    UpgradeConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            new UpgradeToV2Task(activity, activity.upgradeListener).execute();
        }
    }
}
