/*
 * On a long press, asks for confirmation before deleting the pressed driver; the delete itself is
 * done by DriverDeleteConfirmListener with the row id captured here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.android.monicar.core.app.DriverList;

public class DriverItemLongClickListener implements AdapterView.OnItemLongClickListener {
    
    final DriverList list;
    
    
    
    public DriverItemLongClickListener(DriverList list){
        this.list = list;
    }
    
    
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        
        Dialogs.confirm(list, StringIds.ConfirmDelDriver, new DriverDeleteConfirmListener(this, id)).show();
        
        // Returning true consumes the long press so no regular click follows.
        return true;
        
    }
    
}
