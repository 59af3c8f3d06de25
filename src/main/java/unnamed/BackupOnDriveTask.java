/*
 * Backs up to Drive, or restores from it, as a chain of asynchronous result callbacks while a
 * progress dialog shows the messages. runInBackground checks the parameters, starts the first
 * Drive request, then waits until a callback sets finished. Each callback reads and writes this
 * task's package-level fields (driveId, fileName, driveFile) and starts the next request. A backup
 * goes folder lookup, new contents, file creation, write, commit; a restore goes file lookup, then
 * read-only open. Any failing step calls finishWithError, so onPostExecute does not report
 * success.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.google.android.gms.drive.DriveId;

public class BackupOnDriveTask extends ApiClientAsyncTask<BackupParams, DriveProgressUpdate, Boolean>
    implements BackupProgressListener {
  final Context context;
  final ProgressDialog progressDialog;
  String fileName;
  private int requestType;
  private BackupProgressListener callback;
  DriveId driveId;
  DriveFile driveFile = null;
  /**
   * Set by the last callback of either chain or by finishWithError; it is volatile so the waiting
   * loop in runInBackground sees the callbacks' writes.
   */
  volatile boolean finished = false;
  /**
   * Needed because runInBackground returns true for any valid parameters; onPostExecute uses this
   * flag to tell a failed Drive step from a success.
   */
  boolean failed = false;
  /**
   * Each callback is built once with this task and reads or writes its fields as the chain moves
   * on.
   */
  private final ResultCallback<DriveIdResult> openBackupDirCallback = new OpenBackupDirCallback(this);
  final ResultCallback<DriveContentsResult> createFileCallback = new CreateBackupFileCallback(this);
  final ResultCallback<DriveFileResult> fileCreatedCallback = new BackupFileCreatedCallback(this);
  final ResultCallback<DriveContentsResult> writeContentsCallback = new WriteBackupContentsCallback(this);
  final ResultCallback<com.google.android.gms.common.api.Status> commitCallback = new CommitBackupCallback(this);
  private final ResultCallback<DriveIdResult> openForRestoreCallback = new OpenForRestoreCallback(this);
  final ResultCallback<DriveContentsResult> readContentsCallback = new ReadRestoreContentsCallback(this);

  public BackupOnDriveTask(Activity activity, int requestType, BackupProgressListener callback) {
    super(activity);
    context = new ContextThemeWrapper(activity, StyleIds.Dialog);
    progressDialog = new ProgressDialog(context);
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
            new DismissDialogListener(this));
    progressDialog.show();
    // The button is fetched after show() because an AlertDialog creates its buttons only when it
    // is shown; it stays disabled until onPostExecute, so the dialog can't be dismissed mid-run.
    progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    if (callback == null) {
      callback = new LogProgressCallback(this);
    }
  }

  @Override
  protected Boolean runInBackground(BackupParams... params) {
    BackupParams parameters = params[0];
    Logger.info("BackupOnDriveAsyncTask", "> Do in background, params : " + parameters.toString());
    this.publishProgress(new DriveProgressUpdate(parameters.isRestore ? StringIds.BackupRestoreInProgress
        : StringIds.BackupInProgress, false));

    // Zero means valid; any other value is the string id of the error to show.
    int invalidReason = validateParams(parameters);
    if (invalidReason == 0) {
      // A backup resolves the target folder from path and keeps fileName for
      // CreateBackupFileCallback; a restore resolves the file from fileId.
      if (!parameters.isRestore) {
        fileName = parameters.filename;
        Drive.api.fetchDriveId(this.getClient(), DriveId.b(parameters.path).a()).
            setResultCallback(openBackupDirCallback);
      }
      else {
        Drive.api.fetchDriveId(this.getClient(), DriveId.b(parameters.fileId).a()).
            setResultCallback(openForRestoreCallback);
      }
      Logger.info("BackupOnDriveAsyncTask", "Wait for result callback");
      while (!finished) {
        // TODO: find a better ways
      }
      Logger.info("BackupOnDriveAsyncTask", "Finsihed !!!!!!");
    }
    else {
      Logger.warn("BackupOnDriveAsyncTask", "Invalid parameters !" + params.toString());
      reportError(invalidReason);
    }
    return invalidReason == 0;
  }

  @Override
  protected void onProgressUpdate(DriveProgressUpdate... params) {
    DriveProgressUpdate progress = params[0];
    // A zero resId leaves the dialog text unchanged; isError is not read, so errors are shown like
    // any other message.
    if (progress.resId != 0) {
      progressDialog.setMessage(context.getString(progress.resId));
    }
  }

  @Override
  protected void onPostExecute(Boolean result) {
    progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    // Success needs a true result and no failed step; otherwise the dialog keeps the last
    // published message and only the OK button changes.
    if (result && !failed) {
      progressDialog.setMessage(context.getString(StringIds.BackupSucceeded));
      progressDialog.setIndeterminate(false);
      progressDialog.setProgress(100);
    }
  }

  @Override
  public void showMessage(int resId) {
    this.publishProgress(new DriveProgressUpdate(resId, false));
  }

  public void reportError(int resId) {
    this.publishProgress(new DriveProgressUpdate(resId, true));
  }

  /**
   * Order matters: the error is published first, and failed is set before the volatile finished,
   * so onPostExecute sees failed once the waiting loop ends.
   */
  final void finishWithError(int errorId) {
    this.publishProgress(new DriveProgressUpdate(errorId, true));
    failed = true;
    finished = true;
  }

  /**
   * Restore needs fileId; backup needs both path and filename. For example, a backup with a path
   * but a null filename yields BackupErrorInvalidParams.
   */
  private int validateParams(BackupParams parameters) {
    int resId = 0;
    if ((parameters.isRestore && parameters.fileId == null) ||
        (!parameters.isRestore && (parameters.path == null || parameters.filename == null))) {
      resId = StringIds.BackupErrorInvalidParams;
    }
    return resId;
  }
}
