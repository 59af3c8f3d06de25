// Replaces a result of the cloud drive library, which is not served.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveId;

/**
 * Stand-in for a com.google.android.gms.drive result (not served): a status and, on success, the file id.
 */
public class DriveIdResult implements Result {
    private final Status status;
    private final DriveId driveId;

    DriveIdResult(Status status, DriveId driveId) {
        this.status = status;
        this.driveId = driveId;
    }

    public Status getStatus() {
        return status;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
