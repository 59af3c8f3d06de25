/*
 * Shrinks an image to fit a request's maximum size and writes it as JPEG, off the UI thread.
 * doInBackground decodes a sampled bitmap, scales it and writes it. onPostExecute then tells the
 * listener on the UI thread, even when nothing could be decoded or written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the source image, reduced to fit the request's maximum size, to the destination file as
 * JPEG, then tells the listener.
 */
public class ImageScaleTask extends AsyncTask<ImageScaleRequest, Void, Void> {
    private final ImageScaleListener listener;

    public ImageScaleTask(ImageScaleListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(ImageScaleRequest... requests) {
        // Only the first request is used.
        ImageScaleRequest request = requests[0];
        Bitmap bitmap = BitmapUtils.decodeSampled(request.source, request.maxWidth, request.maxHeight);
        if (bitmap == null) return null;

        // Each factor is capped at 1, so the image is never enlarged. A 2000x1000 image with a
        // 800x800 limit gives 0.4 and 0.8. With keepAspectRatio both become 0.4, giving 800x400;
        // without it the result is 800x800.
        float scaleX = Math.min(1f, (float) request.maxWidth / bitmap.getWidth());
        float scaleY = Math.min(1f, (float) request.maxHeight / bitmap.getHeight());
        if (request.keepAspectRatio) scaleX = scaleY = Math.min(scaleX, scaleY);
        // Math.max keeps each side at least one pixel.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scaleX)),
                Math.max(1, Math.round(bitmap.getHeight() * scaleY)), true);
        try {
            FileOutputStream out = new FileOutputStream(request.destination);
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Logger.log("ImageScaleTask", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onComplete();
    }
}
