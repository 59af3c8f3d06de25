/*
 * Adds a full bitmap, a thumbnail and a selected flag to BaseItem.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageEntry extends BaseItem
{
	Bitmap fullImage;
	Bitmap thumbnail;
	boolean selected;
}
