/*
 * Edits one expense type in a dialog, or creates a new one when the "expenseTypeId" argument is
 * missing or 0. onCreateDialog builds the dialog with Cancel and Validate buttons, and Validate is
 * routed back to onClick here. onCreateView fills the parent spinner with root types only, and in
 * edit mode preloads the name and current parent. onClick then inserts or updates through the
 * expense types provider. The parentId field links the two: it keeps the parent as loaded, so that
 * a save can tell whether the user changed it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;

import com.elvedex.android.monicar.core.content.provider.ExpenseTypesProvider;

/**
 * An expenditure type editor. You can create a new expenditure or edit an existing one.
 */
public class ExpenseTypeEditorDialog extends ViewDialogFragment 
											implements android.content.DialogInterface.OnClickListener
{
	private EditText nameEdit;
	private Spinner parentSpinner;
	/**
	 * 0 means create mode, and any positive value is the row being edited.
	 */
	private long expenseTypeId;
	/**
	 * Parent as loaded. It stays 0 for a new type, for a root, or when the row was not found.
	 */
	private long parentId;
	private IdNameSpinnerAdapter parentAdapter;
	
	public ExpenseTypeEditorDialog()
	{
		
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceSate)
	{
		AlertDialog  dialog = new   AlertDialog.Builder(getActivity())
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(StringIds.Validate, this)
				.create();
		
		// The title feature has to be requested before the dialog's content is installed, so it is
		// set right after create() and before the dialog is returned.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(Layouts.expensetype_editor, null, false);
		
		expenseTypeId = getArguments().getLong("expenseTypeId", 0);
		parentId = 0;
				
		nameEdit = (EditText) view.findViewById(ViewIdResources.name);
		parentSpinner = (Spinner) view.findViewById(ViewIdResources.parent);
		
		// Only depth-0 types are offered as parents, sorted by name, and fromCursor reads the id
		// from column 0 and the name from column 1.
		Cursor expenseTypeRoots = getActivity().getContentResolver()
						.query(ExpenseTypesProvider.contentUri, 
									new String[]{	"etype_id", 
													"etype_name" }, 
									"etype_depth=0", 
									null, 
									"etype_name ASC");
		
		parentAdapter = IdNameSpinnerAdapter.fromCursor(getActivity(), expenseTypeRoots, 
				0, 1, 0, true, 
				null);
		parentSpinner.setAdapter(parentAdapter);
		
		if (expenseTypeId > 0)
		{
			// The row is selected by appending the id to the provider URI. If the cursor is empty,
			// the name and spinner keep their defaults and parentId stays 0.
			Cursor expenseType = getActivity().getContentResolver()
						.query(Uri.withAppendedPath(ExpenseTypesProvider.contentUri, String.valueOf(expenseTypeId)), 
								ExpenseTypesProvider.treeProjection, 
								null, 
								null, 
								"etype_name ASC");
			
			if (expenseType.moveToFirst())
			{
				// Column 6 of treeProjection is read as the parent id; the spinner selection is
				// only set when the row exists. For a root (depth 0) that column holds the root
				// before it, so a root keeps no parent.
				parentId = expenseType.getInt(2) == 0 ? 0 : expenseType.getLong(6);
				nameEdit.setText(expenseType.getString(1));
				parentSpinner.setSelection(parentAdapter.positionForId(parentId));
			}
			expenseType.close();
		}
		
		return view;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			long newRecordId = 0;
			long newParentId = parentSpinner.getSelectedItemId();
			
			ContentValues values = new ContentValues();
			values.put("etype_name", nameEdit.getText().toString());
			// A new type always sends its parent. An edit sends it only when the selection moved:
			// for example, loaded parent 12 with 12 still selected writes just the name.
			if ((expenseTypeId > 0 && parentId != newParentId) || expenseTypeId == 0)
			{
				values.put("parentId", newParentId);
			}
				
			try
			{
				if (expenseTypeId == 0)
				{
					Uri uri = getActivity().getContentResolver().insert(ExpenseTypesProvider.contentUri, values);
					if (uri != null)
					{
						// The new id is the URI's last segment, so ".../42" gives 42.
						newRecordId = IdParser.parseLong(uri.getLastPathSegment());
					}
				}
				else
				{
					// update returns how many rows were changed, not an id, so 0 rows updated
					// counts as a failure below.
					newRecordId = getActivity().getContentResolver()
							.update(ContentUris.withAppendedId(ExpenseTypesProvider.contentUri, expenseTypeId), values, null, null);
				}
			}
			finally
			{
				// The finally block also runs when insert or update throws, so the warning shows
				// before the exception goes on.
				if (newRecordId <= 0)
				{
					Dialogs.message(getActivity(), StringIds.WarnDatabaseError).show();
				}
			}
		}
	}

}
