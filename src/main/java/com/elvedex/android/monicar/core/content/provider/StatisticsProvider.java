/*
 * Serves read-only statistics for one vehicle, chosen by the numeric last path segment of each
 * URI. query matches the URI, then builds SQL over fillups, expenses, expense types, stations,
 * fuel types and the vehicle stats and cost tables. It adds the vehicle id and optional numeric
 * "start"/"end" (and "year"/"yearly") query parameters straight into the SQL text. A
 * SQLiteException or an unparsable numeric parameter is logged and yields a null cursor. Insert,
 * update and delete change nothing and return null or 0, and getType returns null.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.Calendar;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;

public class StatisticsProvider extends ContentProvider {

	private static final UriMatcher uriMatcher;

	private static final int TYPE_VEHICLE_FILLUPS = 500;
	private static final int TYPE_VEHICLE_AMML = 100;
	private static final int TYPE_VEHICLE_FUEL_EFFICIENCY = 300;
	private static final int TYPE_VEHICLE_FUEL_EFFICIENCY_PER_CONDS = 310;
	private static final int TYPE_VEHICLE_FUEL_EFFICIENCY_PER_FUEL = 320;
	private static final int TYPE_VEHICLE_FUEL_PRICE = 400;
	private static final int TYPE_VEHICLE_COST = 600;
	private static final int TYPE_EXPENSES_DISTORTION = 200;
	private static final int TYPE_EXPENSES_PER_TYPE = 1000;

	public static final Uri fillupsUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/fillups");
	/**
	 * fill_date is in milliseconds, so it is divided by 1000 for 'unixepoch'. duration is the
	 * number of days since the same vehicle's previous fillup, rounded to one decimal: fills at 0
	 * and 86400000 ms give 1.0. It is NULL for the first fillup, which has no predecessor.
	 */
	private static final String[] fillupsProjection = new String[] {
			"fill_date",
			"fill_quantity",
			"fill_distance",
			"ROUND((julianday(datetime(fill_date/1000, 'unixepoch'))-" +
					"julianday(datetime((SELECT f2.fill_date FROM " +
					"fillups f2 WHERE f2.fill_vehicle_id=fillups.fill_vehicle_id" +
					" AND " + " f2.fill_date<fillups.fill_date ORDER BY f2." +
					"fill_date DESC LIMIT 1)/1000, 'unixepoch'))), 1) duration",
			"fill_unit_price",
			"(fill_unit_price*fill_quantity) total"
	};

	public static final Uri ammlUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/amml");
	/**
	 * Public so callers can pass it: the AMML branch of query uses the caller's projection rather
	 * than a fixed one.
	 */
	public static final String[] ammlProjection = new String[] {
			"vsamml_average",
			"vsamml_minimum",
			"vsamml_maximum",
			"vsamml_last",
			"vsamml_id",
			"vsamml_vehicle_id"
	};

	public static final Uri fuelEffUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/fueleff");
	/**
	 * Joining vehicle_stats puts the vehicle-wide vstat_fuel_consumption on every fillup row next
	 * to that fillup's own consumption.
	 */
	private static final String[] fuelEffProjection = new String[] {
			"fill_date",
			"fill_consumption",
			"vstat_fuel_consumption",
			"fill_board_avg_speed",
	};
	public static final Uri fuelEffPerCondsUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/fueleff/perconds");
	public static final Uri fuelEffPerFuelUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/fueleff/perfuel");
	private static final String[] fuelEffPerFuelProjection = new String[] {
			"AVG(fill_consumption) consumption",
			"fuel_type"
	};

	public static final Uri fuelPriceUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/fuelprice");
	private static final String[] fuelPriceProjection = new String[] {
			"fill_date",
			"fill_unit_price",
			"station_name",
			"ftype_name"
	};

	public static final Uri vehicleCostUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/vehiclecost");
	/**
	 * The CASE expressions turn the NULL sums produced by the LEFT JOIN into 0, so a month with no
	 * fillups or expenses still has a total of 0.
	 */
	private static final String[] vehicleCostProjection = new String[] {
			"vehi_cost_vehicle_id",
			"vehi_cost_year",
			"inc_value",
			"vehi_cost_fillups",
			"vehi_cost_expenses",
			"(" + "(CASE WHEN vehi_cost_fillups IS NULL THEN 0 ELSE vehi_cost_fillups END)" +
			"+(CASE WHEN vehi_cost_expenses IS NULL THEN 0 ELSE vehi_cost_expenses END))" +
					" total",
			"vehi_cost_month",
	};
	/**
	 * SQLite TOTAL returns 0.0 instead of NULL for groups with no values. Like the monthly
	 * projection it yields seven columns, with the constant 0 in third place and inc_value last.
	 */
	private static final String[] vehicleCostYearlyProjection = new String[] {
			"vehi_cost_vehicle_id",
			"vehi_cost_year",
			"0",
			"TOTAL(vehi_cost_fillups) vehi_cost_fillups",
			"TOTAL(vehi_cost_expenses) vehi_cost_expenses",
			"TOTAL(vehi_cost_fillups)+" +
					"TOTAL(vehi_cost_expenses) total",
			"inc_value"
	};

	public static final Uri expenseDistUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/expdist");

	public static final Uri expensePerTypeUri = Uri
			.parse("content://com.elvedex.android.monicar.lite.StatisticsProvider/stats/exppertype");
	/**
	 * Aggregates are computed per exp_etype_id group, with one row for each expense type that has
	 * expenses.
	 */
	private static final String[] expensePerTypeProjection = new String[] {
		"etype_id", "etype_name", "etype_depth",
			"TOTAL(exp_amount)", "COUNT(*)"
	};

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/fillups/#", TYPE_VEHICLE_FILLUPS);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/amml/#", TYPE_VEHICLE_AMML);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/fueleff/#",
				TYPE_VEHICLE_FUEL_EFFICIENCY);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/fueleff/perconds/#",
				TYPE_VEHICLE_FUEL_EFFICIENCY_PER_CONDS);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/fueleff/perfuel/#",
				TYPE_VEHICLE_FUEL_EFFICIENCY_PER_FUEL);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/fuelprice/#",
				TYPE_VEHICLE_FUEL_PRICE);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/vehiclecost/#",
				TYPE_VEHICLE_COST);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/expdist/#",
				TYPE_EXPENSES_DISTORTION);
		uriMatcher.addURI("com.elvedex.android.monicar.lite.StatisticsProvider", "stats/exppertype/#",
				TYPE_EXPENSES_PER_TYPE);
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

		Cursor result = null;

		try {
			switch (uriMatcher.match(uri)) {
				case TYPE_VEHICLE_FILLUPS:
					// The vehicle id is put in front and any caller selection is ANDed after it;
					// selectionArgs then bind only the caller's placeholders.
					selection = "fill_vehicle_id=" + uri.getLastPathSegment() +
							(selection == null ? "" : " AND " + selection);

					result = database.query("fillups",
							fillupsProjection, selection, selectionArgs, null, null, sortOrder);
					break;
				case TYPE_VEHICLE_AMML:

					selection = "vsamml_vehicle_id=" + uri.getLastPathSegment() +
							(selection == null ? "" : " AND " + selection);

					result = database.query("vehicle_stats_amml",
							projection, selection,
							selectionArgs, null, null, sortOrder);
					break;
				case TYPE_VEHICLE_FUEL_EFFICIENCY:

					final String vid = uri.getLastPathSegment();

					// Only fill_type 0 rows are kept. The caller's sort order is replaced by
					// ascending date so the series is chronological.
					selection = (selection == null ? "" : selection + " AND ") + "fill_vehicle_id" +
						"=" + vid + " AND fill_type" +
							"=0 AND " + buildDateFilter(uri, "fill_date");

					result = database.query(
							"fillups LEFT JOIN vehicle_stats" +
									" ON vstat_vehicle_id=fill_vehicle_id",
							fuelEffProjection, selection, selectionArgs, null, null, "fill_date ASC");
					break;
				case TYPE_VEHICLE_FUEL_EFFICIENCY_PER_CONDS:

					// The same condition text is pasted into every subquery. The outer query
					// returns the vehicle's vehicle_stats row, so the cursor is empty when that
					// row does not exist. Each subquery averages fill_consumption over fillups
					// with given road, driving-style or extras codes; the "_strict" columns match
					// a single extras value.
					selection = "fill_type=0 AND fill_vehicle_id=" + uri.getLastPathSegment();
					result = database.query("vehicle_stats",
							new String[] {
									"vstat_fuel_consumption",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_roads=1 AND " + selection + ") urban",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_roads IN (2, 4, 6) AND " + selection + ") extra_urban",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_driving_style=0 AND " + selection + ") economic",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_driving_style=1 AND " + selection + ") normal",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_driving_style=2 AND " + selection + ") sport",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_extras IN (1, 5, 3, 7) AND " + selection + ") air_conditioning",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_extras=1 AND " + selection + ") air_conditioning_strict",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_extras IN (2, 6, 3, 7) AND " + selection + ") trailer",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_extras=2 AND " + selection + ") trailer_strict",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_extras IN (4, 5, 6, 7) AND " + selection + ") roof_box",
									"(SELECT AVG(fill_consumption) FROM fillups WHERE fill_extras=4 AND " + selection + ") roof_box_strict"
							},
							"vstat_vehicle_id=" + uri.getLastPathSegment(), null, null, null, null);
					break;
				case TYPE_VEHICLE_FUEL_EFFICIENCY_PER_FUEL:

					final String vehicle = uri.getLastPathSegment();

					// The lock keeps one call from dropping the temp table between another call's
					// CREATE and its query and count.
					synchronized (this) {
					// the temp table lives as long as the connection, so rebuild it for the requested vehicle
					database.execSQL("DROP TABLE IF EXISTS temp.fuel_eff_per_fuel_types");

					// Each fuel-type-0 fillup is labelled "id/name" from the fuel type of the
					// fillup just before it. Rows whose predecessor has fill_type 1 are left out.
					// A first fillup also drops out, because NULL != 1 is not true.
					database.execSQL("CREATE TEMP TABLE IF NOT EXISTS fuel_eff_per_fuel_types AS "  +
									"SELECT f1.fill_id, f1.fill_date, f1.fill_consumption, " +
									"(SELECT ftype_id || '/' || ftype_name FROM fillups f2 LEFT JOIN fuel_types " +
									"ON ftype_id=f2.fill_fuel_type WHERE f2.fill_date<f1.fill_date " +
									" AND f2.fill_vehicle_id=f1.fill_vehicle_id ORDER BY f2.fill_date " +
									"DESC LIMIT 1) fuel_type " +
									"FROM fillups f1 " +
									" WHERE f1.fill_vehicle_id=" + vehicle + "  " +
									" AND f1.fill_type=0 " +
									"  AND (SELECT f3.fill_type FROM fillups f3 WHERE f3.fill_date<f1.fill_date " +
										"AND f3.fill_vehicle_id=f1.fill_vehicle_id ORDER BY f3.fill_date " +
										"DESC LIMIT 1)!=1 " +
									"ORDER BY f1.fill_date ASC");

					result = database.query("temp.fuel_eff_per_fuel_types",
							fuelEffPerFuelProjection, null, null,
							"fuel_type", null, "fuel_type ASC");
					// Forces the cursor to run now, while the lock is held and the temp table
					// still holds this vehicle's rows.
					result.getCount();
					}
					break;
				case TYPE_VEHICLE_FUEL_PRICE:

					// Fillups without a unit price are excluded, so every row has a price to plot.
					selection = (selection == null ? "" : selection + " AND ") + "fill_vehicle_id" +
							"=" + uri.getLastPathSegment() + " AND " +
							"fill_unit_price NOT NULL AND " +
							buildDateFilter(uri, "fill_date");

					result = database.query(
							"fillups LEFT JOIN stations" +
									" ON station_id=" +
							"fill_station_id LEFT JOIN " +
							"fuel_types ON ftype_id" +
									"=fill_fuel_type",
							fuelPriceProjection, selection, selectionArgs, null, null, "fill_date ASC");
					break;
				case TYPE_VEHICLE_COST:
					String year, table, where;
					String[] projectionFinal;
					String sortOrderFinal;
					String groupBy = null;

					// Only the parameter's presence matters; its value is ignored.
					if (uri.getQueryParameter("yearly") != null) {
						// inc_value counts years back from the current year Y: 0 maps to Y and 9
						// to Y-9. With inc_value<10 below, that covers ten years.
						String yearColumn = "(" + String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) +
								"-inc_value)";

						table = "increments LEFT JOIN vehicle_costs" +
								" ON " + yearColumn + "=vehi_cost_year";
						projectionFinal = vehicleCostYearlyProjection;
						sortOrderFinal = yearColumn + " ASC";
						groupBy = "vehi_cost_year";

						where = "vehi_cost_vehicle_id=" + uri.getLastPathSegment() +
								" AND "	+ "inc_value<10" +
								(selection == null ? "" : " AND " + selection);
					} else {
						projectionFinal = vehicleCostProjection;
						// The vehicle and year conditions sit in the ON clause, so all twelve
						// months from increments are kept even when no cost row matches.
						table = "increments LEFT JOIN vehicle_costs" +
								" ON inc_value=vehi_cost_month" +
								" AND vehi_cost_vehicle_id=" + uri.getLastPathSegment() +
								" AND vehi_cost_year=";
						sortOrderFinal = "inc_value ASC";

						// A non-numeric year throws NumberFormatException; the catch below turns
						// it into a null result.
						year = numericParameter(uri, "year");
						if (year == null) {
							year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
						}

						table += year;

						where = "inc_value BETWEEN 1 AND 12";

						Logger.debug("StatisticsProvider", "PARAM " + year);
					}

					result = database.query(table, projectionFinal, where, null, groupBy, null, sortOrderFinal);
					break;
				case TYPE_EXPENSES_DISTORTION:
					final String vehicle_id = uri.getLastPathSegment();
					final String start = numericParameter(uri, "start");
					String efSelection = "";
					String ftSelection = "";
					// "end" is only honoured together with "start", the same as in
					// buildDateFilter.
					if (start != null) {
						efSelection = " AND exp_date>=" + start;
						ftSelection = " AND fill_date>=" + start;
						final String end = numericParameter(uri, "end");
						if (end != null) {
							efSelection += " AND exp_date<" + end;
							ftSelection += " AND fill_date<" + end;
						}
					}

					// Sums expenses per expense type, plus one synthetic 'Fuel' row with id 0
					// holding the total fillup cost. parent_id and parent_name come from an
					// expense type whose left/right bounds enclose this type's bounds. Rows are
					// ordered by sum, largest first.
					String query = String.format("SELECT etype_id, etype_depth, etype_name, SUM(exp_amount) sum, " +
									"(SELECT etype_id FROM expense_types et2 WHERE et2.etype_left<et1.etype_left AND et2.etype_right>et1.etype_right) AS parent_id," +
									"(SELECT etype_name FROM expense_types et2 WHERE et2.etype_left<et1.etype_left AND et2.etype_right>et1.etype_right) AS parent_name " +
									"FROM expenses, expense_types et1  WHERE exp_etype_id=etype_id AND exp_vehicle_id=%s %s " +
									"GROUP BY etype_id UNION SELECT 0, 0, 'Fuel', SUM(fill_quantity*fill_unit_price), 0, null FROM fillups " +
									"WHERE fill_vehicle_id=%s %s ORDER BY sum DESC",
							vehicle_id, efSelection, vehicle_id, ftSelection);

					result = database.rawQuery(query, null);
					break;
				case TYPE_EXPENSES_PER_TYPE:

					// Listing both tables and matching exp_etype_id=etype_id forms an inner join.
					// The date range is wrapped in parentheses as one condition.
					String selectionW = "exp_etype_id=etype_id" +
							" AND exp_vehicle_id=" + uri.getLastPathSegment();

					final String start_exp = numericParameter(uri, "start");
					if (start_exp != null) {
						selectionW += " AND (exp_date>=" + start_exp;
						final String end_exp = numericParameter(uri, "end");
						if (end_exp != null) {
							selectionW += " AND exp_date<" + end_exp;
						}

						selectionW += ")";
					}

					result = database.query("expenses, expense_types", expensePerTypeProjection,
								selectionW, null, "exp_etype_id", null,
								"TOTAL(exp_amount) DESC, COUNT(*) DESC");

					break;
				default:
					throw new IllegalArgumentException("Unhandled URI: "
							+ (uri == null ? "NULL" : uri.toString()));
			}
		} catch (SQLiteException e) {
			Logger.error("Error while querying database !", e);
		} catch (NumberFormatException e) {
			Logger.error("Error while querying database !", e);
		}

		return result;
	}

	/**
	 * Parses after trimming and re-formats the long, so " 42 " becomes "42". Text that is not a
	 * number throws NumberFormatException instead of reaching the SQL.
	 */
	private static String numericParameter(Uri uri, String name) {
		final String value = uri.getQueryParameter(name);
		return value == null ? null : String.valueOf(Long.parseLong(value.trim()));
	}

	/**
	 * Returns "1", a condition that is always true, when there is no start; for start=100 and
	 * end=200 it gives "fill_date>=100 AND fill_date<200".
	 */
	private String buildDateFilter(Uri uri, final String dateColumn) {
		final String start = numericParameter(uri, "start");
		String result = "1";
		if (start != null) {
			result = dateColumn + ">=" + start;
			final String end = numericParameter(uri, "end");
			if (end != null) {
				result += " AND " + dateColumn + "<" + end;
			}
        }

		return result;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * The provider is read-only; this and the other write methods store nothing.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
