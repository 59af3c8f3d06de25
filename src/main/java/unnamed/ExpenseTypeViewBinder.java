/*
 * Binds one expense-type row from the cursor, reading the id, depth, name and count by fixed
 * column indexes 0, 2, 1 and 5. The name cell tags the row with its id and sets the indent and
 * text style by depth. The count cell shows the usage count and decides whether the row gets a
 * delete icon wired to DeleteExpenseTypeClickListener.
 */
package unnamed;

import android.database.Cursor;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import cw.CTextView;

class ExpenseTypeViewBinder implements SimpleCursorAdapter.ViewBinder
{
	final ExpenseTypeListFragment listFragment;
	
	ExpenseTypeViewBinder(ExpenseTypeListFragment fragment)
	{
		listFragment = fragment;
	}
	
	@Override
	public boolean setViewValue(View view, Cursor cursor, int column)
	{
		CTextView textView = (CTextView) view;
		int depth = cursor.getInt(2);
		long expenseTypeId = cursor.getLong(0);
		
		switch (column)
		{
			// Both branches set the font, size and padding, because list rows are recycled and
			// would otherwise keep the style of a row with a different depth.
			case 1 :
			{
				((View)textView.getParent()).setTag(new Long(expenseTypeId));
				
				if (depth == 1)
				{
					textView.setFont(12);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					// Depth-1 rows are indented by 17dp converted to pixels, so they sit under
					// their root.
					textView.setPadding(IdParser.dpToPx(listFragment.getActivity(), 17), 0, 0, 0);
				}
				else
				{
					textView.setFont(5);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					textView.setPadding(0, 0, 0, 0);
				}
				textView.setText(cursor.getString(column));
				return true;
			}
			case 5 :
			{
				int eTypeCount = cursor.getInt(column);
				// The delete icon is taken to be child 1 of the row layout that holds the count
				// view.
				ImageView deleteIcon = (ImageView) 
									((ViewGroup)(view.getParent())).getChildAt(1);
				
				// Delete is offered only for a type with a count of 0 and an id above 10. For
				// example, id 15 with count 3 gets a hidden and disabled icon with no listener.
				if (eTypeCount == 0 && expenseTypeId > 10)
				{
					deleteIcon.setEnabled(true);
					deleteIcon.setVisibility(View.VISIBLE);
					deleteIcon.setOnClickListener(
									new DeleteExpenseTypeClickListener(this, expenseTypeId));
				}
				else
				{
					deleteIcon.setEnabled(false);
					deleteIcon.setVisibility(View.INVISIBLE);
					deleteIcon.setOnClickListener(null);
				}
				
				// A count of 0 shows nothing, and 3 shows "(3)".
				textView.setText(eTypeCount == 0 ? null : "(" + eTypeCount + ")");
				return true;
			}
			default :
				return false;
		}		
	}
}
