/*
 * Reads, adds, edits and removes drivers in the app database. Whenever a driver is saved as
 * default, the flag is cleared on all other drivers. A driver that is the default or is referenced
 * by fillups is never deleted. Each write runs in a transaction that is committed only when its
 * checks pass, and endTransaction in finally rolls back everything else. Successful writes notify
 * the URI, so cursors from query, which registers that URI, can refresh.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class DriversProvider extends ContentProvider {
    
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    public static final Uri CONTENT_URI = Uri.parse("content://com.elvedex.android.monicar.lite.DriversProvider/drivers");
    
    private MonicarDatabaseHelper dbHelper;
    
    static {
        uriMatcher.addURI("com.elvedex.android.monicar.lite.DriversProvider", "drivers", 100);
        // A single-driver URI; # limits the segment to digits, which update and delete put into
        // their WHERE clauses.
        uriMatcher.addURI("com.elvedex.android.monicar.lite.DriversProvider", "drivers/#", 110);
    }
    
    @Override
    public boolean onCreate() {
        dbHelper = new MonicarDatabaseHelper(this.getContext());
        return true;
    }
    
    @Override
    public String getType(Uri uri) {
        return null;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        
        try {
            switch (uriMatcher.match(uri)) {
            case 100:
                cursor = db.query("drivers", projection, selection, selectionArgs, null, null,
                        TextUtils.isEmpty(sortOrder) ? "driver_name ASC" : sortOrder);
                break;
                
            case 110: // get driver for id
                // The caller's selection is replaced by the id taken from the URI.
                cursor = db.query("drivers", projection, "driver_id="+uri.getLastPathSegment(), null, null, null, sortOrder);
                break;
                
            default:
                throw new IllegalArgumentException("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
            }
            
            // Both query kinds register the request URI; an exception thrown before this point
            // leaves the cursor null.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            
        } catch (SQLiteException e) {
            Logger.error("Error while querying database !", e);
        }
        
        return cursor;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri result = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        
        try {
            // Throws on failure instead of returning -1, so a failed insert reaches the catch and
            // the result stays null.
            long driverId = db.insertOrThrow("drivers", null, values);
            
            if (driverId > 0) {
                // A new default driver clears the flag on every other row; for example, inserting
                // driver 9 as default sets driver_is_default to 0 where driver_id!=9.
                if (values.getAsInteger("driver_is_default")==1) {
                    values.clear();
                    values.put("driver_is_default", 0);
                    db.update("drivers", values, "driver_id!="+driverId, null);
                }
                
                // The only commit point; without it, endTransaction in finally rolls back the
                // insert.
                db.setTransactionSuccessful();
                // The returned URI is the request URI plus the new row id, and observers are
                // notified on that URI.
                result = ContentUris.withAppendedId(uri, driverId);
                getContext().getContentResolver().notifyChange(result, null);
            }
            
        } catch (SQLiteException e) {
            Logger.error("Inserting new driver failed !", e);
            
        } finally {
            db.endTransaction();
        }
        
        return result;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        int result = 0;
        
        try {
            switch (uriMatcher.match(uri)) {
            case 110:
                String driverId = uri.getLastPathSegment();
                result = db.update("drivers", values, "driver_id="+driverId, null);
                
                // When zero rows or several rows change, returning here skips
                // setTransactionSuccessful. endTransaction in finally then undoes the change, but
                // the count is still returned.
                if (result != 1) return result;
                
                if (values.getAsInteger("driver_is_default")==1) {
                    values.clear();
                    values.put("driver_is_default", 0);
                    // Same rule as insert: the updated driver becomes the only default.
                    db.update("drivers", values, "driver_id!="+driverId, null);
                }
                
                db.setTransactionSuccessful();
                getContext().getContentResolver().notifyChange(uri, null);
                break;
                
            default:
                throw new IllegalArgumentException("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
            }
            
        } catch (SQLiteException e) {
            Logger.error("Updating drivers failed !", e);
            
        } finally {
            db.endTransaction();
        }
        
        return result;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        int nbDeleted = 0;
        
        try {
            switch (uriMatcher.match(uri)) {
            case 110:
                // Deletion needs both the default flag and the number of fillups using this driver
                // to be 0. For example, a driver with 3 fillups gives a count of 3, so nothing is
                // deleted, the transaction is not committed and 0 is returned.
                String driverId = uri.getLastPathSegment();
                
                // Only delete a driver that is not the default one and is not used in fillups
                
                Cursor c = db.query("drivers",
                                    new String[] {
                                        "driver_is_default",
                                        "(SELECT COUNT(*) FROM fillups WHERE fill_driver_id="+driverId+") count"
                                    },
                                    "driver_id="+driverId,
                                    null, null, null, null, null);
                try {
                // For an unknown id the cursor is empty and getInt throws
                // CursorIndexOutOfBoundsException, which is handled below by returning -1.
                c.moveToFirst();
                if (c.getInt(0)==0 && c.getInt(1)==0) {
                    nbDeleted = db.delete("drivers", "driver_id="+driverId, null);
                    db.setTransactionSuccessful();
                }
                } finally {
                    c.close();
                }
                // Observers are notified even when the driver was kept.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
                
            default:
                throw new IllegalArgumentException("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
            }
            
        } catch (SQLiteException e) {
            Logger.error("Deleting drivers failed !", e);
            // Returning from the catch still runs finally, which ends the transaction without
            // committing.
            return -1;
        } catch (CursorIndexOutOfBoundsException e) {
            Logger.warn("Deleting drivers failed !", e);
            return -1;
        } finally {
            db.endTransaction();
        }
        
        return nbDeleted;
    }
    
}
