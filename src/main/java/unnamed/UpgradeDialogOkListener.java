/*
 * Handles the dialog's OK button. It closes the task's dialog, then reports onCancel to the task's
 * callback, whatever the upgrade outcome was.
 */
package unnamed;

import android.content.DialogInterface;

class UpgradeDialogOkListener implements DialogInterface.OnClickListener {

    final UpgradeToV2Task task;

    UpgradeDialogOkListener(UpgradeToV2Task task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
        task.callback.onCancel();
    }
}
