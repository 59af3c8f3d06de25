/*
 * Gives read-only, table-by-table access to the app database for backups. Each URI path maps to
 * one table, and query passes the caller's projection, selection, arguments and sort order
 * straight through to it. onCreate builds the database helper, and query opens a readable database
 * on each call. insert, update, delete and getType return null or 0 and change nothing.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class BackupProvider extends ContentProvider {

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    /**
     * One public URI per backed-up table; each path has to equal a path registered in the static
     * block.
     */
    public static final Uri VEHICLES_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/vehicles");
    public static final Uri FUELUPS_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/fuelups");
    public static final Uri DRIVERS_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/drivers");
    public static final Uri EXPENSES_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/expenses");
    public static final Uri ETYPES_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/etypes");
    public static final Uri STATIONS_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/stations");
    public static final Uri REMINDERS_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/reminders");
    /**
     * The matcher expects the path spelled reminder_occurences, while the table read for it is
     * reminder_occurrences.
     */
    public static final Uri REMINDER_OCCURRENCES_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/reminder_occurences");
    public static final Uri COMPANIES_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/companies");
    public static final Uri SCENTER_URI = Uri.parse("content://com.elvedex.android.monicar.lite.BackupProvider/scenter");
    
    private MonicarDatabaseHelper dbHelper;

    static {
        // Codes only need to be distinct; related tables share a hundred, such as 400 for expenses
        // with 401 for expense types and 600 for reminders with 601 for occurrences.
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "vehicles", 200);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "fuelups", 100);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "drivers", 300);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "expenses", 400);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "stations", 500);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "reminders", 600);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "reminder_occurences", 601);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "companies", 700);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "scenter", 800);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.BackupProvider", "etypes", 401);
    }
    
    @Override
    public boolean onCreate() {
        dbHelper = new MonicarDatabaseHelper(this.getContext());
        return true;
    }
    
    @Override
    public Cursor query(Uri uri, 
                        String[] projection, 
                        String selection,
                        String[] selectionArgs, 
                        String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Stays null when the database throws, so callers can receive null.
        Cursor cursor = null;
        
        try {
            switch ( uriMatcher.match(uri) ) {
            case 100: // fuelups
                // The fuelups path reads the fillups table.
                cursor = db.query("fillups", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 200: // vehicles
                cursor = db.query("vehicles", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 300: // drivers
                cursor = db.query("drivers", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 400: // expenses
                cursor = db.query("expenses", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 401: // expense types
                cursor = db.query("expense_types", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 500: // stations
                cursor = db.query("stations", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 600: // reminders
                cursor = db.query("reminders", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 601: // reminder occurrences
                cursor = db.query("reminder_occurrences", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 700: // companies
                cursor = db.query("companies", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            case 800: // service centers / workshops
                cursor = db.query("service_centers", projection, selection, selectionArgs, null, null, sortOrder);
                break;
                
            default:
                Logger.warn("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
                // Only SQLiteException is caught below, so this exception reaches the caller: an
                // unknown URI fails loudly, while a database error yields null.
                throw new IllegalArgumentException("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
            }
        } catch (SQLiteException e) {
            // The error is logged and not rethrown; the method then returns the cursor, still
            // null.
            Logger.warn("Error while querying database !", e);
        }
        
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes through this provider return null or 0 and touch nothing.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

}
