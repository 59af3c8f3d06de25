/*
 * Robolectric tests of VehicleEditor creating, showing, deleting and saving vehicles, checked
 * against the rows VehiclesProvider returns. Each test drives the editor through its views and
 * option menu, reads the row id from the result intent's vehicleId extra and queries that row. The
 * picture tests play the camera and crop steps themselves: they write image files and feed results
 * back with receiveResult, and use waitFor where the editor works in the background. The last test
 * makes the database refuse inserts with a trigger, to check that a failed save keeps the editor
 * open for a retry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.droid4you.util.cropimage.CropImage;
import com.elvedex.android.monicar.core.app.VehicleEditor;
import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cw.MeasureEditText;
import cw.PickedImageView;

@RunWith(RobolectricTestRunner.class)
public class VehicleEditorTest {

    @Test
    public void newVehicleNeedsNameAndTankCapacityThenIsSaved() {
        // Built without a vehicleId extra, the editor starts in new-vehicle mode.
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class).setup().get();
        EditText name = (EditText) editor.findViewById(ViewIdResources.fullName);
        MeasureEditText capacity = (MeasureEditText) editor.findViewById(ViewIdResources.vehicleFuelCapacity);
        assertEquals("New vehicle", editor.getActionBar().getTitle().toString());

        // Validation stops at the first missing field: an empty form flags only the name, and the
        // capacity error appears once a name is given.
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(editor.getString(StringIds.WarnVehicleNameRequired), name.getError().toString());

        name.setText("Blue Van Deluxe");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(editor.getString(StringIds.WarnVehicleFuelTankCapacityRequired),
                capacity.getEditText().getError().toString());
        // A failed validation keeps the editor open.
        assertTrue(!editor.isFinishing());

        capacity.getEditText().setText("55");
        // Clicking the colour view opens a dialog, and the test clicks the first entry inside its
        // custom view.
        editor.findViewById(ViewIdResources.color).performClick();
        xh picker = (xh) ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0).performClick();
        assertFalse(picker.isShowing());
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        // Once name and capacity are valid, OK saves, sets RESULT_OK and finishes.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The new row id comes back in the vehicleId extra; a missing extra gives 0, and the query
        // below would then find no row.
        long id = shadowOf(editor).getResultIntent().getLongExtra("vehicleId", 0);
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, id),
                null, null, null, null);
        assertTrue(c.moveToFirst());
        // The short name is derived from the full name: here 'Blue Van Deluxe' gives 'Blue'.
        assertEquals("Blue", c.getString(c.getColumnIndex("vehi_short_name")));
        assertEquals(55, c.getInt(c.getColumnIndex("vehi_fuel_capacity")));
        // 200 is stored even though the test never picks a fuel type.
        assertEquals(200, c.getInt(c.getColumnIndex("vehi_fuel_type")));
        // The colour of the first dialog entry clicked above.
        assertEquals(0xFFF44336, c.getInt(c.getColumnIndex("vehi_color")));
        c.close();
    }

    @Test
    public void existingVehicleIsShownAndDeletedAfterConfirmation() {
        // Vehicle 1 is the one each test database starts with, named with the MyCar string and
        // holding a 65 l tank.
        long id = 1;   // the vehicle the database starts with
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleEditor.class).putExtra("vehicleId", id);
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class, intent).setup().get();
        assertEquals(editor.getString(StringIds.MyCar), ((EditText) editor.findViewById(ViewIdResources.fullName)).getText().toString());
        assertEquals(65, ((MeasureEditText) editor.findViewById(ViewIdResources.vehicleFuelCapacity)).getIntValue());
        assertEquals("Edit vehicle", editor.getActionBar().getTitle().toString());
        // The delete item is shown when an existing vehicle is edited.
        assertTrue(shadowOf(editor).getOptionsMenu().findItem(ViewIdResources.actionDelete).isVisible());

        // Delete asks first; the row is gone only after the positive button is clicked and the
        // main looper has run the queued work.
        shadowOf(editor).clickMenuItem(ViewIdResources.actionDelete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, id),
                null, null, null, null);
        assertFalse(c.moveToFirst());
        c.close();
    }
    @Test
    public void cameraPictureIsCroppedShownAndSavedWithTheVehicle() throws Exception {
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class).setup().get();
        PickedImageView picture = (PickedImageView) editor.findViewById(ViewIdResources.vehiclePicture);
        editor.findViewById(ViewIdResources.btnCamera).performClick();
        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the camera's output itself: a 40 × 30 JPEG in the vehicle directory,
        // named by the last segment of the EXTRA_OUTPUT uri the editor passed.
        OutputStream photo = new FileOutputStream(new File(VehicleHelper.getVehicleDir(editor), output.getLastPathSegment()));
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        photo.close();

        // The camera result makes the editor start CropImage; creating that activity sets
        // RESULT_OK, and that result is then handed back to the editor as the crop result.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
        // The cropped picture is loaded in the background, so the test polls until the view holds
        // a picked bitmap.
        waitFor(picture::isManualBitmap);

        ((EditText) editor.findViewById(ViewIdResources.fullName)).setText("Pictured");
        ((MeasureEditText) editor.findViewById(ViewIdResources.vehicleFuelCapacity)).getEditText().setText("40");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        // Saving with a picture finishes asynchronously; after it, the image file is non-empty and
        // vehi_picture is not null.
        waitFor(editor::isFinishing);
        long id = shadowOf(editor).getResultIntent().getLongExtra("vehicleId", 0);
        assertTrue(VehicleHelper.getVehicleImageFile(editor, id).length() > 0);
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, id),
                new String[] {"vehi_picture"}, null, null, null);
        assertTrue(c.moveToFirst() && !c.isNull(0));
        c.close();
    }

    @Test
    public void clearedPictureIsSavedAsNone() throws Exception {
        // Vehicle 1 starts with a 20 × 20 PNG in vehi_picture and an empty image file; mkdirs
        // creates the directory the file needs.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues values = new ContentValues();
        values.put("vehi_picture", png.toByteArray());
        Uri vehicle = ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(vehicle, values, null, null);
        File file = VehicleHelper.getVehicleImageFile(RuntimeEnvironment.getApplication(), 1);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleEditor.class).putExtra("vehicleId", 1L);
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class, intent).setup().get();
        PickedImageView picture = (PickedImageView) editor.findViewById(ViewIdResources.vehiclePicture);
        // Waits until the stored picture has loaded, so clearing acts on a picture that is shown.
        waitFor(() -> picture.getThumb() != null);

        // Clear followed by OK stores null in vehi_picture and deletes the image file.
        editor.findViewById(ViewIdResources.btnClear).performClick();
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertTrue(editor.isFinishing());
        Cursor c = editor.getContentResolver().query(vehicle, new String[] {"vehi_picture"}, null, null, null);
        assertTrue(c.moveToFirst() && c.isNull(0));
        c.close();
        assertFalse(file.exists());
    }

    @Test
    public void newVehicleIsSavedOnRetryAfterAFailedInsert() {
        // The helper opens the app database directly, and the test relies on the provider writing
        // to that same database; the trigger makes every insert into vehicles abort with
        // 'refused'.
        SQLiteDatabase db = new MonicarDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON vehicles BEGIN SELECT RAISE(ABORT, 'refused'); END");
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class).setup().get();
        ((EditText) editor.findViewById(ViewIdResources.fullName)).setText("Retry");
        ((MeasureEditText) editor.findViewById(ViewIdResources.vehicleFuelCapacity)).getEditText().setText("40");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        // The failed insert shows the database-error alert and leaves the editor open with its
        // entered fields.
        assertEquals(editor.getString(StringIds.WarnDatabaseError),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(editor.isFinishing());

        // With the trigger dropped, the same OK now inserts; id > 0 and the stored name show the
        // retry saved the entered data.
        db.execSQL("DROP TRIGGER refuse");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertTrue(editor.isFinishing());
        long id = shadowOf(editor).getResultIntent().getLongExtra("vehicleId", 0);
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, id),
                new String[] {"vehi_name"}, null, null, null);
        assertTrue(id > 0 && c.moveToFirst());
        assertEquals("Retry", c.getString(0));
        c.close();
    }
}
