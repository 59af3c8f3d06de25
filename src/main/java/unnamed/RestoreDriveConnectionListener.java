package unnamed;

import android.os.Bundle;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

/**
 * Runs once the Drive client has connected for a restore. It requests the metadata of the source
 * file named by the activity's source drive id and hands the result to RestoreMetadataCallback. It
 * then removes the activity's source connection callback from the client.
 */
public class RestoreDriveConnectionListener implements GoogleApiConnectionCallbacks {

    final BackupRestoreActivity activity;

    public RestoreDriveConnectionListener(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        Drive.DriveApi.getFile(BackupRestoreActivity.getDriveApiClient(activity), BackupRestoreActivity.getSrcDriveId(activity))
                .getMetadata(BackupRestoreActivity.getDriveApiClient(activity))
                .setResultCallback(new RestoreMetadataCallback(this));
        // Unregistering right after the request keeps the lookup one-shot, so a reconnect does not
        // fetch the metadata again.
        BackupRestoreActivity.getDriveApiClient(activity).unregisterConnectionCallbacks(BackupRestoreActivity.getSrcConnectionCallback(activity));
    }
}
