/*
 * Read-only access to the vw_stations_pricing view, either for all rows or for one station. For
 * the per-station URI, the station id from the path is combined with any caller selection. Results
 * are tied to the request URI for change notification, though this provider never calls
 * notifyChange itself. Insert, update and delete do nothing and return null or 0.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.MonicarDatabaseHelper;

public class StationsPricingProvider extends ContentProvider {
    public static final Uri stationsPricingUri = Uri.parse("content://com.elvedex.android.monicar.lite.StationsPricingProvider/stations_pricing");
    public static String[] defaultColumns;

    private static final UriMatcher uriMatcher;

    static {
	uriMatcher = new UriMatcher(-1);
	uriMatcher.addURI("com.elvedex.android.monicar.lite.StationsPricingProvider", "stations_pricing", 100);
	uriMatcher.addURI("com.elvedex.android.monicar.lite.StationsPricingProvider", "stations_pricing/#", 200);

	// Aliases ftype_id as _id, the id column that Android's CursorAdapter requires.
	defaultColumns = new String[]
		{
			"ftype_id _id",
			"ftype_name",
			"last",
			"avg",
			"min",
			"max",
			"count"
		};
    }

    private MonicarDatabaseHelper databaseHelper;

    public boolean onCreate() {
	databaseHelper = new MonicarDatabaseHelper(getContext());
	return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	Cursor cursor = null;
	SQLiteDatabase db = databaseHelper.getReadableDatabase();
	switch (uriMatcher.match(uri)) {
	    case 100:
		cursor = db.query("vw_stations_pricing",
			projection, selection, selectionArgs, null, null,
			sortOrder);
		break;
	    case 200:
		// The '#' pattern guarantees digits, but a value too large for a long makes parseLong
		// throw NumberFormatException.
		long stationId = Long.parseLong(uri.getLastPathSegment());
		// The parentheses keep an OR in the caller's selection inside the station filter. For
		// example, "a=1 OR b=2" becomes "station_id=7 AND (a=1 OR b=2)".
		cursor = db.query("vw_stations_pricing",
			projection,
			"station_id=" + stationId + (selection != null ? (" AND (" + selection + ")") : ""),
			selectionArgs, null, null,
			sortOrder);
		break;
	    default:
		throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	}
	cursor.setNotificationUri(getContext().getContentResolver(), uri);
	return cursor;
    }

    public String getType(Uri uri) {
	return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
	return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
	return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
	return 0;
    }
}
