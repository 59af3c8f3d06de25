/*
 * Fallback listener for the Drive task that logs each message's string instead of showing it.
 */
package unnamed;

class LogProgressCallback implements BackupProgressListener {
  final BackupOnDriveTask task;

  LogProgressCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void showMessage(int resId) {
    Logger.info("BackupOnDriveAsyncTask", task.context.getString(resId));
  }
}
