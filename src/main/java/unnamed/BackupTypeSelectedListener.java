/*
 * Reacts to a choice in the destination-storage spinner. Position 0 disables the directory button,
 * and position 2 starts a Drive connection if none exists. Every selection is saved to the backup
 * settings and refreshes the destination label.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

public class BackupTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final BackupRestoreActivity activity;

    public BackupTypeSelectedListener(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Re-enabling first means only position 0 needs a case that disables it; otherwise the
        // button would stay disabled after leaving position 0.
        BackupRestoreActivity.getDestDirButton(activity).setEnabled(true);
        switch (i) {
            case 0:
                BackupRestoreActivity.getDestDirButton(activity).setEnabled(false);
                break;
            case 2:
                // Connecting only when not already connected avoids a second connect each time
                // position 2 is reselected.
                if (!BackupRestoreActivity.isDriveConnected(activity))
                    BackupRestoreActivity.connectDrive(activity);
                break;
            default:
                break;
        }
        // Both steps run for every position, including those the switch ignores.
        BackupRestoreActivity.getBackupSettings(activity).setBackupStorage(i);
        BackupRestoreActivity.updateDestLabel(activity, i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
