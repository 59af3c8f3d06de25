/*
 * Opens the driver editor for the tapped row by passing the owning list and the adapter's row id
 * to DriverList.openEditorFor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.android.monicar.core.app.DriverList;

public class DriverItemClickListener implements AdapterView.OnItemClickListener {
    
    final DriverList list;
    
    
    public DriverItemClickListener(DriverList list){
        this.list = list;
    }
    
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        DriverList.openEditorFor(list, id);
        
    }

}
