package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class ExpenseKeyListener implements View.OnKeyListener {

    final ExpenseEditorFragment fragment;
    
    
    
    public ExpenseKeyListener(ExpenseEditorFragment parent){
        this.fragment = parent;
    }
    
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        
        // Any key in the input resets the tag to 0, so typed text no longer claims a picked id.
        // Returning false lets the key reach the input.
        ExpenseEditorFragment.getServiceCenterInput(fragment).setTag(Long.valueOf(0));
        
        return false;
        
    }

}
