package unnamed;

import java.io.File;

/**
 * Source and destination of an ImageScaleTask, with the largest size of the written image.
 */
public class ImageScaleRequest {
    final File source;
    final File destination;
    int maxWidth;
    int maxHeight;
    boolean keepAspectRatio;

    public ImageScaleRequest(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setKeepAspectRatio(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
    }
}
