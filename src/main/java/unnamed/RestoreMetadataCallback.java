/*
 * Receives the source file metadata requested by RestoreDriveConnectionListener. On success the
 * source file view shows the file title, and its tag holds the encoded drive id rather than a
 * filesystem path. On failure it shows an error message and leaves the view unchanged.
 */
package unnamed;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

class RestoreMetadataCallback implements ResultCallback {
    final RestoreDriveConnectionListener listener;

    RestoreMetadataCallback(RestoreDriveConnectionListener l) {
        this.listener = l;
    }

    @Override
    public void onResult(Result result) {
        // The cast requires a MetadataResult, the type that the file metadata request returns.
        handleMetadata(((MetadataResult) result));
    }

    public void handleMetadata(MetadataResult result) {
        if (!result.getStatus().isSuccess()) {
            BackupRestoreActivity.showErrorMessage(listener.activity, "Problem while trying to fetch metadata");
            return;
        }

        Metadata metadata = result.getMetadata();
        BackupRestoreActivity.getSrcFileView(listener.activity).setText(metadata.getTitle());
        BackupRestoreActivity.getSrcFileView(listener.activity).setTag(BackupRestoreActivity.getSrcDriveId(listener.activity).encodeToString());
    }
}
