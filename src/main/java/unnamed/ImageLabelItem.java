/*
 * Pairs a drawable resource id with a label for ImageSpinnerAdapter; toString shows both. The
 * owner is only stored.
 */
package unnamed;

public class ImageLabelItem
{
	final ImageSpinnerAdapter owner;

	public int imageResource;
	public String label;

	public ImageLabelItem(ImageSpinnerAdapter owner, int imageResource, String label)
	{
		this.owner = owner;

		this.imageResource = imageResource;
		this.label = label;
	}

	public String toString()
	{
		return "Image : " + imageResource + " label : " + label;
	}
}
