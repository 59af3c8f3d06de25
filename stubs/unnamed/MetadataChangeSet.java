package unnamed;

/**
 * Stand-in for the metadata of a new Drive file (com.google.android.gms.drive, not served).
 */
public class MetadataChangeSet {
    String title;

    public static class Builder {
        private final MetadataChangeSet changeSet = new MetadataChangeSet();

        public Builder setTitle(String title) {
            changeSet.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            // the local file keeps no description
            return this;
        }

        public MetadataChangeSet build() {
            return changeSet;
        }
    }
}
