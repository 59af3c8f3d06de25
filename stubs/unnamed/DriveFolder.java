// Replaces the folder of the cloud drive library, which is not served.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for a Drive folder (com.google.android.gms.drive, not served): a folder in the local folder.
 */
public class DriveFolder extends DriveResource {
    DriveFolder(DriveId id) {
        super(id);
    }

    /** Creates the file, empty, under the title of the change set; the contents are opened later. */
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, Contents contents) {
        File file = new File(file(client), changeSet.title);
        Status status = Drive.SUCCESS;
        try {
            file.createNewFile();
        } catch (IOException e) {
            status = new Status(8, e.getMessage());
        }
        return new PendingResult<DriveFileResult>(new DriveFileResult(status, new DriveFile(new DriveId(id.a() + "/" + changeSet.title))));
    }
}
