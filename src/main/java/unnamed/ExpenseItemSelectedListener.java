/*
 * Reloads the previous-expense choices whenever another item is picked in the watched spinner,
 * passing the picked row id to ExpenseEditorFragment.loadPreviousExpenses.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class ExpenseItemSelectedListener implements AdapterView.OnItemSelectedListener {
    
    final ExpenseEditorFragment fragment;
    
    
    public ExpenseItemSelectedListener(ExpenseEditorFragment parent){
        this.fragment = parent;
    }
    
    
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        
        ExpenseEditorFragment.loadPreviousExpenses(fragment, id);
        
    }

    /**
     * Clearing the selection keeps whatever previous expenses were last loaded.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //Do nothing
    }
    
    
}
