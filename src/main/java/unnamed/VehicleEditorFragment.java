/*
 * Creates or edits one vehicle row through the vehicles content provider. onCreate reads the
 * vehicle id, with 0 meaning new. onCreateView finds the form widgets, and onActivityCreated fills
 * them from the stored row or from defaults before wiring the small listener classes, which reach
 * back into the package-visible fields. A picture comes from the camera or the gallery, goes
 * through a crop activity and lands in a temporary file; saving waits while a bitmap is still
 * loading. On save the row is inserted or updated, a changed picture is scaled asynchronously into
 * the vehicle image file, and the id is returned to the calling activity.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import com.droid4you.util.cropimage.CropImage;
import com.elvedex.android.monicar.core.content.provider.FuelTypesProvider;
import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import cw.DateTimeInput;
import cw.MeasureEditText;
import cw.PickedImageView;

import java.io.File;

/**
 * Vehicle editor
 */
public class VehicleEditorFragment extends FormFragment {
    /**
     * Renames the fuel type columns to _id, name and depth for the cursor that loadFuelTypes hands
     * to IndentedSpinnerAdapter.fromCursor.
     */
    private static final String[] FUEL_TYPE_PROJECTION = {
            "ftype_id _id", "ftype_name name", "ftype_depth depth"
    };

    /**
     * A value of 0 means a new vehicle, and saveVehicle inserts a row. After a successful
     * insert, saveVehicle writes the new id here.
     */
    long vehicleId;
    ContentResolver resolver;
    MeasureUnits units;
    Context context;
    /**
     * Set by save() while a bitmap is loading; PhotoLoadListener calls save() again when loading
     * ends and then clears it.
     */
    boolean submitPending;
    /**
     * True only when VehicleHelper.createNoMediaFile succeeded in onCreate. It gates the camera,
     * gallery and clear buttons, and decides whether the picture view gets the load listener.
     */
    boolean canEdit;
    /**
     * Turned on and off by PhotoLoadListener around each picture load; while it is true, save()
     * defers instead of submitting.
     */
    boolean bitmapLoading = false;
    private View rootView;
    private EditText shortNameInput;
    private EditText fullNameInput;
    private DateTimeInput dateInput;
    private PickedImageView pictureView;
    private Spinner typeSpinner;
    private Spinner fuelTypeSpinner;
    /**
     * Package-visible so UnitSpinnerListener can change its unit when the fuel type changes.
     */
    MeasureEditText fuelCapacityInput;
    private DateTimeInput purchaseDateInput;
    /**
     * Package-visible so the camera, gallery and clear handlers can move focus here before they
     * act.
     */
    MeasureEditText priceInput;
    private MeasureEditText odometerInput;
    /**
     * Its Integer tag holds the selected color; buildValues and the color dialog read the tag, not
     * the background.
     */
    ImageView colorView;
    private ActionBar actionBar;
    private boolean submitFlag;
    /**
     * Holds the camera capture or the crop output. It stays null until the first camera or gallery
     * pick, is replaced by createTempImageFile and is deleted in onDestroy.
     */
    private File tempImageFile = null;
    private LoadBitmapListener photoLoadListener = new PhotoLoadListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is 0 when getArguments() is null or has no "vehicleId" entry.
        this.vehicleId = getArguments() != null ? getArguments().getLong("vehicleId", 0) : 0;

        // The host must be a FormActivity, or this cast throws. The action bar is kept for the
        // edit title and subtitle set in populateFields.
        this.actionBar = ((FormActivity)getActivity()).getActionBar();
        this.context = getActivity();
        this.resolver = getActivity().getContentResolver();
        this.units = new MeasureUnits(context);
        this.submitFlag = false;
        this.canEdit = VehicleHelper.createNoMediaFile(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Deletes the last temporary camera or crop file so it does not outlive the editor.
        deleteTempImage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.vehicle_editor, container, false);

        colorView = (ImageView)rootView.findViewById(ViewIdResources.color);
        fuelCapacityInput = (MeasureEditText) rootView.findViewById(ViewIdResources.vehicleFuelCapacity);
        odometerInput = (MeasureEditText) rootView.findViewById(ViewIdResources.purchaseOdometer);
        priceInput = (MeasureEditText) rootView.findViewById(ViewIdResources.purchasePrice);
        shortNameInput = (EditText) rootView.findViewById(ViewIdResources.shortName);
        fullNameInput = (EditText) rootView.findViewById(ViewIdResources.fullName);
        dateInput = (DateTimeInput) rootView.findViewById(ViewIdResources.vehicleDate);
        purchaseDateInput = (DateTimeInput) rootView.findViewById(ViewIdResources.purchaseDate);

