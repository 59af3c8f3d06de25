package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.MonicarDatabaseHelper;

/**
 * Serves reminder counts and lists for notifications and stores snooze values. The check and
 * reminders queries share one filter.
 */
public class RemindersNotificationProvider extends ContentProvider {
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final int REMINDERS_CHECK = 100;
	private static final int REMINDERS_LAST_OCCURRENCES = 200;
	private static final int REMINDER_ITEM_SNOOZE = 300;
	
	public static final Uri checkUri = Uri.parse("content://com.elvedex.android.monicar.lite.RemindersNotificationProvider/notification/check");
	public static final Uri remindersUri = Uri.parse("content://com.elvedex.android.monicar.lite.RemindersNotificationProvider/notification/reminders");
	public static final Uri snoozeUri = Uri.parse("content://com.elvedex.android.monicar.lite.RemindersNotificationProvider/notification/snooze");
	
	private MonicarDatabaseHelper databaseHelper;
	private ContentResolver contentResolver;
	
	private static final String[] checkProjection = new String[]{
		"COUNT(*)"
	};
	
	/**
	 * remaining_dist is the due odometer minus the current one: 15000 − 14200 gives 800, and it
	 * turns negative once passed.
	 */
	private static final String[] remindersProjection = new String[]{
		"rem_id", "vehi_short_name", "vehi_picture", "etype_name",
		"(((remoc_due_date/1000)-strftime('%s', 'now'))/86400) remaining_days",
		"(remoc_due_odometer-vehi_odometer) remaining_dist",
		"remoc_due_date", "remoc_due_odometer", "rem_note", "vehi_type"
	};
	
	static {
		uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersNotificationProvider", "notification/check", REMINDERS_CHECK);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersNotificationProvider", "notification/reminders", REMINDERS_LAST_OCCURRENCES);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.RemindersNotificationProvider", "notification/snooze/#", REMINDER_ITEM_SNOOZE);
	}

	@Override
	public boolean onCreate() {
		databaseHelper = new MonicarDatabaseHelper(getContext());
		contentResolver = getContext().getContentResolver();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor c;
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		switch(uriMatcher.match(uri)) {
		// This returns a single row holding the count. The CASE gives 3 to done occurrences, 0
		// once the due date or odometer is passed, 1 inside the remind window and 2 otherwise;
		// only 0 and 1 pass. A null remind threshold becomes 999999, which never satisfies
		// <=0. Due in 10 days with a 7-day threshold gives 3 and so 2; three days later it reaches
		// 0 and gives 1. rem_snooze is in milliseconds, and a snoozed reminder returns once now
		// passes it.
		case REMINDERS_CHECK:
			// open reminders with notification on that are not snoozed
			c = db.query("reminders LEFT JOIN reminder_occurrences ON remoc_reminder_id=rem_id LEFT JOIN vehicles ON vehi_id=rem_vehicle_id", checkProjection, 
					"( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) BETWEEN 0 AND 1 AND (rem_notification=1 AND (rem_snooze IS NULL OR (strftime('%s','now')*1000)>rem_snooze))", 
					null, null, null, null);
			break;
		case REMINDERS_LAST_OCCURRENCES:
			// When rem_mod is 0, only undone occurrences are joined. A reminder left with no
			// occurrence has null occurrence fields, so the CASE falls through to 2 and the
			// reminder is left out.
			c = db.query("reminders"+
					" LEFT JOIN vehicles ON vehi_id=rem_vehicle_id"+
					" LEFT JOIN expense_types ON etype_id=rem_etype_id"+
					" LEFT JOIN reminder_occurrences ON remoc_reminder_id=rem_id AND (rem_mod=1 OR (rem_mod=0 AND remoc_done=0) )",
					remindersProjection, 
					"( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) BETWEEN 0 AND 1 AND (rem_notification=1 AND (rem_snooze IS NULL OR (strftime('%s','now')*1000)>rem_snooze))"+(selection == null ? "" : " AND "+selection),
					selection == null ? null : selectionArgs, null, null, null);
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int updateCount;
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		switch(uriMatcher.match(uri)) {
		case REMINDER_ITEM_SNOOZE:
			// Writes the given values to the reminder whose id is in the path. Selection is
			// ignored and no change is announced.
			updateCount = db.update("reminders", values, "rem_id="+uri.getLastPathSegment(), null);
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri != null ? uri.toString() : "NULL"));
		}
		return updateCount;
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
