/*
 * Decodes image files at reduced memory cost, crops them into thumbnails and encodes bitmaps as
 * PNG bytes. decodeSampled reads the file twice: first for its dimensions only, then with a
 * power-of-two sample size chosen by computeInSampleSize. loadThumbnail decodes toward 800x600,
 * center-crops the result through ThumbnailUtils and recycles the intermediate bitmap. Failures
 * are logged and returned as null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
    public static byte[] toPngBytes(Bitmap bitmap, int qualityPercent) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, qualityPercent, out);
        return out.toByteArray();
    }

    public static Bitmap loadThumbnail(File fromFile, int thumbnailWidth, int thumbnailHeigth) {
        Bitmap bitmap = decodeSampled(fromFile, 800, 600);
        if (bitmap == null) {
            Logger.error("BitmapUtils", "Unable to decode stream " + (fromFile == null ? "NULL" : fromFile.getAbsolutePath()));
            return null;
        }
        Bitmap thumbnailBitmap = extractThumbnail(bitmap, thumbnailWidth, thumbnailHeigth);
        bitmap.recycle();
        return thumbnailBitmap;
    }

    public static Bitmap extractThumbnail(Bitmap bitmap, int thumbnailWidth, int thumbnailHeight) {
        return ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay above the request.
     * Example: a 4000x3000 image with an 800x600 request has halves 2000x1500, so 2000>800 and
     * 1500>600 give 2, then 1000>800 and 750>600 give 4, then 500 fails. The result is 4, and the
     * decode comes out at 1000x750. An image no larger than the request in both dimensions keeps
     * 1.
     */
    public static int computeInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampled(File fromFile, int reqWidth, int reqHeight) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode the first decode fills outWidth and outHeight without allocating
        // pixels, and its null result is discarded.
        options.inJustDecodeBounds = true;
        try {
            decodeFromFile(fromFile, options);
            options.inSampleSize = computeInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bitmap = decodeFromFile(fromFile, options);
        } catch (FileNotFoundException e) {
            Logger.error("BitmapUtils", "File not found ! " + (fromFile == null ? "NULL" : fromFile.getAbsolutePath()));
            bitmap = null;
        }
        return bitmap;
    }

    private static Bitmap decodeFromFile(File fromFile, BitmapFactory.Options options) throws FileNotFoundException {
        // Each pass opens a new stream because the earlier decode consumed the last one; finally
        // closes it even when decoding throws.
        FileInputStream in = new FileInputStream(fromFile);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
