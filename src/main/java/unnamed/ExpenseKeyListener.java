/*
 * Watches the service-center input for key presses and text edits and resets its tag to 0 on each,
 * so a stored picked id does not outlive manual typing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class ExpenseKeyListener implements View.OnKeyListener, TextWatcher {

    final ExpenseEditorFragment fragment;
    
    
    
    public ExpenseKeyListener(ExpenseEditorFragment parent){
        this.fragment = parent;
    }
    
    
    /**
     * Returning false lets the input still handle the key, so typing works as usual.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        
        ExpenseEditorFragment.getServiceCenterInput(fragment).setTag(Long.valueOf(0));
        
        return false;
        
    }

    /**
     * Only afterTextChanged acts; the other watcher callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Same reset for typed text; a pick from the list sets its id after this.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ExpenseEditorFragment.getServiceCenterInput(fragment).setTag(Long.valueOf(0));
    }

}
