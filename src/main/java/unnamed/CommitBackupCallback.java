/*
 * Last step of a Drive backup: it logs the commit status and ends the task, with
 * BackupErrorUnableToSaveFile when the status fails its e() check.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

class CommitBackupCallback implements ResultCallback<Status> {
  final BackupOnDriveTask task;

  CommitBackupCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(Status result) {
    Logger.info("BackupOnDriveAsyncTask", "Done ! #" + result.f() + " : " + result.c());
    if (!result.e()) {
      task.finishWithError(StringIds.BackupErrorUnableToSaveFile);
    }
    else {
      task.finished = true;
    }
  }
}
