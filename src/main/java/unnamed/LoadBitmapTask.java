package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cw.PickedImageView;

/**
 * Decodes a bitmap in the background and shows it in the target view.
 */
public class LoadBitmapTask extends AsyncTask<BitmapLoadRequest, Void, Bitmap> {
    private final ImageView target;
    private final PickedImageView owner;
    private final LoadBitmapListener listener;

    /**
     * listener may be null.
     */
    public LoadBitmapTask(ImageView target, PickedImageView owner, LoadBitmapListener listener) {
        this.target = target;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onLoadStarted();
    }

    @Override
    protected Bitmap doInBackground(BitmapLoadRequest... requests) {
        BitmapLoadRequest request = requests[0];
        if (request.data != null) {
            return BitmapFactory.decodeByteArray(request.data, 0, request.data.length);
        }
        return BitmapUtils.loadThumbnail(request.file, request.maxSize, request.maxSize);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // PickedImageView learns through setImageBitmap that its bitmap has been loaded.
        if (bitmap != null) target.setImageBitmap(bitmap);
        if (listener != null) listener.onLoadFinished();
    }
}
