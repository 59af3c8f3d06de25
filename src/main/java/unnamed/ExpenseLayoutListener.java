/*
 * Positions the expense list's overlay after layout, placing it 10 pixels above the top of the
 * content view found in the given layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.elvedex.android.monicar.core.app.ExpenseList;

public class ExpenseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    final ExpenseList list;
    final FrameLayout layout;
    
    public ExpenseLayoutListener(ExpenseList list, FrameLayout layout){
        
        this.list = list;
        this.layout = layout;
        
    }
    
    
    @Override
    public void onGlobalLayout() {
        
        View content = layout.findViewById(android.R.id.content);
                
        ExpenseList.getOverlayView(list).setY(content.getY() - 10);
                
        // Removing itself from the overlay's observer stops the repositioning from running on
        // later layouts.
        ExpenseList.getOverlayView(list).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        
    }

}
