/*
 * Runs when the user answers the delete-driver confirmation: on the positive button it deletes the
 * driver row by id through the owning list's content resolver and reports failures in a message
 * dialog.
 */
package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;

import com.elvedex.android.monicar.core.content.provider.DriversProvider;

class DriverDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DriverItemLongClickListener owner;
    final long driverId;
    
    DriverDeleteConfirmListener(DriverItemLongClickListener owner, long id){
        this.owner = owner;
        driverId = id;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        // Negative or neutral buttons fall through and change nothing.
        if (which == DialogInterface.BUTTON_POSITIVE){
            
            int result = owner.list.getContentResolver().delete(ContentUris.withAppendedId(DriversProvider.CONTENT_URI, driverId), null, null);
            
                // A result of -1 shows a general error and 0 means no row matched; any positive
                // count shows nothing.
                switch(result){
                    case -1:
                        Dialogs.message(owner.list, StringIds.WarnDelResultError).show();  
                        break;
                        
                    case 0:
                        Dialogs.message(owner.list, StringIds.WarnDriverDelResultNone).show();
                        break;
                }
                
            }
            
        }
    
}
