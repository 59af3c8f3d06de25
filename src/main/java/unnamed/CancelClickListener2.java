package unnamed;

import android.content.DialogInterface;

/**
 * Handles the dialog's only button and reads the task's package-private fields directly.
 */
class CancelClickListener2 implements DialogInterface.OnClickListener {

    final UpgradeToV2Task task;

    CancelClickListener2(UpgradeToV2Task task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
        task.callback.onCancel();
    }
}
