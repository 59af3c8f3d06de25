package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;

import com.elvedex.android.monicar.core.content.provider.ExpenseTypesProvider;

class DeleteExpenseTypeConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final DeleteExpenseTypeClickListener deleteTarget;
	
	DeleteExpenseTypeConfirmListener(DeleteExpenseTypeClickListener clickListener)
	{
		deleteTarget = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button)
	{
		// Deletes the id captured when the row was bound, through the provider URI with that id
		// appended. The confirmation's other button leaves the type untouched.
		if (button == DialogInterface.BUTTON_POSITIVE)
		deleteTarget.binder.listFragment.getActivity()
						.getContentResolver()
							.delete(ContentUris.withAppendedId(ExpenseTypesProvider.contentUri, deleteTarget.expenseTypeId), 
										null, 
										null);
	}

}
