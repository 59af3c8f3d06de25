// Replaces the entry point of the cloud drive library, which is not served.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

import java.io.File;

/**
 * Stand-in for the com.google.android.gms.drive API (not served). Drive is a local folder of the app,
 * getLocalFolder(context); a DriveId names a path inside it. The code reaches the calls under two
 * names, DriveApi and api.
 */
public class Drive {
    public static final Object API = "drive";
    public static final Object SCOPE_FILE = "drive.file";
    public static final Drive DriveApi = new Drive();
    public static final Drive api = DriveApi;

    static final Status SUCCESS = new Status(0, "Success");

    public static File getLocalFolder(Context context) {
        File folder = new File(context.getFilesDir(), "drive");
        folder.mkdirs();
        return folder;
    }

    /** Succeeds only when the file or folder exists. */
    public PendingResult<DriveIdResult> fetchDriveId(GoogleApiClient client, String path) {
        Status status = new File(client.folder, path).exists() ? SUCCESS : new Status(1502, "Not found: " + path);
        return new PendingResult<DriveIdResult>(new DriveIdResult(status, new DriveId(path)));
    }

    /** New contents belong to no file yet: createFile makes the file, openContents opens it. */
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return new PendingResult<DriveContentsResult>(new DriveContentsResult(SUCCESS, new Contents(null)));
    }

    public DriveFolder getFolder(GoogleApiClient client, DriveId id) {
        return new DriveFolder(id);
    }

    public DriveFile getFile(GoogleApiClient client, DriveId id) {
        return new DriveFile(id);
    }
}
