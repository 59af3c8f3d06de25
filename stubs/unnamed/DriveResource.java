// Replaces the file or folder of the cloud drive library, which is not served.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveId;

import java.io.File;

/**
 * Stand-in for a Drive file or folder (com.google.android.gms.drive, not served): a path in the local folder.
 */
public class DriveResource {
    final DriveId id;

    DriveResource(DriveId id) {
        this.id = id;
    }

    public DriveId getDriveId() {
        return id;
    }

    File file(GoogleApiClient client) {
        return new File(client.folder, id.a());
    }

    /** The title is the file name; a missing file, or no id, fails. */
    public PendingResult<MetadataResult> getMetadata(GoogleApiClient client) {
        if (id == null || !file(client).exists()) {
            return new PendingResult<MetadataResult>(new MetadataResult(new Status(1502, "Not found"), null));
        }
        return new PendingResult<MetadataResult>(new MetadataResult(Drive.SUCCESS, new Metadata(file(client).getName())));
    }
}
