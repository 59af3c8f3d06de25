/*
 * Spinner adapter whose rows each show an image and a label, built from parallel arrays of image
 * resource ids and labels. getView and getDropDownView both inflate or reuse a row through
 * createItemView, which fills its image and text views. Each then sets the visibility of the row's
 * second child.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageSpinnerAdapter extends ArrayAdapter
{
	private int dropDownResource = 0;
	private int viewResource = 0;

	private int viewTextVisibility = View.VISIBLE;
	private int dropDownTextVisibility = View.VISIBLE;

	public ImageSpinnerAdapter(Context ct, int[] imageResId, String[] labels)
	{
		super(ct, LayoutIds.spinner_image_item);

		// Items pair up by index, so imageResId needs at least as many entries as labels.
		for(int i = 0, count = labels.length; i < count; ++i)
			add(new ImageLabelItem(this, imageResId[i], labels[i]));

		dropDownResource = LayoutIds.spinner_image_dropdown_item;
		viewResource = LayoutIds.spinner_image_item;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		LinearLayout view = (LinearLayout)createItemView(dropDownResource, position, convertView, parent);

		// Row layouts need a LinearLayout root, and child 1 is the view that gets shown or hidden.
		view.getChildAt(1).setVisibility(dropDownTextVisibility);

		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LinearLayout view = (LinearLayout)createItemView(viewResource, position, convertView, parent);

		view.getChildAt(1).setVisibility(viewTextVisibility);

		return view;
	}

	@Override
	public void setDropDownViewResource(int resource)
	{
		this.dropDownResource = resource;
	}

	private View createItemView(int resource, int position, View convertView, ViewGroup parent)
	{
		View view;

		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(resource, parent, false);
		}
		else
		{
			view = convertView;
		}

		ImageLabelItem curItem = (ImageLabelItem)getItem(position);

		((ImageView)view.findViewById(ViewIds.image)).setImageResource(curItem.imageResource);
		((TextView)view.findViewById(ViewIds.text)).setText(curItem.label);

		return view;
	}
}
