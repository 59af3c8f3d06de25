/*
 * Closes the Drive task's progress dialog on OK; onPostExecute enables that button only after the
 * work ends.
 */
package unnamed;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final BackupOnDriveTask task;

  DismissDialogListener(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    task.progressDialog.dismiss();
  }
}
