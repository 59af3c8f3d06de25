/*
 * Hosts the expense editor: onCreate reads the expense id, expense type id and vehicle from the
 * intent extras, then either sets up the action bar and shows an ExpenseEditorFragment or, with no
 * usable vehicle, warns, reports the extras and finishes. The start, stop and result overrides
 * only delegate to the base activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class ExpenseEditorActivity extends FormActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        Bundle args = getIntent().getExtras();
        
        long expenseId = 0;
        long expenseTypeId = 0;
        VehicleInfo vinfo = null;
        
        if (args != null){
            
            expenseId = args.getLong("expenseId", 0);
            
            // A parcelled VehicleInfo wins over a bare vehicle id; the id is used only when the
            // parcel is absent.
            if (args.containsKey("vehicleInfo")){
                
                vinfo = args.getParcelable("vehicleInfo");
                
            }
            else if (args.containsKey("vehicleId")){
                
                long vehicleId = args.getLong("vehicleId", 0);
                
                // A vehicle id of 0 or less leaves vinfo null, which ends the activity below.
                if (vehicleId > 0){
                    vinfo = new VehicleInfo(this, vehicleId);
                }
                
            }
            
            // Bundle.getLong returns 0 when the key is missing.
            expenseTypeId = args.getLong("expenseTypeId");
            
        }
        
        
        
        //Verify if the parameters are valid
        if (vinfo == null){
            
            // Without a vehicle the editor is not shown: the user sees a toast and the extras go
            // with the error report before finishing.
            Toast.makeText(this, StringIds.WarnInvalidApplicationState, Toast.LENGTH_LONG).show();
            
            AboutDialogs.reportError(this.getClass().getName() + ": Invalid parameters, expenseId = 0 and vehicle is null ! Intent extras : " + (args != null ? args.toString() : "NULL"), null);
            
            finish();
            
        }
        else {
            
            // The title depends only on expenseId: a positive id means editing, otherwise a new
            // expense.
            VehicleHelper.setupActionBar(this, getString(expenseId > 0 ? StringIds.EditExpense : StringIds.NewExpense), vinfo);

            // An expenseTypeId of 0 is passed through unchanged.
            showFormFragment(ExpenseEditorFragment.newInstance(vinfo, expenseId, expenseTypeId));
            
        }
        
    }
    
    
    
    @Override
    public void onStart() {
        
        super.onStart();
        
    }

    

    @Override
    public void onStop() {
        
        super.onStop();
        
    }

    
    @Override
    protected void finishWithResult(int resultCode, Intent data){
        
        super.finishWithResult(resultCode, data);
        
    }
    
    
}
