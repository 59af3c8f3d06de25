/*
 * Spinner adapter over SpinnerItem rows whose names are indented by depth, so a tree can be shown
 * as a flat list. The closed spinner uses the platform simple_spinner_item layout and the
 * drop-down uses nestedset_item. Both go through bindItem, which hands the row to a
 * SpinnerItemBinder when one is set.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class IndentedSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
{
	private LayoutInflater inflater;
	private SpinnerItem[] items;
	private SpinnerItemBinder itemBinder;

	public Object getItem(int position)
	{
		return getItemAt(position);
	}

	public IndentedSpinnerAdapter(Context ct, SpinnerItem[] items)
	{
		inflater = (LayoutInflater)ct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemBinder = null;
		this.items = items;
	}

	/**
	 * Reads the "_id", "name" and "depth" columns by name, from the cursor's current position
	 * onward without rewinding. A null cursor gives a single blank item when addNull is set, and
	 * no items otherwise.
	 */
	public static IndentedSpinnerAdapter fromCursor(Context ct, Cursor c, boolean addNull)
	{
		SpinnerItem[] spinners = null;

		if(c == null)
		{
			if(addNull)
			{
				spinners = new SpinnerItem[1];
				spinners[0] = new SpinnerItem(0, "", 0);
			}
		}
		else
		{
			int count = c.getCount();
			int pos = 0;

			if(addNull)
			{
				pos = 1;
				spinners = new SpinnerItem[count + 1];
				spinners[0] = new SpinnerItem(0, "", 0);
			}
			else
			{
				spinners = new SpinnerItem[count];
			}

			while(c.moveToNext())
			{
				spinners[pos] = new SpinnerItem(c.getLong(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("name")), c.getInt(c.getColumnIndex("depth")));
				++pos;
			}
		}

		return new IndentedSpinnerAdapter(ct, spinners);
	}

	public void setItemBinder(SpinnerItemBinder binder)
	{
		itemBinder = binder;
	}

	public int getCount()
	{
		return (items != null) ? items.length : 0;
	}

	public SpinnerItem getItemAt(int position)
	{
		return (items != null) ? items[position] : null;
	}

	public long getItemId(int position)
	{
		return (items != null) ? items[position].id : 0;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		if(view == null)
		{
			view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		}

		bindItem(view, getItemAt(position));

		return view;
	}

	public View getDropDownView(int position, View view, ViewGroup parent)
	{
		if(view == null)
		{
			view = inflater.inflate(LayoutIds.nestedset_item, parent, false);
		}
		
		bindItem(view, getItemAt(position));

		return view;
	}

	public int positionForId(long id)
	{
		int count = this.getCount();
		int i = 0;

		while(i < count)
		{
			if(this.getItemId(i) == id)
				break;

			++i;
		}

		// When no id matches, the result equals getCount(), one past the last position.
		return i;
	}

	private void bindItem(View view, SpinnerItem item)
	{
		if(itemBinder == null)
		{
			final StringBuilder sb = new StringBuilder();
			final int depth = item.depth;

			// Indents by four spaces per level, so depth 2 and "Tires" show as eight spaces then
			// "Tires". The view must be a TextView here.
			for(int i = 0; i < depth; ++i)
				sb.append("    ");

			sb.append(item.name);

			((TextView)view).setText(sb.toString());
		}
		else
		{
			itemBinder.bindView(view, item);
		}
	}

}
