package unnamed;

import java.io.File;

/**
 * What a LoadBitmapTask decodes: encoded image bytes, or an image file reduced to a square
 * thumbnail of maxSize.
 */
public class BitmapLoadRequest {
    final byte[] data;
    final File file;
    final int maxSize;

    public BitmapLoadRequest(byte[] data) {
        this.data = data;
        this.file = null;
        this.maxSize = 0;
    }

    public BitmapLoadRequest(File file, int maxSize) {
        this.data = null;
        this.file = file;
        this.maxSize = maxSize;
    }
}
