/*
 * Receives the destination folder metadata requested by BackupDriveConnectionListener. On success
 * it shows the folder title in the destination view and stores the title together with the encoded
 * drive id in the backup settings. On failure it shows a message and changes neither.
 */
package unnamed;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

class BackupMetadataCallback implements ResultCallback {
    final BackupDriveConnectionListener listener;

    BackupMetadataCallback(BackupDriveConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Result result) {
        // The cast requires the result to be a MetadataResult, which is the type the folder
        // metadata request returns.
        handleMetadata(((MetadataResult) result));
    }

    public void handleMetadata(MetadataResult result) {
        if (!result.getStatus().isSuccess()) {
            BackupRestoreActivity.showMessage(listener.activity, "Problem while trying to fetch metadata");
            return;
        }

        Metadata metadata = result.getMetadata();
        BackupRestoreActivity.getDestDirView(listener.activity).setText(metadata.getTitle());
        BackupRestoreActivity.getBackupSettings(listener.activity).
                setDriveBackupDir(metadata.getTitle(), BackupRestoreActivity.getDestDriveId(listener.activity).encodeToString());
    }
}
