/*
 * Exposes reminders and their occurrences through content URIs. Queries join reminders with
 * vehicles, expense types and occurrences. Inserts either create a reminder with its first
 * occurrence or close the open occurrence and open the next one, and updates change a reminder
 * together with its matching occurrence. Each write to several tables runs in one transaction,
 * committed only when the expected row counts come back. Afterwards observers of this provider and
 * of VehicleViewProvider.remindersUri are notified. onCreate must build the database helper before
 * any other call.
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

import java.security.InvalidParameterException;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class RemindersProvider extends ContentProvider {
    public static final Uri incomingUri = Uri.parse("content://com.elvedex.android.monicar.lite.RemindersProvider/reminders/incoming");
    public static final Uri occurrencesUri = Uri.parse("content://com.elvedex.android.monicar.lite.RemindersProvider/reminders/occ");
    public static final Uri remindersUri = Uri.parse("content://com.elvedex.android.monicar.lite.RemindersProvider/reminders");
    /**
     * Fixed projection for the single-reminder query (code 110), which ignores the caller's
     * projection.
     */
    public static final String[] reminderColumns = {
	    "rem_id", "rem_vehicle_id", "rem_etype_id", "rem_note", "rem_mod",
	    "rem_condition", "rem_last_date", "rem_last_odometer",
	    "rem_repeat_time_step", "rem_repeat_dist_step",
	    "rem_time_before_remind", "rem_distance_before_remind",
	    "rem_notification",
	    "rem_snooze",
	    "remoc_due_date", "remoc_due_odometer",
	    "remoc_done", "etype_name", "vehi_short_name", "vehi_odometer"
    };

    /**
     * Computed projection, indexed as the inline markers show. Day counts take the millisecond due
     * date down to seconds, subtract the current Unix time and divide by 86400, so 2.5 days ahead
     * gives 2. A null notice setting yields 999999, which never passes the "<= 0" check. status is
     * 3 when done, 0 when the days or the distance left is negative, 1 when either notice check is
     * at or below 0, and otherwise 2.
     */
    public static final String[] reminderStatusColumns;

    private static final UriMatcher uriMatcher;

    static {
	// Unmatched URIs return -1 and fall to each switch's default, which throws.
	uriMatcher = new UriMatcher(-1);
	uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersProvider", "reminders", 100);
	uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersProvider", "reminders/#", 110);
	// The last segment is a vehicle id, not a reminder id.
	uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersProvider", "reminders/incoming/#", 200);
	uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersProvider", "reminders/occ/#", 300);

	reminderStatusColumns = new String[]
		{
	//  0
		"rem_id _id", "rem_mod", "rem_notification", "rem_condition",
	//  4
		"rem_repeat_time_step", "rem_repeat_dist_step",
		"rem_note", "remoc_due_date", "remoc_due_odometer",
	//  9
		"(((remoc_due_date/1000)-strftime('%s', 'now'))/86400) remaining_days",
		"(remoc_due_odometer-vehi_odometer) remaining_dist",
		"(CASE WHEN remoc_due_date IS NULL THEN 0 ELSE ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)*50) END + CASE WHEN remoc_due_odometer IS NULL THEN 0 ELSE (remoc_due_odometer-vehi_odometer) END) overdue",
		"remoc_done",
		"(CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END) notify_date_check",
	//  14
		"(CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END) notify_dist_check",
		"etype_name",        "vehi_odometer",
		"(SELECT AVG(exp_amount) FROM expenses WHERE exp_etype_id=rem_etype_id AND exp_vehicle_id=rem_vehicle_id) estimated_cost",
		 "( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) status"
		};
    }

    private MonicarDatabaseHelper databaseHelper;

    public boolean onCreate() {
	databaseHelper = new MonicarDatabaseHelper(getContext());
	return true;
    }

    /**
     * The occurrence join keeps every occurrence when rem_mod=1, but only undone ones when
     * rem_mod=0. Because the join is LEFT, a reminder with no matching occurrence still appears
     * once, with null occurrence columns.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	Cursor cursor = null;
	SQLiteDatabase db = databaseHelper.getReadableDatabase();
	switch (uriMatcher.match(uri)) {
	    case 100:
		cursor = db.query(
			"reminders LEFT JOIN vehicles ON vehi_id=rem_vehicle_id LEFT JOIN expense_types ON etype_id=rem_etype_id LEFT JOIN reminder_occurrences ON remoc_reminder_id=rem_id AND (rem_mod=1 OR (rem_mod=0 AND remoc_done=0) )",
			projection,
			selection,
			selectionArgs,
			null,
			null,
			sortOrder);
		break;
	    // The id comes from the URI, and the caller's projection and selection are ignored.
	    case 110:
		cursor = db.query(
			"reminders LEFT JOIN vehicles ON vehi_id=rem_vehicle_id LEFT JOIN expense_types ON etype_id=rem_etype_id LEFT JOIN reminder_occurrences ON remoc_reminder_id=rem_id AND (rem_mod=1 OR (rem_mod=0 AND remoc_done=0) )",
			reminderColumns,
			"rem_id=" + uri.getLastPathSegment(),
			null,
			null,
			null,
			sortOrder);
		break;
	    // The comma join acts as an inner join through the WHERE clause. The default
	    // estimated_cost averages this vehicle's expenses of the reminder's expense type, and it
	    // is NULL when there are none.
	    case 200:
		String vehicleId = uri.getLastPathSegment();
		cursor = db.query(
			"reminders" + ", expense_types, vehicles",
			(projection == null ? new String[]{"rem_id", "etype_name",
				"rem_notification",
				"(SELECT AVG(exp_amount) FROM expenses WHERE exp_etype_id=rem_etype_id AND exp_vehicle_id="+vehicleId+") estimated_cost"} : projection),
			"rem_etype_id=etype_id AND vehi_id=rem_vehicle_id AND rem_vehicle_id=" + vehicleId,
			null,
			null,
			null,
			sortOrder);
		break;
	    default:
		throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	}
	// Lets the cursor be refreshed when this provider later calls notifyChange.
	cursor.setNotificationUri(getContext().getContentResolver(), uri);
	return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
	int result = 0;
	SQLiteDatabase db = databaseHelper.getWritableDatabase();
	switch (uriMatcher.match(uri)) {
	    case 110:
		// The delete is committed only if exactly one row goes. On an SQLiteException nothing is
		// committed and 0 is returned.
		db.beginTransaction();
		try {
		    result = db.delete("reminders", "rem_id=" + uri.getLastPathSegment(), null);
		    if (result == 1) {
			db.setTransactionSuccessful();
		    }
		} catch (SQLiteException se) {
		    Logger.log("RemindersProvider", "INSERT REMINDER FAILED", se);
		} finally {
		    db.endTransaction();
		}
		break;
	    default:
		throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	}
	// Both URIs are notified even when nothing was deleted.
	getContext().getContentResolver().notifyChange(remindersUri, null);
	getContext().getContentResolver().notifyChange(VehicleViewProvider.remindersUri, null);
	return result;
    }

    /**
     * No MIME types are reported.
     */
    @Override
    public String getType(Uri uri) {
	return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
	long lastInsertId = 0;
	Uri newUri = null;
	SQLiteDatabase db = databaseHelper.getWritableDatabase();

	db.beginTransaction();
	try {

	    switch (uriMatcher.match(uri)) {
		case 100:
		    // Splits the caller's values, so due date and odometer go to the occurrence row and
		    // everything else goes to the reminder row. The keys are removed from the caller's
		    // ContentValues itself, so the object comes back changed.
		    ContentValues occValuesObj = new ContentValues(3);
		    occValuesObj.put("remoc_due_date", values.getAsLong("remoc_due_date"));
		    occValuesObj.put("remoc_due_odometer", values.getAsLong("remoc_due_odometer"));
		    values.remove("remoc_due_date");
		    values.remove("remoc_due_odometer");
		    lastInsertId = db.insertOrThrow("reminders", null, values);

		    // The occurrence is linked to the new reminder id, and both rows commit together. A
		    // failed insert throws instead and ends at -1 in the catch.
		    if (lastInsertId > 0) {
			occValuesObj.put("remoc_reminder_id", lastInsertId);
			db.insertOrThrow("reminder_occurrences", null, occValuesObj);
			db.setTransactionSuccessful();
		    }
		    break;
		case 300:
		    // Only reminders with rem_mod 0 may get a next occurrence. Any other value throws
		    // InvalidParameterException, which is not caught here, so the transaction rolls back
		    // and the exception reaches the caller.
		    Cursor c = db.query("reminders", new String[]{"rem_mod"}, "rem_id=" + uri.getLastPathSegment(), null, null, null, null);
		    int remMod;
		    try {
			c.moveToFirst();
			remMod = c.getInt(0);
		    } finally {
			c.close();
		    }
		    if (remMod == 0) {
			Cursor occCursor = db.query("reminder_occurrences", new String[]{"remoc_due_date", "remoc_due_odometer"}, "remoc_done=0 AND remoc_reminder_id=" + uri.getLastPathSegment(), null, null, null, null);
			occCursor.moveToFirst();
			ContentValues remindersValues = new ContentValues(2);
			// The closing occurrence's due date and odometer become the reminder's last date and
			// odometer.
			remindersValues.put("rem_last_date", occCursor.getLong(0));
			remindersValues.put("rem_last_odometer", occCursor.getInt(1));
			occCursor.close();
			lastInsertId = db.update("reminders", remindersValues, "rem_id=" + uri.getLastPathSegment(), null);
			Logger.log("RemindersProvider", "Update last date and odometer result : " + lastInsertId);

			remindersValues = new ContentValues(2);
			remindersValues.put("remoc_done", 1);
			remindersValues.put("remoc_expense_id", values.getAsLong("remoc_expense_id"));
			// Closes only the open occurrence of this reminder.
			lastInsertId += db.update("reminder_occurrences", remindersValues, "remoc_done=0 AND remoc_reminder_id=" + uri.getLastPathSegment(), null);
			Logger.log("RemindersProvider", "Set previous occurence as done result : " + lastInsertId);

			// Here lastInsertId counts updated rows, one reminder plus one closed occurrence,
			// rather than holding a row id. On success the returned URI therefore ends in that
			// count, for example reminders/2.
			if (lastInsertId >= 2) {
			    values.remove("remoc_expense_id");
			    // Stores an explicit NULL, so the new occurrence is not linked to the expense that
			    // closed the previous one.
			    values.putNull("remoc_expense_id");
			    db.insertOrThrow("reminder_occurrences", null, values);
			    db.setTransactionSuccessful();
			} else {
			    lastInsertId = -1;
			}
		    } else {
			throw new InvalidParameterException("You can't insert a new occurrence for a single event !!!!");
		    }
		    break;
		default:
		    throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	    }

	} catch (SQLiteException se) {
	    Logger.log("RemindersProvider", "INSERT REMINDER FAILED", se);
	    lastInsertId = -1;
	} finally {
	    // Without a prior setTransactionSuccessful, endTransaction rolls back. Failures return
	    // reminders/-1 and send no notifications.
	    db.endTransaction();

	    newUri = ContentUris.withAppendedId(remindersUri, lastInsertId);
	    if (lastInsertId > 0) {
		getContext().getContentResolver().notifyChange(remindersUri, null);
		getContext().getContentResolver().notifyChange(VehicleViewProvider.remindersUri, null);
		getContext().getContentResolver().notifyChange(newUri, null);
	    }
	}
	return newUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
	int rowsAffected = 0;
	SQLiteDatabase db = databaseHelper.getWritableDatabase();
	switch (uriMatcher.match(uri)) {
	    case 110:
		db.beginTransaction();
		try {
		    // Same split as insert, except remoc_done is moved to the occurrence only when the
		    // caller sent it.
		    ContentValues occValuesObj = new ContentValues(3);
		    occValuesObj.put("remoc_due_date", values.getAsLong("remoc_due_date"));
		    occValuesObj.put("remoc_due_odometer", values.getAsLong("remoc_due_odometer"));
		    if (values.containsKey("remoc_done")) {
			occValuesObj.put("remoc_done", values.getAsInteger("remoc_done"));
			values.remove("remoc_done");
		    }
		    values.remove("remoc_due_date");
		    values.remove("remoc_due_odometer");
		    // The row is chosen by the URI id, and the caller's selection is ignored.
		    rowsAffected = db.update("reminders", values, "rem_id=" + uri.getLastPathSegment(), null);
		    if (rowsAffected == 1) {
			// Only the open occurrence (of a one-shot reminder, its occurrence) is updated.
			rowsAffected += db.update("reminder_occurrences", occValuesObj, "remoc_reminder_id=" + uri.getLastPathSegment() + " AND (remoc_done=0 OR (SELECT rem_mod FROM reminders WHERE rem_id=remoc_reminder_id)=1)", null);
			// Commits only for one reminder row plus exactly one occurrence. Any other total
			// returns -1. If the reminder row matched nothing, the result stays 0.
			if (rowsAffected == 2) {
			    db.setTransactionSuccessful();
			} else {
			    rowsAffected = -1;
			}
		    }
		} catch (SQLiteException se) {
		    Logger.log("RemindersProvider", "INSERT REMINDER FAILED", se);
		    rowsAffected = -1;
		} finally {
		    db.endTransaction();

		    // The reminders URI is notified only after a commit.
		    if (rowsAffected == 2) {
			getContext().getContentResolver().notifyChange(remindersUri, null);
		    }
		}
		break;
	    case 300:
		// Updates every occurrence of the reminder without a transaction, and notifies whatever
		// the row count.
		rowsAffected = db.update("reminder_occurrences", values, "remoc_reminder_id=" + uri.getLastPathSegment(), null);
		getContext().getContentResolver().notifyChange(remindersUri, null);
		break;
	    default:
		throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
	}
	// Sent for both matched cases, whether or not anything changed.
	getContext().getContentResolver().notifyChange(VehicleViewProvider.remindersUri, null);

	return rowsAffected;
    }
}
