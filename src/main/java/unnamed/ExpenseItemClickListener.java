/*
 * Remembers which suggestion was picked in the service-center input by storing the picked row id
 * as a Long tag on that input; ExpenseKeyListener resets the tag to 0 when text is typed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class ExpenseItemClickListener implements AdapterView.OnItemClickListener {
    
    final ExpenseEditorFragment fragment;
    
    
    public ExpenseItemClickListener(ExpenseEditorFragment parent){
        this.fragment = parent;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        ExpenseEditorFragment.getServiceCenterInput(fragment).setTag(Long.valueOf(id));
        
    }
    
}
