// Replaces a result of the cloud drive library, which is not served.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;

/**
 * Stand-in for a com.google.android.gms.drive result (not served): a status and, on success, the contents.
 */
public class DriveContentsResult implements Result {
    private final Status status;
    private final Contents contents;

    DriveContentsResult(Status status, Contents contents) {
        this.status = status;
        this.contents = contents;
    }

    public Status getStatus() {
        return status;
    }

    public Contents getContents() {
        return contents;
    }
}
