/*
 * Backs up the app data to a file or restores it from one in the background while a progress
 * dialog shows messages posted through publishProgress. requestType picks the job in
 * doInBackground. Both jobs go through a temporary backup.tmp in the backup directory, which a
 * finally block deletes, and both report failures as string ids through reportError. onPreExecute
 * has to run first because it creates the BackupHelper that both jobs use.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class BackupOnSDCardTask extends AsyncTask<SdCardParams, SdCardProgressUpdate, Boolean>
    implements BackupProgressListener {
  final Context context;
  final ProgressDialog progressDialog;
  private int requestType;
  private BackupProgressListener callback;
  private BackupHelper restoreHelper;

  public BackupOnSDCardTask(Context context, int requestType, BackupProgressListener callback) {
    this.context = new ContextThemeWrapper(context, StyleIds.Dialog);
    progressDialog = new ProgressDialog(this.context);
    this.requestType = requestType;
    this.callback = callback;
  }

  @Override
  protected void onPreExecute() {
    progressDialog.setMessage(context.getString(StringIds.BackupRestore));
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setIndeterminate(true);
    progressDialog.setMax(0);
    progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
            new DismissSdDialogListener(this));
    progressDialog.show();
    progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    restoreHelper = new BackupHelper(context);
    if (callback == null) {
      callback = new LogSdProgressCallback(this);
    }
  }

  @Override
  protected Boolean doInBackground(SdCardParams... params) {
    SdCardParams parameters = params[0];
    Logger.info("BackupOnSDCardAsyncTask", "Backup dir " +
      (parameters.dir == null ? "internal" : parameters.dir.getAbsolutePath()) +
      " / " + parameters.filename);
    // The job comes from the constructor, not from the params: 1 runs a backup, 2 runs a restore,
    // and any other value throws.
    switch (requestType) {
      case 1:
        // A null dir selects the app's own backup directory. Only that directory is pruned, and
        // pruning runs before the write, so with five backups present the oldest one makes room
        // for the new one.
        if (parameters.dir == null) {
          parameters.dir = BackupHelper.getBackupDirectory(context);
          pruneOldBackups(parameters.dir);
        }
        return backupToFile(parameters.dir, parameters.filename);
      case 2:
        return restoreFromFile(parameters.dir, parameters.filename);
      default:
        throw new IllegalArgumentException("Unhandled request #" + requestType);
    }
  }

  @Override
  protected void onProgressUpdate(SdCardProgressUpdate... params) {
    SdCardProgressUpdate progress = params[0];
    if (progress.resId != 0) {
      progressDialog.setMessage(context.getString(progress.resId));
    }
  }

  @Override
  protected void onPostExecute(Boolean result) {
    progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    if (result) {
      progressDialog.setMessage(context.getString(StringIds.BackupSucceeded));
      progressDialog.setIndeterminate(false);
      progressDialog.setProgress(100);
    }
  }

  @Override
  public void showMessage(int resId) {
    this.publishProgress(new SdCardProgressUpdate(resId, false));
  }

  public void reportError(int resId) {
    this.publishProgress(new SdCardProgressUpdate(resId, true));
  }

  /**
   * The backup is written to backup.tmp first and only then copied to fileDir/filename, so nothing
   * is copied unless writeBackup returns normally. Returns true only when resId stays zero.
   */
  private boolean backupToFile(File fileDir, String filename) {
    int resId = 0;
    if (fileDir.canWrite()) {
      FileOutputStream out = null;
      File f = null;
      File tmpFile = null;
      try {
        tmpFile = new File(BackupHelper.getBackupDirectory(context), "backup.tmp");
        out = new FileOutputStream(tmpFile);
        restoreHelper.writeBackup(out, this);
        f = new File(fileDir, filename);
        restoreHelper.copyFile(tmpFile, f);
      } catch (IOException e) {
        resId = StringIds.BackupErrorIOException;
        Logger.info("BackupOnSDCardAsyncTask", "Backup IOException", e);
      } catch (Exception e) {
        resId = StringIds.BackupErrorException;
        Logger.info("BackupOnSDCardAsyncTask", "Backup Exception", e);
      } finally {
        // The temp file is deleted on every path; the destination file is deleted only on error,
        // and only if it was created.
        if (tmpFile != null) {
          tmpFile.delete();
        }
        if (resId != 0) {
          if (f != null) {
            f.delete();
          }
          reportError(resId);
        }
      }
    }
    else {
      // An unwritable directory fails before any file is touched.
      resId = StringIds.BackupErrorFileNotWritable;
      reportError(resId);
    }
    return resId == 0;
  }

  /**
   * The restore runs inside one transaction: restoreFile turns the file into backup.tmp,
   * restoreBackup loads that into db, and fire triggers are added for all vehicles. Any exception
   * skips setTransactionSuccessful, so endTransaction rolls back every change.
   */
  private boolean restoreFromFile(File fileDir, String filename) {
    int resId = 0;
    SQLiteDatabase db = new MonicarDatabaseHelper(context).getWritableDatabase();
    db.beginTransaction();
    File tmpFile = null;
    try {
      // With a null fileDir, java.io.File treats filename as the whole path.
      File f = new File(fileDir, filename);
      tmpFile = new File(BackupHelper.getBackupDirectory(context), "backup.tmp");
      restoreHelper.restoreFile(f, tmpFile);
      restoreHelper.restoreBackup(tmpFile, db);
      FireTriggers.addFireTriggersForAllVehicles(db);
      db.setTransactionSuccessful();
    } catch (Resources.NotFoundException e) {
      resId = StringIds.BackupErrorFileNotFoundException;
    } catch (XmlPullParserException e) {
      resId = StringIds.BackupErrorXmlParserException;
      Logger.info("BackupOnSDCardAsyncTask", context.getString(resId), e);
    } catch (IOException e) {
      resId = StringIds.BackupErrorIOException;
      Logger.info("BackupOnSDCardAsyncTask", "Restore IO Exception", e);
    } catch (SQLiteException e) {
      resId = StringIds.BackupErrorSQLiteException;
      Logger.info("BackupOnSDCardAsyncTask", context.getString(resId), e);
    } catch (Exception e) {
      resId = StringIds.BackupErrorException;
      Logger.info("BackupOnSDCardAsyncTask", context.getString(resId), e);
    } finally {
      // This runs whether the restore succeeded or not: it ends the transaction, closes the
      // database and removes the temp file.
      db.endTransaction();
      db.close();
      if (tmpFile != null) {
        tmpFile.delete();
      }
    }
    if (resId != 0) {
      reportError(resId);
    }
    return resId == 0;
  }

  /**
   * Deletes the oldest backup only when exactly five files pass BackupFilesOnlyFilter; with any
   * other count nothing changes. Age comes from parseBackupTimestamp on each name, and the strict
   * comparison picks the first of equal minimums. For example, timestamps 30, 10, 50, 20 and 40
   * select index 1. The method always returns true.
   */
  private boolean pruneOldBackups(File fileDir) {
    File[] backups = fileDir.listFiles(new BackupFilesOnlyFilter());
    if (backups != null && backups.length == 5) {
      int idxToDelete = 0;
      long min = BackupHelper.parseBackupTimestamp(backups[0].getName());
      for (int i = 1; i < 5; i++) {
        long timestamp = BackupHelper.parseBackupTimestamp(backups[i].getName());
        if (timestamp < min) {
          min = timestamp;
          idxToDelete = i;
        }
      }
      backups[idxToDelete].delete();
    }
    return true;
  }
}
