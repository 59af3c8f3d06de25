/*
 * Exposes the stations table, joined with companies, through one collection URI and one
 * per-station URI. Queries return cursors registered for change notification, and each successful
 * write notifies the content resolver. Insert and update first turn a company name into a company
 * id, creating the company row if needed, inside the same transaction as the station write, so
 * both commit or roll back together. Delete removes a station only when no fillup refers to it;
 * otherwise it returns 0 and keeps the row.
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
import unnamed.MonicarRuntimeException;

public class StationsProvider extends ContentProvider {

	private static final UriMatcher uriMatcher;

	private static final int TYPE_STATIONS = 100;
	private static final int TYPE_STATION_ID = 110;

	public static final Uri stationsUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StationsProvider/stations");
	/**
	 * The second column builds a display label from company name, station name and country, e.g.
	 * "A - B (C)"; the company columns are NULL when the LEFT JOIN finds no company.
	 */
	public static final String[] stationProjection = new String[] {
		"station_id AS id",
		"comp_name || \" - \" || station_name || \" (\" || station_country || \")\"",
		"station_default"
	};

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StationsProvider", "stations", TYPE_STATIONS);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StationsProvider", "stations/#",
				TYPE_STATION_ID);
	}

	private MonicarDatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		dbHelper = new MonicarDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {

		SQLiteDatabase database = dbHelper.getReadableDatabase();

		Cursor result;
		// Only the two registered URI shapes are served; anything else, including a null URI,
		// throws IllegalArgumentException.
		switch (uriMatcher.match(uri)) {
			case TYPE_STATIONS:
				result = database.query(
						"stations LEFT JOIN companies ON comp_id=station_company_id",
						projection, selection, selectionArgs, null, null,
						(TextUtils.isEmpty(sortOrder)) ?
								"station_name ASC" : sortOrder);
				break;
			// The id comes from the last path segment, which the "#" pattern limits to digits; the
			// caller's selection, arguments and sort order are ignored here.
			case TYPE_STATION_ID:
				result = database.query(
						"stations LEFT JOIN companies ON comp_id=station_company_id",
						projection,
						"station_id=" + uri.getLastPathSegment(), null, null,
						null, null);
				break;
			default:
				throw new IllegalArgumentException("Unhandled URI: " +
						(uri == null ? "NULL" : uri.toString()));
		}

		// Registering the request URI lets observers of this cursor refresh when a write calls
		// notifyChange on that URI.
		result.setNotificationUri(getContext().getContentResolver(), uri);
		return result;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// A company created by resolveCompanyId is rolled back with the station unless the
		// transaction is marked successful below.
		database.beginTransaction();
		try {

			resolveCompanyId(database, values);

			// insertOrThrow raises SQLiteException on failure; the catch logs it and the method
			// returns null.
			long id = database.insertOrThrow("stations", null, values);
			if (id > 0) {

				result = ContentUris.withAppendedId(uri, id);
				getContext().getContentResolver().notifyChange(result, null);

				database.setTransactionSuccessful();

			} else {
				Logger.error("Inserting new station failed !!!");
			}

		} catch (SQLiteException e) {
			Logger.error("SQLite exception occured while inserting new station !!!", e);
		} finally {
			database.endTransaction();
		}

		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Stays -1 when a SQLite or cursor error is caught, so callers can tell an error from
		// "nothing deleted" (0).
		int result = -1;

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		try {

			switch (uriMatcher.match(uri)) {
				// Only single-station URIs can be deleted; the collection URI falls into this
				// default and throws.
				default:
					throw new IllegalArgumentException("Unhandled URI: "
							+ (uri == null ? "NULL" : uri.toString()));
				case TYPE_STATION_ID:
					final String id = uri.getLastPathSegment();

					// COUNT(*) without GROUP BY always returns exactly one row, so moveToFirst and
					// getInt(0) read the number of fillups that refer to this station.
					Cursor c = database.query("fillups",
							new String[] { "COUNT(*)" }, "fill_station_id=" + id,
							null, null, null, null);
					int count;
					try {
						c.moveToFirst();
						count = c.getInt(0);
					} finally {
						c.close();
					}

					if (count == 0) {
						result = database.delete("stations", "station_id=" + id,
								null);
					} else {
						// A station still used by fillups is kept; 0 tells the caller nothing was
						// removed.
						result = 0;
					}

					break;
			}

			getContext().getContentResolver().notifyChange(uri, null);

		} catch (SQLiteException e) {
			Logger.error("Deleting stations failed !", e);
		} catch (CursorIndexOutOfBoundsException  e) {
			Logger.error("Deleting stations failed !", e);
		}

		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int result = 0;

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// The switch only rejects URIs other than a single station, before any transaction is
		// opened.
		switch (uriMatcher.match(uri)) {
			default:
				throw new IllegalArgumentException("Unhandled URI: "
						+ (uri == null ? "NULL" : uri.toString()));
			case TYPE_STATION_ID:
				break;
		}

		database.beginTransaction();
		try {
			final String id = uri.getLastPathSegment();

			resolveCompanyId(database, values);

			result = database.update("stations", values,
					"station_id=" + id, null);

			// Exactly one row must change; otherwise the thrown exception skips the
			// SQLiteException handler, and endTransaction in finally rolls back any company
			// inserted just before.
			if (result == 1) {
				database.setTransactionSuccessful();
			} else {
				throw new MonicarRuntimeException("Updating station with id " + id + " failed !!!");
			}

			getContext().getContentResolver().notifyChange(uri, null);
		} catch (SQLiteException e) {
			Logger.error("Updating stations failed !", e);
		} finally {
			database.endTransaction();
		}

		return result;
	}

	/**
	 * Rewrites values in place: a station_company_id of 0 plus a non-empty comp_name becomes a
	 * real company id. station_company_id must be present, because the Long returned by getAsLong
	 * is unboxed.
	 */
	private void resolveCompanyId(SQLiteDatabase database, ContentValues values) {
		// Find company id
		long companyId = values.getAsLong("station_company_id");
		if (companyId == 0) {
			// If only name is supplied
			if (values.containsKey("comp_name")) {
				String compName = values.getAsString("comp_name");
				values.remove("comp_name"); // removing non-foreign column from values
				if (!compName.isEmpty()) {
					// Querying companies
					Cursor c = database.query("companies",
							new String[] { "comp_id" },
							"UPPER(comp_name) = UPPER(?)", new String[] { compName }, null, null,
							null);
					try {
						if (c.getCount() == 0) {
							ContentValues cvs = new ContentValues(2);
							cvs.put("comp_name", compName);

							// Querying for first available id
							c.close();
							// The new id is 2001 plus the number of ids already at or above 2001;
							// with companies 2001 and 2002 present, COUNT is 2 and the new id is
							// 2003.
							c = database.query("companies",
									new String[] { "2001+COUNT(comp_id)" },
									"comp_id>=2001", null, null, null, null);

							c.moveToFirst();
							cvs.put("comp_id", c.getLong(0));

							companyId = database.insertOrThrow("companies", null, cvs);
							if (companyId < 2001) {
								throw new MonicarRuntimeException("Inserting new company failed !!! " +
										cvs.toString());
							}
						} else {
							c.moveToFirst();
							companyId = c.getLong(0);
						}
					} finally {
						c.close();
					}

					// If comp_name was empty, this is skipped and station_company_id stays 0.
					values.put("station_company_id", companyId);
				}
			}
		}
	}
}
