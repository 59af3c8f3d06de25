package unnamed;

/**
 * Stand-in for the metadata of a Drive file or folder (com.google.android.gms.drive, not served).
 */
public class Metadata {
    private final String title;

    Metadata(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
