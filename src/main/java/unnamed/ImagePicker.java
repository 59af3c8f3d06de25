package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Intents that take a photo or pick an image, and the file path of a picked image.
 */
public class ImagePicker {

    /**
     * The file path of a file: or media content: URI, or null when it has none.
     */
    public static String getPath(ContentResolver resolver, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String path = null;
        Cursor cursor = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }

    /**
     * The camera writes the photo into out, shared through the app's file provider.
     */
    public static Intent cameraIntent(Context context, File out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", out));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent galleryIntent(boolean allowMultiple, boolean localOnly) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly);
        return intent;
    }
}
