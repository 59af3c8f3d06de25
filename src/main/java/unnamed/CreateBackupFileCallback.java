/*
 * Second step of a Drive backup: once new contents exist, it creates a file titled with the task's
 * fileName in the folder whose id OpenBackupDirCallback stored, then passes the result to
 * fileCreatedCallback. If the contents request fails its e() check, the task ends with
 * BackupErrorUnableToCreateDestFile.
 */
package unnamed;

class CreateBackupFileCallback implements ResultCallback<DriveContentsResult> {

  final BackupOnDriveTask task;

  CreateBackupFileCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveContentsResult result) {
    if (!result.getStatus().e()) {
      Logger.error("BackupOnDriveAsyncTask", "Error while trying to create new file contents");
      task.finishWithError(StringIds.BackupErrorUnableToCreateDestFile);
    } else {
      DriveFolder backupFolder = Drive.api.getFolder(task.getClient(), task.driveId);
      MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
          .setTitle(task.fileName)
          .setDescription("Wattson app data backup file.")
          .build();
      backupFolder.createFile(task.getClient(), changeSet, result.getContents()).setResultCallback(
          task.fileCreatedCallback);
    }
  }
}
