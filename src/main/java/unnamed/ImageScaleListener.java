package unnamed;

/**
 * Told on the UI thread once an ImageScaleTask has written its image.
 */
public interface ImageScaleListener {
    void onComplete();
}
