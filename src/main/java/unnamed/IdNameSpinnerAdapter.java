/*
 * Spinner adapter over IdNamePair items that inflates its own rows and shows each item's name.
 * fromCursor can put a blank entry with id 0 first and an extra entry with id -1 last. It also
 * records the row marked by a flag column, which the adapter only stores for callers to read.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IdNameSpinnerAdapter extends IdNameArrayAdapter
{
	private int selectedPosition = 0;

	private boolean hasPlaceholder = false;

	private int dropDownResource = 0;
	private int viewResource = 0;

	private LayoutInflater inflater;

	public IdNameSpinnerAdapter(Context context, IdNamePair[] objects)
	{
		// Layout 0 is passed to the base class because createView inflates the rows itself.
		super(context, 0, objects);

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		dropDownResource = android.R.layout.simple_spinner_dropdown_item;
		viewResource = android.R.layout.simple_spinner_item;
	}

	public IdNameSpinnerAdapter(Context context, IdNamePair[] objects, int selectedPosition)
	{
		this(context, objects);

		this.selectedPosition = selectedPosition;
	}

	public static IdNameSpinnerAdapter fromCursor(Context context, Cursor data, int colId, int colName, int colSelected, boolean addNull, String extraItemString)
	{
		IdNamePair[] entries = null;

		int selectedItemPosition = 0;
		int dataCount = (data == null) ? 0 : data.getCount();

		// An empty or null cursor forces the blank entry, so the adapter always has at least one
		// item.
		if(dataCount == 0)
			addNull = true;

		// For example, 3 rows, addNull false and an extra string give 0 + 3 + 1 = 4 slots: the
		// rows at 0 to 2 and the extra at 3.
		entries = new IdNamePair[(addNull ? 1 : 0) + dataCount + (extraItemString == null ? 0 : 1)];

		int pos = 0;

		if(addNull)
			entries[pos++] = new IdNamePair(0L, "");

		if(dataCount > 0)
		{
			data.moveToPosition(-1);

			while(data.moveToNext())
			{
				entries[pos] = new IdNamePair(data.getLong(colId), data.getString(colName));

				// A colSelected of -1 turns this off. If several rows are flagged, the last one
				// wins, and positions count the blank entry.
				if(colSelected > -1 && data.getInt(colSelected) > 0)
					selectedItemPosition = pos;

				++pos;
			}
		}

		if(extraItemString != null)
		{
			entries[pos++] = new IdNamePair(-1L, extraItemString);
		}

		return new IdNameSpinnerAdapter(context, entries, selectedItemPosition);
	}

	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	@Override
	public void setDropDownViewResource(int resource)
	{
		this.dropDownResource = resource;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return createView(position, convertView, parent, dropDownResource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return createView(position, convertView, parent, viewResource);
	}

	private View createView(int position, View convertView, ViewGroup parent, int res)
	{
		View view;
		TextView tv;

		if(convertView == null)
		{
			view = inflater.inflate(res, parent, false);
		}
		else
		{
			view = convertView;
		}

		// The row's root view must itself be a TextView.
		tv = (TextView)view;

		IdNamePair item = (IdNamePair)getItem(position);

		if(item != null)
		{
			tv.setText(item.name);
		}

		return view;
	}
}
