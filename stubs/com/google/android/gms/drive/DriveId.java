package com.google.android.gms.drive;

/**
 * Stand-in for the Drive file id (com.google.android.gms.drive, not served). Here a file or folder is named
 * by its path inside the local folder that stands in for Drive; encoded it reads "DriveId:path".
 * b(String) decodes an encoded id, a() gives the path the fetch call takes.
 */
public class DriveId {
    private final String path;

    public DriveId(String path) {
        this.path = path;
    }

    public static DriveId b(String encoded) {
        return new DriveId(encoded.substring("DriveId:".length()));
    }

    public String a() {
        return path;
    }

    public String encodeToString() {
        return "DriveId:" + path;
    }

    @Override
    public String toString() {
        return encodeToString();
    }
}
