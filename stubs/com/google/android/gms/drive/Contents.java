// Replaces the file contents of the cloud drive library, which is not served.
package com.google.android.gms.drive;

import android.os.ParcelFileDescriptor;

/**
 * Stand-in for the contents of a Drive file (com.google.android.gms.drive, not served): the descriptor of the
 * local file that stands in for it, or null for new contents not yet bound to a file. a() gives
 * the descriptor.
 */
public class Contents {
    private final ParcelFileDescriptor descriptor;

    public Contents(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor a() {
        return descriptor;
    }
}
