/*
 * Fallback listener for the SD card task that logs each message's string instead of showing it.
 */
package unnamed;

class LogSdProgressCallback implements BackupProgressListener {
  final BackupOnSDCardTask task;

  LogSdProgressCallback(BackupOnSDCardTask task) {
    this.task = task;
  }

  @Override
  public void showMessage(int resId) {
    Logger.info("BackupOnSDCardAsyncTask", task.context.getString(resId));
  }
}
