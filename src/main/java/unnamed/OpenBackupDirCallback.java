/*
 * First step of a Drive backup: it stores the folder id on the task for CreateBackupFileCallback
 * and requests new contents. A failed e() check ends the task with
 * BackupErrorUnableToOpenBackupDir.
 */
package unnamed;

class OpenBackupDirCallback implements ResultCallback<DriveIdResult> {

  final BackupOnDriveTask task;

  OpenBackupDirCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveIdResult driveIdResult) {
    if (!driveIdResult.getStatus().e()) {
      task.finishWithError(StringIds.BackupErrorUnableToOpenBackupDir);
    } else {
      task.driveId = driveIdResult.getDriveId();
      Drive.api.newDriveContents(task.getClient()).setResultCallback(task.createFileCallback);
    }
  }
}
