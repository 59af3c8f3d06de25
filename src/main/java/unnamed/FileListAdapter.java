/*
 * List adapter for the picker that lets each row grow to fit its text. Any row whose view is a
 * TextView gets wrap-content height and no ellipsis, so long file names wrap onto more lines
 * instead of being cut off.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class FileListAdapter extends ArrayAdapter
{
	final FilePickerDialog owner;

	FileListAdapter(FilePickerDialog owner, Context context, int textViewResourceId, int textView, List objects)
	{
		super(context, textViewResourceId, textView, objects);
		this.owner = owner;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);

		if(view instanceof TextView)
		{
			TextView tv = (TextView)view;
			tv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			tv.setEllipsize(null);
		}

		return view;
	}
}
