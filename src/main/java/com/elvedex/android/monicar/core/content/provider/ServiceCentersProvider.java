/*
 * Stores and lists rows of the service_centers table through one content URI. Both the bare URI
 * and the id-suffixed form map to code 100, so a query on companies/<id> still applies only the
 * caller's selection. Insert appends the new row id to the URI it was given and notifies that URI.
 * Delete and update change nothing and return 0. defaultColumns and defaultSortOrder are for
 * callers to pass in, and the provider never reads them itself.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class ServiceCentersProvider extends ContentProvider {
    public static final Uri companiesUri = Uri.parse("content://com.elvedex.android.monicar.lite.ServiceCentersProvider/companies");
    public static String defaultSortOrder;
    public static String[] defaultColumns;

    private static final UriMatcher uriMatcher;

    static {
	uriMatcher = new UriMatcher(-1);
	uriMatcher.addURI("com.elvedex.android.monicar.lite.ServiceCentersProvider", "companies", 100);
	// The id segment is matched but never read.
	uriMatcher.addURI("com.elvedex.android.monicar.lite.ServiceCentersProvider", "companies/#", 100);

	defaultColumns = new String[]
		{
		"scenter_id", "scenter_name", "scenter_address"
		};

	defaultSortOrder = "scenter_name ASC";
    }

    private MonicarDatabaseHelper databaseHelper;

    public boolean onCreate() {
	databaseHelper = new MonicarDatabaseHelper(getContext());
	return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	Cursor cursor = null;
	SQLiteDatabase db = databaseHelper.getReadableDatabase();

	try {
	    switch (uriMatcher.match(uri)) {
		case 100:
		    cursor = db.query("service_centers", projection, selection, selectionArgs, null, null, sortOrder);
		    cursor.setNotificationUri(getContext().getContentResolver(), uri);
		    break;
		default:
		    throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	    }
	} catch (SQLiteException e) {
	    Logger.log("Error while fetching stations from db.", e);
	}
	return cursor;
    }

    public String getType(Uri uri) {
	return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
	SQLiteDatabase db = databaseHelper.getWritableDatabase();
	// Starts at -1, so a failed insert returns the URI ending in /-1 and skips notification.
	long lastId = -1;
	if (uriMatcher.match(uri) == 100) {
	    try {
		lastId = db.insertOrThrow("service_centers", null, values);
	    } catch (SQLiteException e) {
		Logger.log("SQLite exception occured " + e.getMessage() + " " + values.toString());
	    } finally {
		// Appends to the incoming URI, so an insert on companies/5 would return
		// companies/5/<newId>.
		uri = ContentUris.withAppendedId(uri, lastId);
	    }

	    if (lastId > 0) {
		getContext().getContentResolver().notifyChange(uri, null);
	    }
	} else {
	    throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	}
	return uri;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
	return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
	return 0;
    }
}
