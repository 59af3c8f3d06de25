/*
 * Serves the expense_types table through a content provider and keeps it as a nested-set tree:
 * etype_left and etype_right bracket each node's children, and etype_depth is 0 for roots and 1
 * for children. Queries return either the whole collection or one id, with a per-type expense
 * count; treeProjection also adds the nearest earlier depth-0 row by etype_left. An insert runs
 * getParentRight, getNextTypeId and the left/right shift in one transaction, so the bounds and the
 * new row commit together. An update only renames, and a delete removes one row by id.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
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

public class ExpenseTypesProvider extends ContentProvider {

	/* URI matching *********************************************************/
	private static final int ETYPES = 100;
	private static final int ETYPE_ID = 110;
	private static final UriMatcher uriMatcher;
	/* Content Uris *********************************************************/
	public static final Uri contentUri = Uri.parse("content://com.elvedex.android.monicar.lite.ExpenseTypesProvider/etypes");
	/* Projections **********************************************************/
	public static final String[] defaultProjection = new String[] {
			"etype_id _id",
			"etype_name",
			"etype_depth",
			"etype_left",
			"etype_right",
			"(SELECT COUNT(*) FROM expenses WHERE exp_etype_id=etype_id) count"
	};

	// Also provides the root parent of each entry
	public static final String[] treeProjection = new String[] {
			"etype_id _id",
			"etype_name",
			"etype_depth",
			"etype_left",
			"etype_right",
			"(SELECT COUNT(*) FROM expenses WHERE exp_etype_id=etype_id) count",
			"(SELECT etype_id" +
					" FROM expense_types et2" +
					" WHERE et2.etype_depth=0" +
					" AND et2.etype_left<expense_types.etype_left" +
					" ORDER BY etype_left DESC LIMIT 1) parent"
	};
	
	/**
	 * Exposes etype_name and etype_depth under the shorter names name and depth, for callers that
	 * read columns by those names.
	 */
	public static final String[] aliasProjection = new String[] {
			"etype_id _id",
			"etype_name name",
			"etype_depth depth"
	};

	/* Other members ********************************************************/
	private MonicarDatabaseHelper dbHelper;
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.ExpenseTypesProvider", "etypes", ETYPES);
		// The # wildcard matches only digits, so whenever ETYPE_ID matches,
		// uri.getLastPathSegment() is numeric before it is concatenated into the WHERE clauses
		// below.
		uriMatcher.addURI("com.elvedex.android.monicar.lite.ExpenseTypesProvider", "etypes/#", ETYPE_ID);
	}
	
	@Override
	public boolean onCreate() {
		dbHelper = new MonicarDatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor;
		
		switch (uriMatcher.match(uri)) {
		
		case ETYPES:
			// Applies the caller's selection and falls back to alphabetical order by etype_name
			// when sortOrder is null or empty.
			cursor = db.query(
					"expense_types",
					projection,
					selection,
					selectionArgs,
					null,
					null,
					TextUtils.isEmpty(sortOrder) ? "etype_name ASC" : sortOrder
					);
			break;
			
		case ETYPE_ID:
			cursor = db.query(
					"expense_types",
					projection,
					"etype_id=" + uri.getLastPathSegment(),
					selectionArgs, null, null, sortOrder
					);
			break;

		default:
			throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
		}

		// Registers the cursor on the requested URI, so its observers hear the notifyChange calls
		// made by insert, update and delete.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		
		long insertedId = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();

		Uri newUri;
		try {
			insertedId = insertExpenseType(db, values);
			// insertOrThrow throws instead of returning -1, so a failed step reaches the catch,
			// and endTransaction then rolls back the shifted bounds as well.
			if (insertedId > 0) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			Logger.error("SQLite exception occured while inserting new expense type !!!", e);
		} finally {
			db.endTransaction();

			// URI with new record id (0 if the insertion failed)
			newUri = Uri.withAppendedPath(uri, String.valueOf(insertedId));
			// The change is announced even when the insert failed, so callers must read the
			// trailing id to tell success from failure.
			getContext().getContentResolver().notifyChange(contentUri, null);
		}
		return newUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		
		// Returns -1 when SQLite throws and 0 when no row has the id. The IllegalArgumentException
		// for other URIs is caught by neither handler and reaches the caller.
		int deletedRecords = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			switch (uriMatcher.match(uri)) {
			
			case ETYPE_ID:
				// Children are not checked
				deletedRecords = db.delete(
						"expense_types",
						"etype_id=" + uri.getLastPathSegment(),
						null
						);
				getContext().getContentResolver().notifyChange(uri, null);
				break;
				
			default:
				throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
			}

		} catch (SQLiteException e) {
			Logger.error("Deleting exp type failed !", e);
		} catch (CursorIndexOutOfBoundsException e) {
			Logger.warn("Deleting exp type failed !", e);
		}
		
		return deletedRecords;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

		int updatedRecords = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (uriMatcher.match(uri) != ETYPE_ID) {
			throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
		}
		
		db.beginTransaction();
		
		try {
			// Only renaming a root entry is supported
			long parentId = values.containsKey("parentId") ? values.getAsLong("parentId") : 0;
			// values must hold exactly one key, and it must be etype_name. A call that also
			// carries parentId or any other column returns 0 and changes nothing.
			if (parentId == 0 && values.size() == 1 && values.containsKey("etype_name")) {
				updatedRecords = db.update("expense_types", values, "etype_id=" + uri.getLastPathSegment(), null);
			}
			// The transaction is marked successful and the URI is notified even when no row was
			// updated.
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			Logger.error("SQLite exception occured while inserting new expense type !!!", e);
		} finally {
			db.endTransaction();
			getContext().getContentResolver().notifyChange(uri, null);
		}
		
		return updatedRecords;
	}
	
	/**
	 * @param db
	 * @param parentId
	 * @return parent node right value, or the next identifier when adding to the root
	 */
	private int getParentRight(SQLiteDatabase db, long parentId) {

		int newLeft;
		Cursor cursor;

		// Choosing new left value, which depends on parent
		if (parentId > 0) {
			// For a child, the new left is the parent's current etype_right, so the node goes in
			// as the parent's last child; for a root it is MAX(etype_id)+1 over the whole table.
			cursor = db.query("expense_types",
					new String[] {"etype_right"},
					"etype_id=" + parentId,
					null, null, null, null
					);
		}
		// Adding to the root of the tree
		else {
			cursor = db.query("expense_types",
					new String[] {"MAX(etype_id)+1"},
					null, null, null, null, null
					);
		}

		// We have one record only for sure
		cursor.moveToFirst();
		newLeft = cursor.getInt(0);
		cursor.close();
		
		return newLeft;
	}

	/**
	 * @param db
	 * @return next identifier above 1000
	 */
	private long getNextTypeId(SQLiteDatabase db) {

		long nextTypeId = 0;
		Cursor cursor;
		
		// Only ids above 1000 count, so new types are numbered from 1001 apart from lower ids. For
		// example, a highest id of 1007 gives 1008.
		cursor = db.query("expense_types",
				new String[] {"MAX(etype_id)+1"},
				"etype_id>1000",
				null, null, null, null
				);

		// We have one record only for sure
		if (cursor.moveToFirst()) {
			// We take #1001 if no entry over 1000 exists
			nextTypeId = cursor.isNull(0) ? 1001 : cursor.getLong(0);
		}
		
		cursor.close();
		
		return nextTypeId;
	}

	private long insertExpenseType(SQLiteDatabase db, ContentValues values) {
		
		int newLeft;
		long insertedId = 0;
		// parentId must be present, because getAsLong returns null for a missing key and unboxing
		// that into long throws NullPointerException.
		long parentId = values.getAsLong("parentId");
		
		// Choosing new left value, which depends on parent
		newLeft = getParentRight(db, parentId);

		// Removing non-result field
		values.remove("parentId");

		// Setting tree manipulation fields
		values.put("etype_id", getNextTypeId(db));
		values.put("etype_left", newLeft);
		values.put("etype_right", newLeft + 1);
		if (parentId > 0) {
			values.put("etype_depth", 1);
		}
		else {
			values.put("etype_depth", 0);
		}

		// Shifting lefts and rights of next records
		db.execSQL("UPDATE expense_types" +
				" SET etype_right=etype_right+2" +
				" WHERE etype_right>=" + newLeft
				);
		// Example: a parent at left 1, right 2 gives newLeft 2. Its right moves to 4, every left
		// at 2 or beyond moves up two, and the new row takes 2 and 3 inside 1..4. Both shifts run
		// before the insert, so the new row's own bounds stay unshifted.
		db.execSQL("UPDATE expense_types" +
				" SET etype_left=etype_left+2" +
				" WHERE etype_left>=" + newLeft
				);

		// Insert new record
		insertedId = db.insertOrThrow("expense_types", null, values);
		
		return insertedId;
	}
}
