/*
 * First step of a Drive restore: it gets the file from the resolved id and opens its contents
 * read-only, handing them to readContentsCallback. A failed e() check ends the task with
 * BackupErrorUnableToOpenFile.
 */
package unnamed;

class OpenForRestoreCallback implements ResultCallback<DriveIdResult> {
  final BackupOnDriveTask task;

  OpenForRestoreCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveIdResult result) {
    if (!result.getStatus().e()) {
      task.finishWithError(StringIds.BackupErrorUnableToOpenFile);
    }
    else {
      DriveFile driveFile = Drive.api.getFile(task.getClient(), result.getDriveId());
      driveFile.openContents(task.getClient(), DriveFile.MODE_READ_ONLY, null).setResultCallback(
          task.readContentsCallback);
    }
  }
}
