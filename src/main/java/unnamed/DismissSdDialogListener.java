/*
 * Closes the SD card task's progress dialog on OK; onPostExecute enables that button only after
 * the work has ended.
 */
package unnamed;

import android.content.DialogInterface;

class DismissSdDialogListener implements DialogInterface.OnClickListener {
  final BackupOnSDCardTask task;

  DismissSdDialogListener(BackupOnSDCardTask task) {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    task.progressDialog.dismiss();
  }
}
