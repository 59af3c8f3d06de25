// Replaces a result of the cloud drive library, which is not served.
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for a com.google.android.gms.drive result (not served): a status and, on success, the file.
 */
public class DriveFileResult implements Result {
    private final Status status;
    private final DriveFile driveFile;

    DriveFileResult(Status status, DriveFile driveFile) {
        this.status = status;
        this.driveFile = driveFile;
    }

    public Status getStatus() {
        return status;
    }

    public DriveFile getDriveFile() {
        return driveFile;
    }
}
