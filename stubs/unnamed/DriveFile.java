// Replaces the file of the cloud drive library, which is not served.
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for a Drive file (com.google.android.gms.drive, not served): a file in the local folder. Its
 * contents are a descriptor on that file, read-only or (for writing) read-write and emptied.
 */
public class DriveFile extends DriveResource {
    public static final int MODE_READ_ONLY = 268435456;
    public static final int MODE_WRITE_ONLY = 536870912;

    DriveFile(DriveId id) {
        super(id);
    }

    public PendingResult<DriveContentsResult> openContents(GoogleApiClient client, int mode, Object progressListener) {
        int fileMode = mode == MODE_READ_ONLY ? ParcelFileDescriptor.MODE_READ_ONLY
                : ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE;
        try {
            return new PendingResult<DriveContentsResult>(new DriveContentsResult(Drive.SUCCESS,
                    new Contents(ParcelFileDescriptor.open(file(client), fileMode))));
        } catch (FileNotFoundException e) {
            return new PendingResult<DriveContentsResult>(new DriveContentsResult(new Status(1502, e.getMessage()), null));
        }
    }

    /** Closes the descriptor: what was written is in the file. */
    public PendingResult<Status> commitContents(GoogleApiClient client, Contents contents) {
        try {
            contents.a().close();
            return new PendingResult<Status>(Drive.SUCCESS);
        } catch (IOException e) {
            return new PendingResult<Status>(new Status(8, e.getMessage()));
        }
    }
}
