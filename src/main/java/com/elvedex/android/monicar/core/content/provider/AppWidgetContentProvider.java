/*
 * Answers one read-only query for widgets: a vehicle's identity fields joined with its
 * fuel-consumption statistic, looked up by the vehicle id at the end of the URI. onCreate builds
 * the database helper that query opens on each call; the other operations change nothing.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.MonicarDatabaseHelper;

public class AppWidgetContentProvider extends ContentProvider {
    
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    /**
     * A fixed column list; query uses it in place of any projection the caller passes.
     */
    private static final String[] PROJECTION = { "vehi_id",
                                                 "vehi_name",
                                                 "vehi_picture",
                                                 "vehi_type",
                                                 "vehi_fuel_type",
                                                 "vstat_fuel_consumption"
                                               };
    
    /**
     * A base URI without an id; callers append the vehicle id to match the appwidget/# pattern.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.elvedex.android.monicar.lite.AppWidgetContentProvider/appwidget");
    
    private MonicarDatabaseHelper dbHelper;
    
    static {
        // The # wildcard matches only a numeric path segment, so the last segment used by query is
        // a number.
        uriMatcher.addURI("com.elvedex.android.monicar.lite.AppWidgetContentProvider", "appwidget/#", 100);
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
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        switch (uriMatcher.match(uri)) {
        case 100:
            // The left join keeps a vehicle that has no vehicle_stats row and gives null for
            // vstat_fuel_consumption. The caller's selection, arguments and sort order are
            // ignored. For example, .../appwidget/3 yields the row with vehi_id=3.
            return db.query("vehicles LEFT JOIN vehicle_stats ON vstat_vehicle_id=vehi_id",
                           PROJECTION,
                           "vehi_id="+uri.getLastPathSegment(),
                           null,
                           null,
                           null,
                           null);
            
        default:
            // Any other URI, or a null one, is refused with an exception.
            throw new IllegalArgumentException("Unhandled URI: "+(null!=uri?uri.toString():"NULL"));
        }
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
    
}
