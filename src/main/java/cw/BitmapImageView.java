package cw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import unnamed.VehicleType;

/**
 * ImageView that shows a picture from a file or from stored bytes, and an icon when there is none.
 */
public class BitmapImageView extends ImageView {

	private int	defaultImageResId;

	public BitmapImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDefaultImageResId(int resId) {
		defaultImageResId = resId;
	}

	/**
	 * Shows the picture in the file, or the default image when the file is missing or unreadable.
	 */
	public void loadImage(File file) {
		Bitmap bitmap = file != null && file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
		if (bitmap == null)
			setImageResource(defaultImageResId);
		else
			setImageBitmap(bitmap);
	}

	/**
	 * Shows the encoded picture, or the icon of the vehicle type when it cannot be decoded.
	 */
	public void loadImage(byte[] data, int vehicleType) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null)
			setImageResource(VehicleType.fromCode(vehicleType).getIconRes());
		else
			setImageBitmap(bitmap);
	}
}
