/*
 * Third step of a Drive backup: it stores the newly created file on the task, then opens that
 * file's contents write-only and hands them to writeContentsCallback. If the creation result fails
 * its e() check, the task ends with an error instead.
 */
package unnamed;

class BackupFileCreatedCallback implements ResultCallback<DriveFileResult> {
  final BackupOnDriveTask task;

  BackupFileCreatedCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveFileResult driveFileResult) {
    if (!driveFileResult.getStatus().e()) {
      Logger.error("BackupOnDriveAsyncTask", "Error while trying to create the file");
      task.finishWithError(StringIds.BackupErrorUnableToCreateDestFile);
    } else {
      Logger.info("Created a file: " + driveFileResult.getDriveFile().getDriveId());
      // The file is kept on the task because WriteBackupContentsCallback commits through it later.
      task.driveFile = driveFileResult.getDriveFile();
      task.driveFile.openContents(task.getClient(),
          DriveFile.MODE_WRITE_ONLY, null).setResultCallback(task.writeContentsCallback);
    }

  }
}
