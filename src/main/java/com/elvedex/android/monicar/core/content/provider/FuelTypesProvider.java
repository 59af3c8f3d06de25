/*
 * Serves fuel type rows read-only from the app's database. One URI returns the whole table with
 * the caller's filters, one returns the top-level types, and one returns a block of ids for a
 * given type id. Every query cursor is registered for change notification on the request URI.
 * Insert, update and delete change nothing and return null or 0.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.IdParser;
import unnamed.MonicarDatabaseHelper;

public class FuelTypesProvider extends ContentProvider {
	private static final UriMatcher uriMatcher;
	
	private static final int FTYPES_ALL = 100;
	private static final int FTYPES_VEHICLE = 200;
	private static final int FTYPES_FILLUP = 300;
	
	public static final Uri fuelTypesUri = Uri.parse("content://com.elvedex.android.monicar.lite.FuelTypesProvider/ftypes");
	public static final Uri vehicleFuelTypesUri = Uri.parse("content://com.elvedex.android.monicar.lite.FuelTypesProvider/ftypes/vehicle");
	public static final Uri fillupFuelTypesUri = Uri.parse("content://com.elvedex.android.monicar.lite.FuelTypesProvider/ftypes/fillup");
	
	private MonicarDatabaseHelper databaseHelper;
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FuelTypesProvider", "ftypes", FTYPES_ALL);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FuelTypesProvider", "ftypes/vehicle", FTYPES_VEHICLE);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FuelTypesProvider", "ftypes/fillup/#", FTYPES_FILLUP);
	}

	@Override
	public boolean onCreate() {
		databaseHelper = new MonicarDatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor;
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		switch(uriMatcher.match(uri)) {
		case FTYPES_ALL:
			cursor = db.query("fuel_types", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case FTYPES_VEHICLE:
			// Caller selection, arguments and sort order are ignored here; only rows at depth 0
			// are returned, ordered by ftype_left and then by name.
			cursor = db.query("fuel_types", projection, "ftype_depth=0", null, null, null, "ftype_left ASC, ftype_name ASC");
			break;
		case FTYPES_FILLUP:
			// sub types of a fuel type lie in the hundred ids following it
			long fillupId = IdParser.parseLong(uri.getLastPathSegment());
			// For fillup/200 this selects ids 200 through 299 in ascending order, which includes
			// the parent type 200 itself.
			cursor = db.query("fuel_types", projection, "ftype_id>="+fillupId+" AND ftype_id<"+(fillupId+100), null, null, null, "ftype_id ASC");
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		// Set once after the switch, so all three branches are observed on the URI they were
		// queried with.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

}
