/*
 * Edits one driver in a form: newInstance packs the arguments, onCreateView inflates the layout
 * and finds the inputs, and onActivityCreated loads or creates the Driver and fills the inputs, so
 * it relies on the views already existing. save copies the inputs back into the same Driver,
 * validates it, then inserts or updates through the drivers provider and either returns a result
 * or shows an error. The driver field is the state shared by populateFields, readFields and save.
 */
package unnamed;

import android.app.ActionBar;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import com.elvedex.android.monicar.core.content.provider.DriversProvider;

public class DriverEditorFragment extends FormFragment {
    
    //Attribute 
    private ActionBar actionBar;
    private ContentResolver contentResolver;
    
    /**
     * Created empty or loaded from the provider in onActivityCreated, then overwritten field by
     * field in readFields before each save.
     */
    private Driver driver;
    
    //Views
    private EditText nameInput;
    private Switch defaultSwitch;

    
    
    //Factory methods
    
    public static DriverEditorFragment newInstance(int fragmentId, long id, boolean showAsDialog){

        DriverEditorFragment fragment = new DriverEditorFragment();
        Bundle args = new Bundle();
        
        // These keys are read back through getArguments; "id" 0 opens the editor for a new driver.
        args.putInt("fgmtId", fragmentId);
        args.putBoolean("showAsDlg", showAsDialog);
        args.putLong("id", id);
        
        fragment.setArguments(args);
        
        return fragment;
        
    }
    
    
    
    //Lifecycle methods

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);
        
        int appTitle = StringIds.DriverNewTitle;
        
        Bundle args = getArguments();
        
        contentResolver = getActivity().getContentResolver();
        
        setHasOptionsMenu(true); 
        
        // A missing id defaults to 0, which takes the new-driver branch below.
        long id = args.getLong("id", 0);
        
        if (id > 0){
            appTitle = StringIds.DriverEditTitle;
            
            // The single-row URI is queried and moveToFirst positions the cursor so fromCursor can
            // read columns by name.
            Cursor cursor = contentResolver.query(
                    ContentUris.withAppendedId(DriversProvider.CONTENT_URI, id),
                    null, null, null, null);
            
            cursor.moveToFirst();
            
            driver = Driver.fromCursor(cursor);
            
            cursor.close();
            
        }
        else {
            driver = new Driver();
        }
        
        // In dialog mode the host's action bar is left untouched.
        if (!showAsDialog)
            setActionBarTitle(appTitle);
        
        populateFields();
        
        // Hook for subclasses once the inputs hold the driver's values; empty here.
        onFieldsReady();
        
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(Layouts.driver_editor, container, false);
        
        nameInput = (EditText)view.findViewById(ViewIdResources.name);
        defaultSwitch = (Switch)view.findViewById(ViewIdResources.isDefault);
        
        return view;
        
    }
    
    
    protected void onFieldsReady() {
        
    }
    
    protected void populateFields() {
        
        nameInput.setText(driver.name);
        defaultSwitch.setChecked(driver.isDefault);
        
        // Counts every driver row in the provider, not only ones matching this driver.
        Cursor cursor = contentResolver.query(DriversProvider.CONTENT_URI, new String[]{"COUNT(*)"}, null, null, null);
        
        // The count query returns one row, so moveToNext lands on it before getInt(0).
        cursor.moveToNext();
        
        if (cursor.getInt(0) == 0) { //No drivers exist yet ? Make this one default and disable editing switch.
            defaultSwitch.setChecked(true);
            defaultSwitch.setEnabled(false);
        }
        
        cursor.close();
        
    }
    
    
    @Override
    protected void save(){
        
        // Must precede toContentValues so validation sees what is typed now.
        readFields();
        
        // resultUri holds the id parsed from an insert's returned URI and resultId the update's
        // row count; only the branch taken sets its variable, the other stays 0.
        long resultUri = 0, resultId = 0;
        
        showProgress(true);
        
        try {
            
            ContentValues values = driver.toContentValues();
            
            if (driver.id == 0){ //New record
                
                Uri uri = contentResolver.insert(DriversProvider.CONTENT_URI, values);
                
                // A null URI from the provider leaves 0, which shows neither success nor the
                // database-error dialog.
                resultUri = (uri != null ? IdParser.parseLong(uri.getLastPathSegment()) : 0);
                
            }
            else { //Existing record
                
                resultId = contentResolver.update(
                        ContentUris.withAppendedId(DriversProvider.CONTENT_URI, driver.id),
                        values, null, null);
                
            }
            
            
        }
        catch (DriverValidationException e){
            
            // A validation failure leaves both results at 0, so the finally block only hides
            // progress.
            showError(getErrorView(e.getErrorCode()), e.resolveMessage(getActivity()));
            
        }
        finally {
            
            showProgress(false);
            
            // Example: an update that changes one row gives resultId 1 and returns a result; -1
            // from either path shows the database-error dialog.
            if (resultUri > 0){
                
                returnResult(null);
                
            }
            else if (resultUri == -1){
                
                Dialogs.message(getActivity(), StringIds.WarnDatabaseError).show();
                
            }
            
            
            if (resultId > 0){
                
                returnResult(null);
                
            }
            else if (resultId == -1){
                
                Dialogs.message(getActivity(), StringIds.WarnDatabaseError).show();
                
            }
            
        }
        
    }
    
    
    // Utility methods

    private void readFields() {
        
        driver.name = nameInput.getText().toString();
        driver.isDefault = defaultSwitch.isChecked();
        
    }
    
    
    /**
     * Every error code maps to the name input, since name is the only field toContentValues
     * validates.
     */
    private View getErrorView(int errorCode){
        
        switch (errorCode){
            default:
                return nameInput;
        }
        
    }
    
    
    private void setActionBarTitle(int resId){
        
        actionBar = getActivity().getActionBar();
        
        actionBar.setSubtitle(null);
        actionBar.setTitle(getString(resId));
        
    }
    
}
