/*
 * Exposes the vehicles table: a list URI and a per-id URI for reads, the per-id URI for updates
 * and deletes, and insert appends the new row id to whatever URI it receives. After a successful
 * write, observers are notified of the vehicles URI concerned and of
 * VehicleViewProvider.vehicleInfoUri, so summary cursors on any vehicle refresh as well. Query
 * cursors register on the requested URI to receive those notifications.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class VehiclesProvider extends ContentProvider {

    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    public static final Uri vehiclesUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehiclesProvider/vehicles");
    private static final int VEHICLES_ALL = 100;
    private static final int VEHICLES_ID = 110;

    /**
     * vehi_id is aliased to _id, the column name Android's CursorAdapter requires.
     */
    public static String[] defaultProjection = new String[]{
            "vehi_id _id",
            "vehi_short_name",
            "vehi_picture",
            "vehi_color",
            "vehi_fuel_type",
            "vehi_type",
            "vehi_odometer"
    };

    static {
        // 'vehicles' alone lists every row; 'vehicles/#' needs a numeric id.
        matcher.addURI("com.elvedex.android.monicar.lite.VehiclesProvider", "vehicles", VEHICLES_ALL);
        matcher.addURI("com.elvedex.android.monicar.lite.VehiclesProvider", "vehicles/#", VEHICLES_ID);
    }

    private MonicarDatabaseHelper databaseHelper;
    private ContentResolver contentResolver;

    @Override
    public boolean onCreate() {
        databaseHelper = new MonicarDatabaseHelper(getContext());
        contentResolver = getContext().getContentResolver();
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor;

        switch (matcher.match(uri)) {
            case VEHICLES_ALL:
                // The list URI passes the caller's filter and arguments straight through; the id
                // URI below ignores them.
                cursor = db.query("vehicles",projection,selection,selectionArgs,null,null,sortOrder);
                break;
            case VEHICLES_ID:
                cursor = db.query("vehicles",projection,"vehi_id=" + uri.getLastPathSegment(),null,null,null,sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        cursor.setNotificationUri(contentResolver,uri);

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // -1 is kept on failure, so the returned URI then ends in /-1 rather than being null.
        long insertedId = -1;
        Uri result;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try { // Inserts the new vehicle into the database
            insertedId = db.insertOrThrow("vehicles",null,values);
        } catch (SQLiteException e) {
            Logger.warn("Inserting new follow-up failed !", e);
            insertedId = -1;
        } finally {
            // Built in finally so both outcomes produce a URI; notifications go out only for a
            // real row id.
            result = ContentUris.withAppendedId(uri,insertedId);
            if (insertedId > 0) {
                contentResolver.notifyChange(result, null);
                contentResolver.notifyChange(VehicleViewProvider.vehicleInfoUri, null);
            }
        }

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only the id URI is accepted, and the caller's selection is ignored.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int updatedItems;

        switch (matcher.match(uri)) {
            case VEHICLES_ID:
                updatedItems = db.update("vehicles", values, "vehi_id=" + uri.getLastPathSegment(), null);
            break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        // Observers are notified even when no row matched the id.
        contentResolver.notifyChange(uri, null);
        contentResolver.notifyChange(VehicleViewProvider.vehicleInfoUri,null);
        return updatedItems;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deletedItems = 0;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String lastPathSegment;

        switch (matcher.match(uri)) {
            case VEHICLES_ID:
                // The transaction commits only when exactly one row was removed; any other count
                // is rolled back by endTransaction.
                db.beginTransaction();
                lastPathSegment = uri.getLastPathSegment();
                try {
                    // A non-numeric segment throws NumberFormatException and an id of 0 or less
                    // throws IllegalArgumentException; both are caught below, so the caller gets
                    // -1 instead of an exception.
                    if (Long.parseLong(lastPathSegment) <= 0) {
                        throw new IllegalArgumentException("Last path segment of the uri must be a valid follow-up id : " + uri.toString());
                    }
                    deletedItems = db.delete("vehicles", "vehi_id=" + lastPathSegment, null);
                    if (deletedItems == 1) {
                        db.setTransactionSuccessful();
                    }
                } catch (Exception e) {
                    Logger.error("Exception occured while deleting a follow-up !", e);
                    deletedItems = -1;
                } finally {
                    db.endTransaction();
                    if (deletedItems > 0) {
                        // The list URI is notified rather than the item URI, so cursors on
                        // vehiclesUri and on its /<id> children both see the change.
                        contentResolver.notifyChange(vehiclesUri,null);
                        contentResolver.notifyChange(VehicleViewProvider.vehicleInfoUri,null);
                    }
                }
            break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        return deletedItems;
    }
}
