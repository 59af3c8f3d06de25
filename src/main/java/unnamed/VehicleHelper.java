package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;

import com.elvedex.android.monicar.core.VehicleInfo;

import java.io.File;
import java.io.IOException;

import cw.DateTimeInput;

/**
 * Helpers shared by the vehicle screens: the action bar title, the layout variant and the files
 * of the vehicle pictures.
 */
public class VehicleHelper {

    /**
     * True when the landscape layouts are in use: Home then shows the menu beside the pages and
     * the vehicle page has no scroll view.
     */
    public static boolean isLandscapeLayout(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sets the title and the up button. With a vehicle, its name becomes the subtitle and its color
     * the bar's background.
     */
    public static ActionBar setupActionBar(Activity activity, String title, VehicleInfo vehicle) {
        ActionBar actionBar = activity.getActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (vehicle != null) {
            actionBar.setSubtitle(vehicle.name);
            actionBar.setBackgroundDrawable(new ColorDrawable(vehicle.color));
        }
        return actionBar;
    }

    /**
     * The directory of the vehicle pictures, in the app's external files (the camera app writes
     * there).
     */
    public static File getVehicleDir(Context context) {
        return context.getExternalFilesDir("vehicles");
    }

    public static File getVehicleImageFile(Context context, long vehicleId) {
        return new File(getVehicleDir(context), "vehicle_" + vehicleId + ".jpg");
    }

    /**
     * Creates the pictures directory with a .nomedia file, which keeps the pictures out of the
     * gallery. False when the storage cannot be written, so pictures cannot be taken.
     */
    public static boolean createNoMediaFile(Context context) {
        File dir = getVehicleDir(context);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) return false;
        File noMedia = new File(dir, ".nomedia");
        try {
            return noMedia.exists() || noMedia.createNewFile();
        } catch (IOException e) {
            Logger.error("Unable to create " + noMedia, e);
            return false;
        }
    }

    /**
     * A new empty file in dir for a picture being taken, or null when it cannot be created.
     */
    public static File createTempImageFile(File dir) {
        try {
            return File.createTempFile("picture_", ".jpg", dir);
        } catch (IOException e) {
            Logger.error("Unable to create a picture file in " + dir, e);
            return null;
        }
    }

    /**
     * Sets the input to the date in the column; a null column leaves it unset.
     */
    public static void setDateFromCursor(DateTimeInput input, Cursor cursor, int column) {
        if (!cursor.isNull(column)) {
            input.setTimeInMillis(cursor.getLong(column));
        }
    }
}
