// Replaces a result of the cloud drive library, which is not served.
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for a com.google.android.gms.drive result (not served): a status and, on success, the metadata.
 */
public class MetadataResult implements Result {
    private final Status status;
    private final Metadata metadata;

    MetadataResult(Status status, Metadata metadata) {
        this.status = status;
        this.metadata = metadata;
    }

    public Status getStatus() {
        return status;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
