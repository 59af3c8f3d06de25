/*
 * Runs once the Drive client has connected. It requests the metadata of the destination folder
 * named by the activity's destination drive id and hands the result to BackupMetadataCallback. It
 * then removes the activity's destination connection callback from the client.
 */
package unnamed;

import android.os.Bundle;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

public class BackupDriveConnectionListener  implements GoogleApiConnectionCallbacks {

    final BackupRestoreActivity activity;

    public BackupDriveConnectionListener(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        Drive.DriveApi.getFolder(BackupRestoreActivity.getDriveApiClient(activity), BackupRestoreActivity.getDestDriveId(activity))
                .getMetadata(BackupRestoreActivity.getDriveApiClient(activity))
                .setResultCallback(new BackupMetadataCallback(this));
        // Unregistering after issuing the request keeps this lookup one-shot, so a later reconnect
        // does not repeat it.
        BackupRestoreActivity.getDriveApiClient(activity).unregisterConnectionCallbacks(BackupRestoreActivity.getDestConnectionCallback(activity));
    }
}
