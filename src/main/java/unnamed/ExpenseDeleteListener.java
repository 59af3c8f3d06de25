/*
 * Handles the expense-delete confirmation for an expense editor: on the positive button it deletes
 * the edited expense by id and closes the host activity when exactly one row went away.
 */
package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;
import com.elvedex.android.monicar.core.content.provider.ExpensesProvider;

public class ExpenseDeleteListener implements DialogInterface.OnClickListener {
    
    final ExpenseEditorFragment fragment;
    
    
    
    public ExpenseDeleteListener(ExpenseEditorFragment fragment){
        this.fragment = fragment;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        if (which == DialogInterface.BUTTON_POSITIVE){
            
            // The resolver, expense id and host activity all come from static accessors on
            // ExpenseEditorFragment.
            int result = ExpenseEditorFragment.getContentResolver(fragment).delete(ContentUris.withAppendedId(ExpensesProvider.contentUri, ExpenseEditorFragment.getExpenseId(fragment)), null, null);
            
            // Any count other than 1, including 0 or -1, keeps the editor open and shows a delete
            // error.
            if (result == 1){
                
                ExpenseEditorFragment.getHostActivity(fragment).finish();
                
            }
            else {               
                
                Dialogs.message(ExpenseEditorFragment.getHostActivity(fragment), StringIds.WarnDelResultError).show();
                
            }
           
        }
        
    }

}
