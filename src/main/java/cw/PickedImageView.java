/*
 * Image view that loads its picture in the background with LoadBitmapTask, either from a file
 * scaled by thumbSize or from thumbnail bytes, and remembers the file for later lookup. The shown
 * bitmap is tracked only through a weak reference, and each new bitmap recycles the previous one.
 * The loadingFile flag lets setImageBitmap tell a bitmap from setImageData apart from one set by
 * other callers, which raises bitmapSetExternally.
 */
package cw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.BitmapUtils;
import unnamed.Logger;
import unnamed.BitmapLoadRequest;
import unnamed.LoadBitmapTask;
import unnamed.LoadBitmapListener;

public class PickedImageView extends ImageView {

	private int						thumbSize				= 192;
	private LoadBitmapListener		loadBitmapListener;
	private WeakReference<Bitmap>	bitmapRef;
	private boolean					bitmapSetExternally		= false;
	private File					imageFile;
	private boolean					loadingFile				= false;
	private int defaultImageRes;

	public PickedImageView(Context context) {
		super(context);
	}

	public PickedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PickedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @see #setImageBitmap(Bitmap)
	 */
	public boolean isManualBitmap() {
		return bitmapSetExternally;
	}

	public byte[] getThumb() {
		Bitmap b = null;

		// Only a bitmap still on screen counts: a cleared picture (setImageResource) gives none.
		if (bitmapRef != null && getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) getDrawable()).getBitmap() == bitmapRef.get())
			b = bitmapRef.get();

		// The thumbnail is encoded as PNG at quality 100, or null when no tracked bitmap is shown.
		return b != null ? BitmapUtils.toPngBytes(bitmapRef.get(), 100) : null;
	}

	public String getFullSizeImageFilename() {
		return imageFile != null ? imageFile.getName() : null;
	}
	
	public File getFullSizeImageFile(){
		return imageFile != null? imageFile : null;
	}

	public void setDefaultImageRes(int defaultImageRes) {
		this.defaultImageRes = defaultImageRes;
	}

	public void setImageData(File originalFile, byte[] thumbData) {
		imageFile = originalFile;

		// Marks the next setImageBitmap call as coming from this load, so that call resets the
		// flag instead of flagging a manual bitmap; unlike setImageFile, no listener is passed.
		loadingFile = true;

		LoadBitmapTask lbt = new LoadBitmapTask(
				this, this, null);

		lbt.execute(new BitmapLoadRequest(thumbData));
	}

	public void setImagePathName(String filename) {
		setImageFile(new File(filename));
	}

	public void setImageFile(File f) {
		imageFile = f;
		// Only an existing regular file is loaded; otherwise imageFile is reset to null, so both
		// file getters return null.
		if (imageFile.exists() && imageFile.isFile()) {
			Logger.log("PickedImageView", "[setImageFile] load bitmap ...");

			LoadBitmapTask loadBitmapTask = new LoadBitmapTask(this, this,
					loadBitmapListener);

			// The request carries thumbSize, 192 by default, along with the file.
			loadBitmapTask.execute(new BitmapLoadRequest(
					imageFile, thumbSize));
		} else {
			Logger.log("PickedImageView", "[setImageFile] file "
					+ (f == null ? " is NULL" : (f.getAbsoluteFile() + " " + (!f.exists() ? "does not exists !" : (f.isFile() ? "is a file" : "is not a file !")))));

			imageFile = null;
		}
	}

	/**
	 * espece de surchage de {@link ImageView#setImageBitmap(Bitmap)} sert simplement a
	 * détecter si cest appelé manuellement
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		// The bitmap that was shown before is recycled unless it is passed in again, so callers
		// must not keep using a bitmap they passed in earlier.
		if (bitmapRef != null) {
			Bitmap b = bitmapRef.get();
			if (b != null && b != bm)
				b.recycle();

			bitmapRef.clear();
		}

		bitmapRef = new WeakReference<Bitmap>(bm);
		super.setImageBitmap(bm);

		if (!loadingFile)
			bitmapSetExternally = true;
		else
			loadingFile = false;
	}

	public void setLoadBitmapListener(LoadBitmapListener loadBitmapListener) {
		this.loadBitmapListener = loadBitmapListener;
	}
}