        pictureView = (PickedImageView) rootView.findViewById(ViewIdResources.vehiclePicture);
        pictureView.setDefaultImageRes(DrawableIds2.ic_vehicle_type_0);

        // Without canEdit no load listener is attached, so bitmapLoading never becomes true and
        // save() never waits.
        if(canEdit) pictureView.setLoadBitmapListener(photoLoadListener);

        // type spinners
        typeSpinner = (Spinner) rootView.findViewById(ViewIdResources.vehicleType);
        fuelTypeSpinner = (Spinner) rootView.findViewById(ViewIdResources.vehicleFuelType);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // populate fields
        if(vehicleId > 0){
            // An existing vehicle is read by id, and the cursor is moved to its first row before
            // populateFields reads columns from it.
            Uri vehicleUri = ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, vehicleId);
            Cursor cursor = resolver.query(vehicleUri, null, null, null, null);
            cursor.moveToFirst();
            populateFields(cursor);
            cursor.close();
        }else {
            // A null cursor makes populateFields apply the defaults for a new vehicle.
            populateFields((Cursor)null);
        }

        // bind listeners
        bindListeners();
    }

    /**
     * Creates options menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(this.vehicleId > 0){
            // existing vehicles can be deleted
            setDeleteVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles option item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // Delete only asks for confirmation here; the row deletion and the activity close happen
        // in DeleteConfirmListener.
        if (item.getItemId() == ViewIdResources.actionDelete) {
            Dialogs.confirm(context, StringIds.ConfirmDelVehicle, new DeleteConfirmListener(this)).show();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request started from a fragment comes back with the fragment's request index in the
        // high 16 bits; the low bits hold 100 (camera), 101 (gallery) or 102 (crop).
        requestCode &= 0xffff;

        Logger.log("VehicleEditor", "On activity result : Request " + requestCode + " / "
                +(requestCode == 100 ? "CAMERA PIC" : (requestCode == 101 ? "GALLERY PIC" : "CROP IMAGE"))
                +" : "+(resultCode == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));

        // A cancelled result leaves the current picture unchanged. Any temporary file stays until
        // it is replaced or onDestroy() runs.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // Any failure, such as tempImageFile being null or a gallery path that cannot be resolved,
        // is logged and swallowed so the editor stays open with its current picture.
        try{
            switch (requestCode) {
                // The camera wrote into tempImageFile. That file is sent to cropping with no
                // output path, so the crop intent carries no outputPath extra, and case 102 then
                // shows tempImageFile.
                case 100:
                    startCrop(tempImageFile.getAbsolutePath(), null);
                    break;

                case 101:
                    // A null result intent leaves the picture unchanged.
                    if(data != null){
                        // show the image picked from the gallery
                        pictureView.setImagePathName(ImagePicker.getPath(getActivity().getContentResolver(), data.getData()));

                        // get an image path to save a temporary cropped image
                        createTempImageFile();
                        // The picked image is shown at once, and its crop goes into a fresh
                        // temporary file, because createTempImageFile first deletes the previous
                        // one.
                        startCrop(ImagePicker.getPath(getActivity().getContentResolver(), data.getData()), tempImageFile.getAbsolutePath());
                    }
                    break;

                // Relies on tempImageFile having been set by the camera or gallery path that
                // started the crop.
                case 102:
                    // show the cropped image
                    pictureView.setImagePathName(tempImageFile.getAbsolutePath());
                    break;

                default:
                    Logger.error("Unknown request code !!!!!");
            }
        }catch (Exception e) {
            Logger.error("Ooops ! On activity result failed !"+e.getMessage());
        }
    }

    /**
     * Binding Listeners
     */
    protected void bindListeners() {
        // Builds one xh from the activity, a color resource and a ColorPickListener; the swatch
        // click handler reuses this same instance on every click.
        xh colorPicker = new xh(getActivity(), getResources().getColor(ColorResources.monicar_blue_lighter), new ColorPickListener(this));
        colorView.setOnClickListener(new ColorPickerClickListener(this, colorPicker));
        typeSpinner.setOnItemSelectedListener(new NoOpItemSelectedListener(this));
        // Only the fuel type spinner reacts to selection, because the capacity unit follows the
        // fuel type.
        fuelTypeSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this));
        ((ImageButton)rootView.findViewById(ViewIdResources.btnCamera)).setOnClickListener(new CameraClickListener(this));
        ((ImageButton)rootView.findViewById(ViewIdResources.btnGallery)).setOnClickListener(new GalleryClickListener(this));
        ((ImageButton)rootView.findViewById(ViewIdResources.btnClear)).setOnClickListener(new ClearImageClickListener(this));
    }

    /**
     * Populate fields
     *
     * @param cursor vehicle row, or null for a new vehicle
     */
    protected void populateFields(Cursor cursor) {
        Logger.logCursor("VehicleEditor", cursor, "VEHICLE");

        // The units start from fuel type 200 so all three measure inputs have units before any row
        // is read. The same id is the default spinner selection for a new vehicle.
        units.setFuelType(200L);

        fuelCapacityInput.setUnit(units.getVolumeUnit());
        odometerInput.setUnit(units.getDistanceUnit());
        priceInput.setUnit(units.getCurrency(true));

        // The fuel type adapter must be in place before the selections below, because
        // positionForId is read from it.
        this.loadFuelTypes();

        if(cursor != null){
            actionBar.setTitle(StringIds.VehicleEditTitle);
            actionBar.setSubtitle(cursor.getString(cursor.getColumnIndex("vehi_short_name")));

            shortNameInput.setText(cursor.getString(cursor.getColumnIndex("vehi_short_name")));
            fullNameInput.setText(cursor.getString(cursor.getColumnIndex("vehi_name")));
            // The stored vehi_type is used directly as a spinner position, matching buildValues,
            // which saves getSelectedItemPosition.
            typeSpinner.setSelection(cursor.getInt(cursor.getColumnIndex("vehi_type")));

            int colIdx;
            // color
            colIdx = cursor.getColumnIndex("vehi_color");
            colorView.setBackgroundColor(cursor.getInt(colIdx));
            colorView.setTag(new Integer(cursor.getInt(colIdx)));

            // date
            VehicleHelper.setDateFromCursor(dateInput, cursor, cursor.getColumnIndex("vehi_date"));

            // fuel capacity
            fuelCapacityInput.setValue(cursor.getFloat(cursor.getColumnIndex("vehi_fuel_capacity")));

            // select fuel type
            colIdx = cursor.getColumnIndex("vehi_fuel_type");
            IndentedSpinnerAdapter adapter = (IndentedSpinnerAdapter)fuelTypeSpinner.getAdapter();
            // Converts the stored fuel type id into a position in the adapter that loadFuelTypes
            // just built.
            fuelTypeSpinner.setSelection(adapter.positionForId(cursor.getInt(colIdx)));

            // picture
            colIdx = cursor.getColumnIndex("vehi_picture");
            // A non-NULL picture blob is passed to the picture view together with this vehicle's
            // image file; a NULL column keeps the default icon.
            if(!cursor.isNull(colIdx)){
                byte[] data = cursor.getBlob(colIdx);
                pictureView.setImageData(VehicleHelper.getVehicleImageFile(getActivity(), vehicleId), data);
            }

            // purchase date
            VehicleHelper.setDateFromCursor(purchaseDateInput, cursor, cursor.getColumnIndex("vehi_purchase_date"));

            // purchase price
            colIdx = cursor.getColumnIndex("vehi_purchase_price");
            // NULL price and odometer columns leave the fields empty instead of showing 0. This
            // mirrors buildValues, which stores NULL for values that are not positive.
            if(!cursor.isNull(colIdx)) priceInput.setValue(cursor.getFloat(colIdx));

            // purchase odometer
            colIdx = cursor.getColumnIndex("vehi_purchase_odometer");
            if(!cursor.isNull(colIdx)) odometerInput.setValue(cursor.getFloat(colIdx));
        }else {
            // A new vehicle gets the primary color as both background and tag, so buildValues
            // always finds an Integer tag.
            colorView.setBackgroundColor(getResources().getColor(ColorResources.monicar_primary));
            colorView.setTag(new Integer(getResources().getColor(ColorResources.monicar_primary)));

            IndentedSpinnerAdapter adapter = (IndentedSpinnerAdapter)fuelTypeSpinner.getAdapter();
            fuelTypeSpinner.setSelection(adapter.positionForId(200L));
        }
    }

    /**
     * On save action
     */
    @Override
    protected void save() {
        // When a bitmap is still loading, the submit is postponed; PhotoLoadListener replays
        // save() after loading finishes.
        if(bitmapLoading){
            Logger.log("VehicleEditor", "On submit... wait bitmap ;)");
            submitPending = true;
        }else {
            submit();
        }
    }

    /**
     * Perform vehicle creation or modification
     */
    private void submit() {
        Logger.log("VehicleEditor", "Do submit");
        // Progress is shown before validation and hidden again at the end of submit in every case.
        // When an image scale is started, SaveCompleteListener hides it once more after scaling
        // ends.
        showProgress(true);

        if(validateInput()){
            long rowId = saveVehicle();
            Logger.log("VehicleEditor", "Save result "+rowId);

            // rowId is the new id after an insert or the updated row count after an update, so a
            // value above 0 means success in both cases; an update of one row gives 1.
            if(rowId > 0 && pictureView.isManualBitmap()){
                Logger.log("VehicleEditor", "Photo has changed, update required !");
                final ImageScaleTask imageScaler = new ImageScaleTask(new SaveCompleteListener(this, rowId));
                // start the asynchronous image scaler
                File temp = pictureView.getFullSizeImageFile();
                // For a new vehicle, vehicleId already holds the inserted id here, because
                // saveVehicle stored it, so the target image file is named for the right row.
                File thumb = VehicleHelper.getVehicleImageFile(context, vehicleId);

                ImageScaleRequest scaleTask = new ImageScaleRequest(temp, thumb);
                scaleTask.setMaxSize(800, 600);
                scaleTask.setKeepAspectRatio(true);
                imageScaler.execute(scaleTask);
            }else {
                // A cleared picture leaves no image file for the vehicle page to show.
                if(rowId > 0 && pictureView.getThumb() == null)
                    VehicleHelper.getVehicleImageFile(context, vehicleId).delete();
                // report the result
                onSaved(rowId);
            }
        }

        showProgress(false);
    }

    /**
     * Receives the result from submit or SaveCompleteListener. After an update, id is a row count
     * such as 1, so the intent carries vehicleId instead. A value of -1 shows a database warning,
     * and any other value below 1 reports nothing.
     */
    void onSaved(long id) {
        if(id > 0) {
            Intent intent = new Intent();
            intent.putExtra("vehicleId", vehicleId);
            returnResult(intent);
        }else if(id == -1){
            Dialogs.message(getActivity(), StringIds.WarnDatabaseError).show();
        }
    }

    /**
     * Checks the full name first and then the fuel capacity; only the first failing field gets an
     * error message.
     */
    private boolean validateInput() {
        boolean valid = false;

        if(fullNameInput.getText().length() == 0){
            showError(fullNameInput, getString(StringIds.WarnVehicleNameRequired));
        }else if(!fuelCapacityInput.hasText()){
            showError(fuelCapacityInput.getEditText(), getString(StringIds.WarnVehicleFuelTankCapacityRequired));
        }else {
            valid = true;
        }

        return valid;
    }

    /**
     * Inserts when vehicleId is 0 and otherwise updates that row. It returns the new id after an
     * insert, 0 when the provider returns no URI, or the number of rows updated.
     */
    private long saveVehicle() {
        ContentResolver resolver;
        Uri uri;
        long rowId = 0;

        ContentValues values = buildValues();

        resolver = context.getContentResolver();

        // save the vehicle
        if(vehicleId == 0){
            uri = resolver.insert(VehiclesProvider.vehiclesUri, values);
            if(uri != null) {
                // The id is parsed from the last path segment of the returned URI; for example, a
                // URI ending in /42 gives 42.
                rowId = IdParser.parseLong(uri.getLastPathSegment());
                if(rowId > 0) vehicleId = rowId; // required for the image asynch save process
            }
        }else {
            uri = ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, vehicleId);
            rowId = resolver.update(uri, values, null, null);
        }

        return rowId;
    }

    private void loadFuelTypes() {
        Cursor cursor = resolver.query(FuelTypesProvider.vehicleFuelTypesUri, FUEL_TYPE_PROJECTION, null, null, null);
        IndentedSpinnerAdapter adapter = IndentedSpinnerAdapter.fromCursor(context, cursor, false);
        fuelTypeSpinner.setAdapter(adapter);
    }

    private ContentValues buildValues() {
        ContentValues values = new ContentValues(13);

        String fullName = fullNameInput.getText().toString();

        // Only an existing row puts its own id into the values; an insert carries no vehi_id.
        if(vehicleId > 0) values.put("vehi_id", vehicleId);

        // shortname
        if(shortNameInput.getText().length() == 0){
            // With no short name, the first word of the full name is used; for example, "Blue
            // Estate Car" gives "Blue". validateInput has already made sure the full name is not
            // empty.
            values.put("vehi_short_name", fullName.split(" ")[0]);
        }else{
            values.put("vehi_short_name", shortNameInput.getText().toString());
        }

        values.put("vehi_name", fullName);
        values.put("vehi_picture", pictureView.getThumb());
        // The color comes from the view's tag, which populateFields and ColorPickListener keep
        // equal to the background.
        values.put("vehi_color", (Integer)colorView.getTag());
        values.put("vehi_type", typeSpinner.getSelectedItemPosition());
        values.put("vehi_date", dateInput.getTimeInMillis() > 0 ? dateInput.getTimeInMillis() : null);
        // Saves the selected item id, the same kind of id that populateFields maps back with
        // positionForId, not the spinner position.
        values.put("vehi_fuel_type", fuelTypeSpinner.getSelectedItemId());
        // Capacity and odometer are stored as whole numbers through getIntValue, while the price
        // keeps its fraction through getFloatValue.
        values.put("vehi_fuel_capacity", fuelCapacityInput.getIntValue());
        values.put("vehi_purchase_date", purchaseDateInput.getTimeInMillis() > 0 ? purchaseDateInput.getTimeInMillis() : null);
        values.put("vehi_purchase_odometer", odometerInput.getIntValue() > 0 ? odometerInput.getIntValue() : null);
        values.put("vehi_purchase_price", priceInput.getFloatValue() > 0 ? priceInput.getFloatValue() : null);

        return values;
    }

    private void deleteTempImage() {
        if(tempImageFile != null && tempImageFile.exists()){
            tempImageFile.delete();
        }
    }

    /**
     * Deletes the previous temporary file before creating a new one in the vehicle directory, so
     * only the latest file is tracked.
     */
    private void createTempImageFile() {
        deleteTempImage();
        tempImageFile = VehicleHelper.createTempImageFile(VehicleHelper.getVehicleDir(getActivity()));
    }

    /**
     * The camera intent gets tempImageFile as its target, and the result returns in
     * onActivityResult as request 100.
     */
    final void takePicture() {
        createTempImageFile();
        // open the camera
        startActivityForResult(ImagePicker.cameraIntent(getActivity(), tempImageFile), 100);
    }

    final void pickFromGallery() {
        // open the gallery
        startActivityForResult(ImagePicker.galleryIntent(false, false), 101);
    }

    /**
     * Requests a square 1:1 crop scaled to 720 by 720, returning as request 102. A null outputFile
     * leaves out the outputPath extra; a failure to start is only logged, and no crop result
     * follows.
     */
    private void startCrop(String inputFile, String outputFile) {
        Logger.log("Start crop image : "+inputFile+" => "+(outputFile == null ? "NULL" : outputFile));

        try {
            Intent intent = new Intent(getActivity(), CropImage.class);

            intent.putExtra("image-path", inputFile);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            if (outputFile != null) {
                intent.putExtra("outputPath", outputFile);
            }

            intent.putExtra("outputX", 720);
            intent.putExtra("outputY", 720);
            intent.putExtra("scale", true);
            intent.putExtra("noFaceDetection", false);

            startActivityForResult(intent, 102);
        }catch (Exception e){
            Logger.log("Unable to start crop image activity !", e);
        }
    }

    /**
     * Shows the default vehicle icon and clears the picture view's tag.
     */
    final void clearPicture() {
        pictureView.setImageResource(DrawableIds2.ic_vehicle_type_0);
        pictureView.setTag(null);
    }

}
