/*
 * ArrayAdapter of IdNamePair items that reports each pair's id as the item id and can look up an
 * item's position by id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.ArrayAdapter;

public class IdNameArrayAdapter extends ArrayAdapter
{
	public IdNameArrayAdapter(Context context, int layout, int component, IdNamePair[] objects)
	{
		super(context, layout, component, objects);
	}

	public IdNameArrayAdapter(Context context, int layout, IdNamePair[] objects)
	{
		super(context, layout);
		if(objects != null)
			addAll(objects);
	}

	/**
	 * Reads column 0 as the id and column 1 as the name. moveToPosition(-1) rewinds the cursor, so
	 * every row is read wherever it stood. If the cursor is null, the NullPointerException is
	 * rethrown as an IllegalArgumentException.
	 */
	public static IdNameArrayAdapter fromCursor(Context ct, Cursor c, int layout, int component)
	{
		IdNamePair[] ents;

		try
		{
			int i = 0;
			ents = new IdNamePair[c.getCount()];
			c.moveToPosition(-1);

			while(c.moveToNext())
			{
				ents[i++] = new IdNamePair(c.getLong(0), c.getString(1));
			}
		}
		catch(NullPointerException e)
		{
			throw new IllegalArgumentException("Woow !!! cursor seems to be null !!!", e);
		}

		return new IdNameArrayAdapter(ct, layout, component, ents);
	}

	public long getItemId(int position)
	{
		IdNamePair item = (IdNamePair)getItem(position);

		return item == null ? 0L : item.id;
	}

	public int positionForId(long id)
	{
		int i = 0;
		int count = this.getCount();

		while(i < count)
		{
			if(this.getItemId(i) == id)
			{
				return i;
			}
			else
			{
				i++;
			}
		}

		// If no item matches, the result is also 0, the same as the first position.
		return 0;
	}
}
