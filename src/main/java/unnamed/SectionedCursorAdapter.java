package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Cursor adapter that puts header rows between the cursor rows. buildSections gives each header's
 * list position with the data it shows; list positions after a header are one further from the
 * cursor position.
 */
public abstract class SectionedCursorAdapter extends CursorAdapter
{
	private SortedMap sections = new TreeMap();

	public SectionedCursorAdapter(Context context, Cursor cursor)
	{
		super(context, cursor, 0);
		if (cursor != null) sections = buildSections(cursor);
	}

	@Override
	public Cursor swapCursor(Cursor cursor)
	{
		sections = cursor == null ? new TreeMap() : buildSections(cursor);
		return super.swapCursor(cursor);
	}

	protected abstract SortedMap buildSections(Cursor cursor);

	protected abstract boolean isSectionPosition(int position);

	protected abstract View newSectionView(Context context, Object data, ViewGroup parent);

	protected abstract void bindSectionView(View sectionView, Context context, Object sectionData);

	/** Rows for which this is true show as selected. */
	protected abstract boolean isSelectableView(View view, Cursor cursor);

	public SortedMap getSections()
	{
		return sections;
	}

	@Override
	public int getCount()
	{
		return super.getCount() + sections.size();
	}

	/** Cursor position of a row: its list position less the headers placed before it. */
	private int cursorPosition(int position)
	{
		return position - sections.headMap(position).size();
	}

	@Override
	public Object getItem(int position)
	{
		return isSectionPosition(position) ? sections.get(position) : super.getItem(cursorPosition(position));
	}

	@Override
	public long getItemId(int position)
	{
		return isSectionPosition(position) ? 0 : super.getItemId(cursorPosition(position));
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return !isSectionPosition(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (isSectionPosition(position))
		{
			Object data = sections.get(position);
			View view = convertView != null ? convertView : newSectionView(mContext, data, parent);
			bindSectionView(view, mContext, data);
			return view;
		}

		View view = super.getView(cursorPosition(position), convertView, parent);
		view.setSelected(isSelectableView(view, getCursor()));
		return view;
	}
}
