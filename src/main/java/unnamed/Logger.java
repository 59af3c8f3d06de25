package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

/**
 * The app log. Every message goes to the Android log; errors and warnings are also stored in the
 * logs table that LogViewer lists, and debug, info and plain messages too when init asks for them.
 * Before init, or when the database cannot be written, messages only go to the Android log.
 */
public class Logger {

    private static final String DEFAULT_TAG = "App";

    private static MonicarDatabaseHelper databaseHelper;
    private static String appTag = DEFAULT_TAG;
    private static boolean storeDebug;
    private static boolean storeInfo;
    private static boolean storeMessages;

    /**
     * @param storeDebug whether debug messages are stored in the logs table
     * @param storeInfo whether info messages are stored in the logs table
     * @param storeMessages whether plain log messages are stored in the logs table
     * @param reporter crash reporter; the lite build has none (null)
     */
    public static void init(Context context, String appTag, boolean storeDebug, boolean storeInfo,
                            boolean storeMessages, Object reporter) {
        Logger.databaseHelper = new MonicarDatabaseHelper(context.getApplicationContext());
        Logger.appTag = appTag;
        Logger.storeDebug = storeDebug;
        Logger.storeInfo = storeInfo;
        Logger.storeMessages = storeMessages;
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
        if (storeDebug) store("D", tag, message, null);
    }

    public static void info(String message) {
        info(appTag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
        if (storeInfo) store("I", tag, message, null);
    }

    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
        if (storeInfo) store("I", tag, message, error);
    }

    public static void log(String message) {
        log(appTag, message);
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
        if (storeMessages) store("V", tag, message, null);
    }

    public static void log(String message, Throwable error) {
        log(appTag, message, error);
    }

    public static void log(String tag, String message, Throwable error) {
        Log.v(tag, message, error);
        if (storeMessages) store("V", tag, message, error);
    }

    public static void warn(String message) {
        warn(appTag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
        store("W", tag, message, null);
    }

    public static void warn(String message, Throwable error) {
        Log.w(appTag, message, error);
        store("W", appTag, message, error);
    }

    public static void error(String message) {
        error(appTag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
        store("E", tag, message, null);
    }

    public static void error(String message, Throwable error) {
        Log.e(appTag, message, error);
        store("E", appTag, message, error);
    }

    /**
     * Writes the rows of the cursor to the Android log under a title; the cursor position is kept.
     */
    public static void logCursor(String tag, Cursor cursor, String title) {
        if (cursor == null) {
            Log.v(tag, title + ": NULL cursor");
            return;
        }
        int position = cursor.getPosition();
        Log.v(tag, title + ": " + DatabaseUtils.dumpCursorToString(cursor));
        cursor.moveToPosition(position);
    }

    private static void store(String level, String tag, String message, Throwable error) {
        if (databaseHelper == null) return;
        ContentValues values = new ContentValues();
        values.put("log_message", level + "/" + tag + ": " + message + (error != null ? " " + error : ""));
        try {
            databaseHelper.getWritableDatabase().insert("logs", null, values);
        } catch (RuntimeException e) {
            // The database may be opening (messages logged while it is created or upgraded).
            Log.w(appTag, "Log not stored: " + e);
        }
    }
}
