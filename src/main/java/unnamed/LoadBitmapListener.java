package unnamed;

/**
 * Told when a LoadBitmapTask starts and when it has shown its bitmap.
 */
public interface LoadBitmapListener {
    void onLoadStarted();

    void onLoadFinished();
}
