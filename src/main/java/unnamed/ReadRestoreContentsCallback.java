/*
 * Last step of a Drive restore: when the result passes its e() check, the task is marked finished;
 * otherwise the task ends with BackupErrorUnableToOpenFile.
 */
package unnamed;

class ReadRestoreContentsCallback implements ResultCallback<DriveContentsResult> {
  final BackupOnDriveTask task;

  ReadRestoreContentsCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveContentsResult result) {
    if (!result.getStatus().e()) {
      Logger.error("BackupOnDriveAsyncTask", "Error while trying to open the file");
      task.finishWithError(StringIds.BackupErrorUnableToOpenFile);
    }
    else {
      result.getContents();
      task.finished = true;
    }
  }
}
