// Replaces the crop activity of the cropimage library, which is not served: it crops the image
// named by "image-path" to the centred "aspectX":"aspectY" area, scales it to "outputX" x "outputY"
// when "scale" is set, writes it as JPEG to "outputPath" (or over the input) and returns RESULT_OK;
// an unreadable image returns RESULT_CANCELED.
package com.droid4you.util.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String input = intent.getStringExtra("image-path");
        String output = intent.hasExtra("outputPath") ? intent.getStringExtra("outputPath") : input;
        int result = RESULT_CANCELED;
        Bitmap source = input != null ? BitmapFactory.decodeFile(input) : null;
        if (source != null) {
            int aspectX = intent.getIntExtra("aspectX", 0);
            int aspectY = intent.getIntExtra("aspectY", 0);
            int width = source.getWidth();
            int height = source.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                if (width * aspectY > height * aspectX) {
                    width = height * aspectX / aspectY;
                } else {
                    height = width * aspectY / aspectX;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            int outputX = intent.getIntExtra("outputX", 0);
            int outputY = intent.getIntExtra("outputY", 0);
            if (intent.getBooleanExtra("scale", false) && outputX > 0 && outputY > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
            }
            try {
                FileOutputStream out = new FileOutputStream(output);
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                result = RESULT_OK;
            } catch (IOException e) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }
}
