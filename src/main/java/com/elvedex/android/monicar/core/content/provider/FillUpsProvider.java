/*
 * Serves fill-up records from the app's SQLite database through content URIs and keeps dependent
 * vehicle data in step when those records change. Reads come in four shapes: a list and a single
 * item joined with fuel types and a vehicle stats row; a "new" row keyed by vehicle id; and an
 * "edit" row keyed by fill-up id. The "new" and "edit" rows add the vehicle's odometer, fuel type
 * and capacity. Writes take only the list URI for insert and an item URI for update or delete.
 * After a change that touches rows, each write calls FireTriggers.replaceFireTrigger with the
 * vehicle id and fill date, then notifies the fill-up URI and the vehicle and view URIs so
 * observers requery. onCreate must run first, because it builds the database helper and resolver
 * that every other method uses.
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
import android.text.TextUtils;

import unnamed.FireTriggers;
import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

/**
 * ContentProvider for accessing FillUps related data
 */
public class FillUpsProvider extends ContentProvider {
	/**
	 * Maps incoming URIs to the codes below; the switch in each method chooses its branch by the
	 * code, and an unmatched URI falls to the exception branch.
	 */
	private static final UriMatcher uriMatcher;
	
	private static final int FILLUPS_LIST = 100;
	private static final int FILLUP_ITEM = 110;
	private static final int FILLUP_NEW_ITEM = 200;
	private static final int FILLUP_EDIT_ITEM = 300;
	
	/**
	 * The edit and new URIs match only once an id is appended, for example fillups/edit/5 or
	 * fillups/new/2, because they are registered with a trailing #.
	 */
	public static final Uri fillUpsUri = Uri.parse("content://com.elvedex.android.monicar.lite.FillUpsProvider/fillups");
	public static final Uri fillUpsEditUri = Uri.parse("content://com.elvedex.android.monicar.lite.FillUpsProvider/fillups/edit");
	public static final Uri fillUpsNewUri = Uri.parse("content://com.elvedex.android.monicar.lite.FillUpsProvider/fillups/new");
	
	private MonicarDatabaseHelper databaseHelper;
	private ContentResolver contentResolver;
	
	/**
	 * Default column set for list and item queries. The duration column gives the days since the
	 * same vehicle's previous fill-up by date: fill_date is in milliseconds, so it is divided by
	 * 1000 before unixepoch. Fill-ups 86,400,000 ms apart give 1.0, and a vehicle's earliest
	 * fill-up gives null because the sub-query finds no row.
	 */
	public static final String[] fillUpsProjection = new String[]{
		"fill_id _id", "fill_date", "fill_type", "fill_quantity", "fill_distance", 
		"fill_unit_price", "fill_unit_price*fill_quantity total", "fill_consumption", "fill_driving_style", "fill_extras",
		"fill_roads", "(julianday(datetime(fill_date/1000, 'unixepoch'))-julianday(datetime((SELECT f2.fill_date FROM fillups f2 WHERE f2.fill_vehicle_id=fillups.fill_vehicle_id AND  f2.fill_date<fillups.fill_date ORDER BY f2.fill_date DESC LIMIT 1)/1000, 'unixepoch'))) duration",
		"vsamml_average", "vsamml_minimum", "vsamml_maximum",
		"ftype_name", "ftype_id"
	};
	
	// the null slot is filled with the odometer sub-query of the edited fill-up
	public static final String[] editProjection = new String[]{
		"fillups.*", "vehi_id fill_vehicle_id", "vehi_odometer", "vehi_initial_odometer", "vehi_fuel_type",
		"vehi_fuel_capacity", null, "(SELECT f2.fill_date FROM fillups f2  WHERE f2.fill_vehicle_id=fillups.fill_vehicle_id AND f2.fill_type=3) initial_fillup_date" 
	};
	
