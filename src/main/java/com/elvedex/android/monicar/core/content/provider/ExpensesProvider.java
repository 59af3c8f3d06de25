/*
 * Serves the expenses table through a content provider. Its query routes return raw rows, one
 * expense joined to its vehicle, type and service center, a blank template for a new expense on a
 * vehicle, or a vehicle's expense list with type names. Insert, update and delete each change one
 * expense, then call FireTriggers.replaceFireTrigger with that expense's vehicle id and date. They
 * also notify the expense URIs and two VehicleViewProvider URIs. Update and delete read the stored
 * row first, because the date they pass on is lost once the write runs. None of these writes runs
 * in a transaction.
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

import unnamed.FireTriggers;
import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class ExpensesProvider extends ContentProvider {

	/* URI matching *********************************************************/
	private static final int EXPENSES = 100;
	private static final int EXPENSE_ID = 110;
	private static final int EXPENSES_FROM_VEHICLE = 120;
	private static final int EXP_FROM_VEH = 200;
	private static final UriMatcher uriMatcher;
	
	/* Content Uris *********************************************************/
	public static final Uri contentUri = Uri.parse("content://com.elvedex.android.monicar.lite.ExpensesProvider/expenses");
	public static final Uri newExpenseUri = Uri.parse("content://com.elvedex.android.monicar.lite.ExpensesProvider/expenses/new");
	public static final Uri listUri = Uri.parse("content://com.elvedex.android.monicar.lite.ExpensesProvider/expenses/list");

	/* Projections **********************************************************/
	public static final String summaryProjection[] = new String[] {
			"exp_id _id",
			"exp_date",
			"exp_odometer",
			"exp_amount",
	};
	public static final String[] listProjection = new String[] {
			"exp_id _id",
			"exp_vehicle_id",
			"exp_etype_id",
			"exp_date",
			"exp_odometer",
			"exp_note",
			"exp_amount",
			"exp_prev_id",
			"exp_prev_date",
			"exp_prev_odometer",
			"exp_prev_amount",
			"etype_name",
	};
	/**
	 * Unlike the other projections, this one has no _id alias, so EXPENSE_ID cursors expose the
	 * key only as exp_id.
	 */
	public static final String[] fullProjection = new String[] {
			"exp_id",
			"exp_vehicle_id",
			"exp_etype_id",
			"exp_date",
			"exp_odometer",
			"exp_note",
			"exp_amount",
			"exp_prev_id",
			"exp_prev_date",
			"exp_prev_odometer",
			"exp_prev_amount",
			"etype_name",
			"vehi_short_name",
			"vehi_odometer",
			"exp_scenter_id",
			"scenter_name",
	};


	/* Other members ********************************************************/
	private MonicarDatabaseHelper dbHelper;
	/**
	 * Cached in onCreate and used for every cursor registration and change notification.
	 */
	private ContentResolver contentResolver;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.ExpensesProvider", "expenses", EXPENSES);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.ExpensesProvider", "expenses/#", EXPENSE_ID);
		// The literal segments new and list are not digits, so these patterns never collide with
		// expenses/#.
		uriMatcher.addURI("com.elvedex.android.monicar.lite.ExpensesProvider", "expenses/new/#", EXPENSES_FROM_VEHICLE);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.ExpensesProvider", "expenses/list/#", EXP_FROM_VEH);
	}

	@Override
	public boolean onCreate() {
		dbHelper = new MonicarDatabaseHelper(getContext());
		contentResolver = getContext().getContentResolver();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor;

		switch (uriMatcher.match(uri)) {

		case EXPENSES:
			// Passes the caller's projection, selection and sort through unchanged.
			cursor = db.query(
					"expenses",
					projection,
					selection,
					selectionArgs,
					null,
					null,
					sortOrder
					);
			break;

		case EXPENSE_ID:
			// Service center and type are LEFT JOINed, so an expense without them still returns
			// with null names. Vehicles is joined through the WHERE clause, so an expense whose
			// vehicle row is absent returns nothing. The caller's projection, selection and sort
			// are ignored.
			cursor = db.query(
					"expenses" +
							// JOIN statement
							" LEFT JOIN service_centers" +
							" ON exp_scenter_id=scenter_id" +
							" LEFT JOIN expense_types" +
							" ON exp_etype_id=etype_id" +
							", vehicles",
					fullProjection,
					"exp_id=" + uri.getLastPathSegment()
					+ // Join condition with vehicles
					" AND vehi_id=exp_vehicle_id",
					null, null, null, null
					);
			break;

		case EXPENSES_FROM_VEHICLE:
			String vehicleId = uri.getLastPathSegment();
			// The exp_id=0 condition keeps the LEFT JOIN from pulling in the vehicle's real
			// expenses. Unless an expense with id 0 exists, each matching vehicle gives one row
			// with null expense fields, plus its id as exp_vehicle_id, its short name and its
			// odometer, as a blank form for a new expense.
			cursor = db.query(
					"vehicles" +
							" LEFT JOIN expenses" +
							" ON exp_id=0 AND vehi_id=exp_vehicle_id",
					new String[] {
						"exp_id",
						"exp_etype_id",
						"exp_date",
						"exp_odometer",
						"exp_amount",
						"exp_note",
						"vehi_id exp_vehicle_id",
						"vehi_short_name",
						"vehi_odometer"
					},
					"vehi_id=" + vehicleId,
					null, null, null, null
					);
			break;

		case EXP_FROM_VEH:
			// Lists every expense of the vehicle in the path with its type name. The caller's
			// sortOrder applies, but its selection does not.
			cursor = db.query(
					"expenses" +
							// JOIN statement
							" LEFT JOIN expense_types" +
							" ON exp_etype_id=etype_id",
					listProjection,
					"exp_vehicle_id=" + uri.getLastPathSegment(),
					null, null, null, sortOrder
					);
			break;

		default:
			throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
		}

		// Ties the cursor to the request URI, so the notifyChange calls in this provider reach its
		// observers.
		cursor.setNotificationUri(contentResolver, uri);

		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		long insertedId = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Uri insertedUri;

		try {
			// insertOrThrow raises SQLiteException rather than returning -1, so the catch below
			// handles every failed insert.
			insertedId = db.insertOrThrow("expenses", null, values);
			if (insertedId > 0) {
				// Runs only once the row exists, using the vehicle id and date taken from values.
				FireTriggers.replaceFireTrigger(db,
						2,
						values.getAsLong("exp_vehicle_id"),
						values.getAsLong("exp_date")
						);
			}
			insertedUri = ContentUris.withAppendedId(uri, insertedId);
		} catch (SQLiteException e) {
			Logger.error("Inserting expense failed !", e);
			// A failure returns <uri>/-1. If the insert succeeded but replaceFireTrigger threw,
			// insertedId is already positive: the row stays and observers are notified, yet the
			// URI still ends in -1.
			insertedUri = ContentUris.withAppendedId(uri, -1);
		} finally {
			// Notifying content change to all registered observers (only if insertion succeeded)
			if (insertedId > 0) {
				contentResolver.notifyChange(contentUri, null);
				contentResolver.notifyChange(listUri, null);
				// The use-cost and past-months URIs of VehicleViewProvider are notified alongside
				// the expense URIs, so their cursors refresh after an expense changes.
				contentResolver.notifyChange(VehicleViewProvider.useCostUri, null);
				contentResolver.notifyChange(VehicleViewProvider.pastMonthsUri, null);
			}
		}
		
		return insertedUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		
		int deletedRecords = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		switch (uriMatcher.match(uri)) {
		
		case EXPENSE_ID:
			// We delete only if record exists
			long vehicleId;
			long expenseDate;
			// Reads the vehicle id and date before deleting, since replaceFireTrigger needs them
			// and they are gone afterwards.
			Cursor cursor = db.query(
					"expenses",
					new String[] { "exp_vehicle_id", "exp_date" },
					"exp_id=" + uri.getLastPathSegment(),
					null, null, null, null
					);
			// There's only one value
			if (cursor.moveToNext()) {
				// Runs only when the lookup found a row. An unknown id skips the delete, the
				// trigger and the notifications, and returns 0.
				deletedRecords = db.delete(
						"expenses",
						"exp_id=" + uri.getLastPathSegment(),
						null
						);
				vehicleId = cursor.getLong(0);
				expenseDate = cursor.getLong(1);
				FireTriggers.replaceFireTrigger(db, 2, vehicleId, expenseDate);
			}
			cursor.close();
			// Alert change for all concerned elements
			if (deletedRecords > 0) {
				contentResolver.notifyChange(contentUri, null);
				contentResolver.notifyChange(listUri, null);
				contentResolver.notifyChange(VehicleViewProvider.useCostUri, null);
				contentResolver.notifyChange(VehicleViewProvider.pastMonthsUri, null);
			}
			break;
			
		default:
			throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
		}
		
		return deletedRecords;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

		int updatedRecords = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		switch (uriMatcher.match(uri)) {

		case EXPENSE_ID:
			// We must first get previous expense's date
			long expenseDate = getExpenseDate(db, uri.getLastPathSegment());
			// Reads the stored date before the update because values may overwrite it.
			updatedRecords = db.update("expenses",
					values,
					"exp_id=" + uri.getLastPathSegment(),
					null
					);
			// Triggers are fired only if an update was successful
			if (updatedRecords > 0) {
				// If the date changed, the trigger is also fired for the previous date
				if (!Long.valueOf(expenseDate).equals(values.getAsLong("exp_date"))) {
					// Example: an expense moved from date 100 to 200 calls replaceFireTrigger for
					// 100 here and for 200 below. Both calls take the vehicle id from values, not
					// from the stored row.
					FireTriggers.replaceFireTrigger(db, 2,
							values.getAsLong("exp_vehicle_id"),
							expenseDate
						);
				}
				FireTriggers.replaceFireTrigger(db, 2,
						values.getAsLong("exp_vehicle_id"),
						values.getAsLong("exp_date")
					);
			}
			
			// Notify all components we updated data
			if (updatedRecords > 0) {
				contentResolver.notifyChange(contentUri, null);
				contentResolver.notifyChange(listUri, null);
				contentResolver.notifyChange(VehicleViewProvider.useCostUri, null);
				contentResolver.notifyChange(VehicleViewProvider.pastMonthsUri, null);
			}
			break;
		
		default:
			throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
		}
		
		return updatedRecords;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
	
	private long getExpenseDate(SQLiteDatabase database, String expenseId) {

		// Stays 0 when no expense has the id, and update then compares that 0 against the new
		// date.
		long date = 0;
		Cursor cursor = database.query(
				"expenses",
				new String[] { "exp_date" },
				"exp_id=" + expenseId,
				null, null, null, null
				);
		
		if (cursor.moveToFirst()) {
			date = cursor.getLong(0);
		}
		cursor.close();
		
		return date;
	}
}
