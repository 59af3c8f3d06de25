/*
 * Fourth step of a Drive backup: it writes the app's backup into the Drive file's opened contents
 * and then commits them. The backup is first written to backup.tmp in the backup directory, then
 * copied into an output stream on the contents' file descriptor, and the temp file is deleted
 * either way. On success the commit result goes to commitCallback, which ends the task. Any
 * exception ends the task through finishWithError with an IO or a general error id.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.drive.Contents;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class WriteBackupContentsCallback implements ResultCallback<DriveContentsResult> {
  final BackupOnDriveTask task;

  WriteBackupContentsCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveContentsResult result) {
    FileOutputStream out = null;
    FileInputStream tmpFileInputStream = null;
    File tmpFile = null;
    int errorId = 0;
    if (!result.getStatus().e()) {
      Logger.error("BackupOnDriveAsyncTask", "Error while trying to open the file");
      task.finishWithError(StringIds.BackupErrorUnableToOpenFile);
    } else {
      Contents contents = result.getContents();
      try {
        ParcelFileDescriptor parcelFileDescriptor = contents.a();
        tmpFileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
        // read past the existing contents before writing
        tmpFileInputStream.read(new byte[tmpFileInputStream.available()]);
        // This stream wraps the same descriptor as the input stream, so its writes start at the
        // file position where that read stopped.
        out = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

        BackupHelper backupHelper = new BackupHelper(task.getActivity());
        tmpFile = new File(BackupHelper.getBackupDirectory(task.context), "backup.tmp");
        FileOutputStream outputStream = new FileOutputStream(tmpFile);
        backupHelper.writeBackup(outputStream, task);
        backupHelper.writeFileToStream(tmpFile, out);

      } catch (IOException e) {
        Logger.error("BackupOnDriveAsyncTask", e.getMessage());
        errorId = StringIds.BackupErrorIOException;
      } catch (Exception e) {
        Logger.error("BackupOnDriveAsyncTask", e.getMessage());
        errorId = StringIds.BackupErrorException;
      } finally {
        if (tmpFile != null) {
          tmpFile.delete();
        }
        if (errorId != 0) {
          task.reportError(errorId);
        }
      }
      if (errorId == 0) {
        task.driveFile.commitContents(task.getClient(), contents).setResultCallback(task.commitCallback);
      } else {
        task.finishWithError(errorId);
      }
    }
  }
}