	// the last slot is filled with the initial fill-up date sub-query of the vehicle
	private static final String[] newProjection = new String[]{
		"fill_id", "vehi_id fill_vehicle_id", "vehi_odometer", "vehi_initial_odometer", "vehi_fuel_type",
		"vehi_fuel_capacity", null
	};
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FillUpsProvider", "fillups", FILLUPS_LIST);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FillUpsProvider", "fillups/#", FILLUP_ITEM);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FillUpsProvider", "fillups/edit/#", FILLUP_EDIT_ITEM);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.FillUpsProvider", "fillups/new/#", FILLUP_NEW_ITEM);
	}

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
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor;
		String fillupId, vehicleId;
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		switch(uriMatcher.match(uri)) {
		case FILLUPS_LIST:
			// With no sort order given, the newest fill-ups come first.
			cursor = db.query("fillups LEFT JOIN fuel_types ON fill_fuel_type=ftype_id LEFT JOIN vehicle_stats_amml ON vsamml_vehicle_id=fill_vehicle_id AND vsamml_id=4", projection, selection, selectionArgs, null, null, TextUtils.isEmpty(sortOrder)?"fill_date DESC" : sortOrder);
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case FILLUP_ITEM:
			// The id from the URI is ANDed onto any caller selection, so fillups/7 with selection
			// "fill_type=1" becomes "fill_type=1 AND fill_id=7".
			cursor = db.query("fillups LEFT JOIN fuel_types ON fill_fuel_type=ftype_id LEFT JOIN vehicle_stats_amml ON vsamml_vehicle_id=fill_vehicle_id AND vsamml_id=4", projection, (selection == null ? "" : selection+" AND ")+"fill_id"+"="+uri.getLastPathSegment(), selectionArgs, null, null, sortOrder);
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case FILLUP_NEW_ITEM:
			vehicleId = uri.getLastPathSegment();
			// The static array is cloned so that filling its last slot with this vehicle's id does
			// not leak into other calls that share newProjection.
			String[] newItemProjection = newProjection.clone();
			newItemProjection[newItemProjection.length-1] = "(SELECT f2.fill_date FROM fillups f2  WHERE f2.fill_vehicle_id="+vehicleId+" AND f2.fill_type=3 ORDER BY f2.fill_date DESC LIMIT 1) initial_fillup_date";
			// The fillups join matches only a fill-up whose id is 0, so the result is in effect
			// the vehicle row, with the fill-up columns left empty for a new entry.
			cursor = db.query("vehicles LEFT JOIN fillups ON fill_id=0 AND vehi_id=fill_vehicle_id", newItemProjection, "vehi_id="+vehicleId, null, null, null, null);
			break;
		case FILLUP_EDIT_ITEM:
			fillupId = uri.getLastPathSegment();
			// The clone keeps the shared editProjection untouched. Its second-to-last slot gets
			// this fill-up's odometer sub-query, and the last slot keeps the vehicle's initial
			// fill-up date.
			String[] editItemProjection = editProjection.clone();
			editItemProjection[editItemProjection.length-2] = "(SELECT fillup_odometer FROM vw_fillups_odometer WHERE fillup_id="+fillupId+") odometer";
			cursor = db.query("fillups LEFT JOIN vehicles ON vehi_id=fill_vehicle_id", editItemProjection, "fill_id="+fillupId, null, null, null, sortOrder);
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// -1 stays in place when the insert throws, so a failed insert returns the list URI with
		// /-1 appended and sends no notifications.
		long insertedId = -1;
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case FILLUPS_LIST:
			try {
				insertedId = db.insertOrThrow("fillups", null, values);
				if(insertedId > 0) {
					// The trigger is refreshed for the new fill-up's vehicle and date, so
					// ContentValues must carry fill_vehicle_id and fill_date.
					FireTriggers.replaceFireTrigger(db, 1, values.getAsLong("fill_vehicle_id"), values.getAsLong("fill_date"));
				}
			} catch (SQLiteException e) {
				Logger.error("SQLite exception occured "+e.getMessage()+" "+values.toString());
			} finally {
				// This runs in finally so the returned URI always carries the id, including -1
				// after a logged SQLiteException.
				uri = ContentUris.withAppendedId(uri, insertedId);
				if(insertedId > 0) {
					contentResolver.notifyChange(uri, null);
					contentResolver.notifyChange(VehiclesProvider.vehiclesUri, null);
					contentResolver.notifyChange(VehicleViewProvider.vehicleInfoUri, null);
					contentResolver.notifyChange(VehicleViewProvider.consumptionUri, null);
					contentResolver.notifyChange(VehicleViewProvider.useCostUri, null);
					contentResolver.notifyChange(VehicleViewProvider.remindersUri, null);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		return uri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		int updateRows = 0;
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case FILLUP_ITEM:
			long oldFillupDate=0;
			try {
				// The stored date is read before the update, because afterwards the row holds only
				// the new date. getFillDate yields 0 if no row matches.
				oldFillupDate = getFillDate(db, uri.getLastPathSegment());
				updateRows = db.update("fillups", values, "fill_id"+"="+uri.getLastPathSegment(), null);
				if(updateRows > 0) {
					// When the date moved, the trigger at the old date is refreshed as well. For
					// example, moving a fill-up from date 1000 to 2000 replaces the trigger at
					// 1000 and then at 2000.
					if(oldFillupDate != values.getAsLong("fill_date")) {
						FireTriggers.replaceFireTrigger(db, 1, values.getAsLong("fill_vehicle_id"), oldFillupDate);
					}
					FireTriggers.replaceFireTrigger(db, 1, values.getAsLong("fill_vehicle_id"), values.getAsLong("fill_date"));
				}
			} catch (SQLiteException e) {
				Logger.error("SQLite exception occured "+e.getMessage()+" "+values.toString());
			} finally {
				if(updateRows > 0) {
					contentResolver.notifyChange(uri, null);
					contentResolver.notifyChange(VehiclesProvider.vehiclesUri, null);
					contentResolver.notifyChange(VehicleViewProvider.vehicleInfoUri, null);
					contentResolver.notifyChange(VehicleViewProvider.consumptionUri, null);
					contentResolver.notifyChange(VehicleViewProvider.useCostUri, null);
					contentResolver.notifyChange(VehicleViewProvider.remindersUri, null);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		return updateRows;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int deletedRows = 0;
		Cursor c = null;
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case FILLUP_ITEM:
			try {
				// Vehicle id and date are read before deleting, because the trigger call needs
				// them and the row is gone afterwards. An unknown id leaves deletedRows at 0 and
				// sends no notifications.
				c = db.query("fillups", new String[]{ "fill_vehicle_id", "fill_date"}, "fill_id"+"="+uri.getLastPathSegment(), null, null, null, null);
				if(c.moveToNext()) {
					deletedRows = db.delete("fillups", "fill_id"+"="+uri.getLastPathSegment(), null);
					FireTriggers.replaceFireTrigger(db, 1, c.getLong(0), c.getLong(1));
				}
			} catch (SQLiteException e) {
				Logger.error("SQLite exception occured "+e.getMessage());
			} finally {
				// The cursor is closed in finally, so it is released even when the query or delete
				// throws.
				if(c != null) {
					c.close();
				}
				if(deletedRows > 0) {
					contentResolver.notifyChange(uri, null);
					contentResolver.notifyChange(VehiclesProvider.vehiclesUri, null);
					contentResolver.notifyChange(VehicleViewProvider.vehicleInfoUri, null);
					contentResolver.notifyChange(VehicleViewProvider.consumptionUri, null);
					contentResolver.notifyChange(VehicleViewProvider.useCostUri, null);
					contentResolver.notifyChange(VehicleViewProvider.remindersUri, null);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		return deletedRows;
	}
	
	/**
	 * Returns the stored fill_date for the id, or 0 when no row matches; the cursor is closed
	 * before returning.
	 */
	private long getFillDate(SQLiteDatabase db, String fillId) {
		Cursor c = db.query("fillups", new String[]{ "fill_date"}, "fill_id="+fillId, null, null, null, null);
		long occurrenceDate = 0;
		if(c.moveToFirst()) {
			occurrenceDate = c.getLong(0);
		}
		c.close();
		return occurrenceDate;
	}
}
