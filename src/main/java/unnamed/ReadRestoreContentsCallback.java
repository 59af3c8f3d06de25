package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class ReadRestoreContentsCallback implements ResultCallback<DriveContentsResult> {
  final BackupOnDriveTask task;

  ReadRestoreContentsCallback(BackupOnDriveTask task) {
    this.task = task;
  }

  @Override
  public void onResult(DriveContentsResult result) {
    if (!result.getStatus().e()) {
      Logger.error("BackupOnDriveAsyncTask", "Error while trying to open the file");
      task.finishWithError(StringIds2.BackupErrorUnableToOpenFile);
    }
    else {
      // Last restore step. The contents are copied to the temporary file and restored in one
      // transaction, as a restore from a file is. Both ends set finished and release the waiting
      // background thread.
      File tmpFile = new File(BackupHelper.getBackupDirectory(task.context), "backup.tmp");
      SQLiteDatabase db = new MonicarDatabaseHelper(task.context).getWritableDatabase();
      db.beginTransaction();
      try {
        InputStream in = new FileInputStream(result.getContents().a().getFileDescriptor());
        OutputStream out = new FileOutputStream(tmpFile);
        byte[] buffer = new byte[8192];
        for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
          out.write(buffer, 0, count);
        }
        out.close();
        result.getContents().a().close();
        new BackupHelper(task.context).restoreBackup(tmpFile, db);
        FireTriggers.addFireTriggersForAllVehicles(db);
        db.setTransactionSuccessful();
        task.finished = true;
      } catch (Exception e) {
        Logger.error("BackupOnDriveAsyncTask", "Restore failed: " + e.getMessage());
        task.finishWithError(StringIds2.BackupErrorException);
      } finally {
        db.endTransaction();
        db.close();
        tmpFile.delete();
      }
    }
  }
}
