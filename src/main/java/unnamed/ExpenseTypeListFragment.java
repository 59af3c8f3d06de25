/*
 * Lists all expense types in a single-choice list fed by a CursorLoader. The loader is started in
 * onActivityCreated after the adapter exists, and each cursor it delivers is swapped into that
 * adapter. Row binding goes to ExpenseTypeViewBinder, which keeps a reference back to this
 * fragment for its activity and delete actions. A tap opens the editor, except for the lowest ids,
 * which only get a warning.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.elvedex.android.monicar.core.content.provider.ExpenseTypesProvider;

public class ExpenseTypeListFragment extends ListFragment implements 
																	LoaderManager.LoaderCallbacks
{
	private SimpleCursorAdapter expenseTypeAdapter;
	
	@Override
	public Loader onCreateLoader(int id, Bundle params)
	{
		// Rows are ordered by etype_left and then by name, and the binder relies on this order to
		// show children indented under their root.
		Loader loader = new CursorLoader(getActivity(), ExpenseTypesProvider.contentUri, 
				ExpenseTypesProvider.defaultProjection, 
				null, 
				null, 
				"etype_left ASC, etype_name ASC");
		return loader;
	}
	
	@Override
	public void onLoaderReset(Loader loader)
	{
		// The adapter must drop the old cursor here, because the loader is about to close it.
		expenseTypeAdapter.swapCursor(null);
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object cursor)
	{
		swapCursor(loader, (Cursor) cursor);
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		Activity activity = getActivity();
		
		setEmptyText(getResources().getString(StringIds.NoExpenseTypeFound));
		
		setHasOptionsMenu(true);
		
		// Indicate that the list is loading, till setListShown() is not called
		setListShown(false);
		
		setupAdapter(activity);				
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Loader id 0 is the only loader. If a loader with that id already exists, initLoader
		// reuses it and redelivers its last cursor.
		getLoaderManager().initLoader(0, null, this);
	}
	
	public void swapCursor(Loader loader, Cursor cursor)
	{
		expenseTypeAdapter.swapCursor(cursor);
	}
	
	@Override
	public void onListItemClick(ListView list, View view, int position, long id)
	{
		// Ids 10 and below get the not-editable warning instead of the editor; the binder uses the
		// same cut-off for delete.
		if (id > 10)
		{
			((BaseVehicleModel) getActivity().getApplicationContext())
								.getVehicleItem().openExpenseTypeEditor(getActivity(), id);
		}
		else
		{
			Toast.makeText(getActivity(), StringIds.WarnRootExpenseTypeNotEditable, Toast.LENGTH_LONG)
						.show();
		}
	}
	
	private void setupAdapter(Context context)
	{
		final int[] VIEWS  =	{		
								ViewIdResources.etypeName,
								ViewIdResources.etypeCount
								};
		
		final String[] FROM = {
								"etype_name",
								"count"
								};
		
		// The adapter starts without a cursor until the loader delivers one. Flags 0 adds no
		// content observer, so refreshes come only from the loader.
		expenseTypeAdapter = new SimpleCursorAdapter(context, 
											Layouts.expensetype_list_item, 
											null, 
											FROM, 
											VIEWS, 
											0);
		
		// The binder handles the name and count columns itself; any other column is left to the
		// adapter's default binding.
		expenseTypeAdapter.setViewBinder(new ExpenseTypeViewBinder(this));
			
		setListAdapter(expenseTypeAdapter);
	}

}
