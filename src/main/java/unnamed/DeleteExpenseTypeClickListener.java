/*
 * Asks before deleting an expense type: a click shows a confirm dialog, whose listener gets this
 * object to read the fragment and the id captured at binding.
 */
package unnamed;

import android.view.View;

class DeleteExpenseTypeClickListener implements View.OnClickListener
{
	final ExpenseTypeViewBinder binder;
	
	final long expenseTypeId;
	
	DeleteExpenseTypeClickListener(ExpenseTypeViewBinder binder, long expenseTypeId)
	{
		this.binder = binder;
		this.expenseTypeId = expenseTypeId;
	}
	
	@Override
	public void onClick(View view)
	{
		Dialogs.confirm(binder.listFragment.getActivity(), 
				StringIds.ConfirmDelExpenseType, 
				new DeleteExpenseTypeConfirmListener(this))
				.show();
	}
}
