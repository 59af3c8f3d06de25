/*
 * Lists company rows from the app database, sorted by name unless the caller gives a sort order.
 * Each cursor is registered for change notices on the request URI. Only the list query does work;
 * writes and getType return 0 or null.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class CompaniesProvider extends ContentProvider {
    
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    public static final Uri CONTENT_URI = Uri.parse("content://com.elvedex.android.monicar.lite.CompaniesProvider/companies");
    
    private MonicarDatabaseHelper dbHelper;
    
    static {
        uriMatcher.addURI("com.elvedex.android.monicar.lite.CompaniesProvider", "companies", 100);
        uriMatcher.addURI("com.elvedex.android.monicar.lite.CompaniesProvider", "companies/#", 110);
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
        // Left null if the database throws, in which case null is returned.
        Cursor cursor = null;
        
        try {
            switch (uriMatcher.match(uri)) {
            case 100:
                // An empty or null sortOrder falls back to comp_name ASC.
                cursor = db.query("companies", projection, selection, selectionArgs, null, null,
                        TextUtils.isEmpty(sortOrder) ? "comp_name ASC" : sortOrder);
                // Lets the cursor refresh when a change is notified on this URI.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            default:
                // Unknown URIs are refused and are not caught below.
                throw new IllegalArgumentException("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
            }
        } catch (SQLiteException e) {
            // SQLite errors are logged and leave the cursor null.
            Logger.error("Error while fetching stations from db.", e);
        }
        
        return cursor;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
    
}
