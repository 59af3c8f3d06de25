/*
 * Loads one fill-up from the content provider, keeps its values as public mutable fields while the
 * editor form changes them, and turns them back into ContentValues for saving. The constructor
 * first applies defaults and then overwrites them from the first row of either an edit query,
 * keyed by fill-up id, or a new-entry query, keyed by vehicle id. Vehicle columns are always read,
 * but fill-up columns are read only when the row has a positive id. For full fill-ups, setQuantity
 * keeps remainingQuantity in step with the tank capacity. toContentValues turns non-positive
 * numbers back into SQL NULL.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;

import java.util.Calendar;

public class FillUp extends LegacyBase {
    public long id;
    public FillUpType type;
    public long date;
    public float distance;
    public float odometer;
    /**
     * Writes from the form go through setQuantity, so a full fill-up's remainingQuantity is
     * recomputed with each change.
     */
    float quantity;
    public float unitPrice;
    public long driverId;
    public long fuelTypeId;
    public long stationId;
    public float boardEfficiency;
    public float boardVolume;
    public float boardAvgSpeed;
    public int drivingStyle;
    public int roads;
    public int extras;
    public String note;
    long vehicleId;
    public float initialOdometer;
    public long vehicleFuelType;
    public int vehicleFuelCapacity;
    /**
     * Comes from the "odometer" column for an existing fill-up and from "vehi_odometer" for a new
     * one. A SQL NULL gives -1.
     */
    public float displayOdometer;
    /**
     * Only initDefaults and loadFromCursor assign this field. Elsewhere it is only read, by
     * toContentValues.
     */
    private long fullFillupId;
    /**
     * -1 stands for unknown. A NULL column loads as -1, and any value that is not positive is
     * saved as NULL.
     */
    private float remainingQuantity;
    /**
     * In a new record, a value of 0 turns the default FULL type into INITIAL.
     */
    public long initialFillupDate;

    /**
     * Defaults are applied before the query, so an empty or null cursor still leaves a usable new
     * record. vehicleInfo is dereferenced only when fillUpId is not positive, so it may be null
     * only when editing. Only the first row is read.
     */
    public FillUp(Context context, long fillUpId, VehicleInfo vehicleInfo) {
        initDefaults(context);

        Cursor cursor;
        if (fillUpId > 0) {
            Uri editBaseUri = ContentUris.withAppendedId(FillUpsProvider.fillUpsEditUri, fillUpId);
            cursor = context.getContentResolver().query(editBaseUri, null, null, null, null);
        } else {
            Uri newBaseUri = ContentUris.withAppendedId(FillUpsProvider.fillUpsNewUri, vehicleInfo.id);
            cursor = context.getContentResolver().query(newBaseUri, null, null, null, null);
        }
        if (cursor != null) {
            if (cursor.moveToNext()) {
                loadFromCursor(context, cursor);
            }
            cursor.close();
        }
    }

    public float getTotalPrice() {
        // For example, a unit price of 1.5 and a quantity of 40 give 60.
        return unitPrice * quantity;
    }

    public boolean isInitial() {
        return type == FillUpType.INITIAL;
    }

    public boolean isPartial() {
        return type == FillUpType.PARTIAL;
    }

    public boolean isMissed() {
        return type == FillUpType.MISSED;
    }

    public boolean isFull() {
        return type == FillUpType.FULL;
    }

    public float getRemainingQuantity() {
        return remainingQuantity;
    }

    public float getQuantity() {
        return quantity;
    }

    /**
     * Example: a full fill-up with capacity 50 and quantity 35 gives a remaining quantity of 15. A
     * quantity of 0, or an unknown capacity of 0, gives -1. For other types the earlier remaining
     * value stays. A quantity above capacity gives a negative value, which toContentValues writes
     * as NULL.
     */
    public void setQuantity(float quantity) {
        this.quantity = quantity;
        if (isFull()) {
            if (this.quantity > 0 && vehicleFuelCapacity > 0) {
                this.remainingQuantity = vehicleFuelCapacity - this.quantity;
            } else {
                this.remainingQuantity = -1;
            }
        }
    }

    public void setRemainingQuantity(float remainingQuantity) {
        // Stored as given, with no check against type or capacity.
        this.remainingQuantity = remainingQuantity;
    }

    /**
     * Non-positive numbers become SQL NULL (driving style: negative ones, 0 is eco).
     * Consumption is always written as NULL. The 19 matches the columns put here.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(19);
        values.put("fill_vehicle_id", vehicleId);
        // In memory the date is held in UTC millis and is converted to local millis for storage.
        // loadFromCursor does the reverse.
        values.put("fill_date", DateUtils.toLocalMillis(date));
        values.put("fill_type", type.getCode());
        values.put("fill_quantity", quantity > 0 ? quantity : null);
        // A partial fill-up stores no distance.
        if (isPartial()) {
            values.putNull("fill_distance");
        } else {
            values.put("fill_distance", distance > 0 ? distance : null);
        }
        values.put("fill_unit_price", unitPrice > 0 ? unitPrice : null);
        // driverId and fuelTypeId are written even when they still hold the -1 default.
        values.put("fill_driver_id", driverId);
        values.put("fill_station_id", stationId > 0 ? stationId : null);
        values.put("fill_full_fillup_id", fullFillupId > 0 ? fullFillupId : null);
        values.put("fill_remaining_quantity", remainingQuantity > 0 ? remainingQuantity : null);
        values.putNull("fill_consumption");
        values.put("fill_fuel_type", fuelTypeId);
        values.put("fill_driving_style", drivingStyle >= 0 ? drivingStyle : null);
        values.put("fill_roads", roads > 0 ? roads : null);
        values.put("fill_extras", extras > 0 ? extras : null);
        values.put("fill_note", note);
        values.put("fill_board_efficiency", boardEfficiency > 0 ? boardEfficiency : null);
        values.put("fill_board_avg_speed", boardAvgSpeed > 0 ? boardAvgSpeed : null);
        values.put("fill_board_volume", boardVolume > 0 ? boardVolume : null);
        return values;
    }

    /**
     * -1 marks every id that is not set. The type starts as FULL and the date starts at the
     * current time.
     */
    private void initDefaults(Context context) {
        id = -1;
        vehicleId = -1;
        driverId = -1;
        // -1 means no `full fillup id`
        fullFillupId = -1;
        stationId = -1;
        type = FillUpType.FULL;
        date = Calendar.getInstance().getTimeInMillis();
        note = null;
        fuelTypeId = -1;
        remainingQuantity = -1;
        initialFillupDate = 0;
    }

    private void loadFromCursor(Context context, Cursor cursor) {
        // Vehicle columns are read for both kinds of query. The fill_id value decides below
        // whether the row is an existing fill-up.
        id = cursor.getLong(cursor.getColumnIndex("fill_id"));
        vehicleId = cursor.getLong(cursor.getColumnIndex("fill_vehicle_id"));
        odometer = cursor.getFloat(cursor.getColumnIndex("vehi_odometer"));
        initialOdometer = cursor.getFloat(cursor.getColumnIndex("vehi_initial_odometer"));
        vehicleFuelType = cursor.getLong(cursor.getColumnIndex("vehi_fuel_type"));
        vehicleFuelCapacity = cursor.getInt(cursor.getColumnIndex("vehi_fuel_capacity"));
        initialFillupDate = DateUtils.toUtcMillis(cursor.getLong(cursor.getColumnIndex("initial_fillup_date")));

        if (id > 0) {
            date = DateUtils.toUtcMillis(cursor.getLong(cursor.getColumnIndex("fill_date")));
            driverId = cursor.getLong(cursor.getColumnIndex("fill_driver_id"));
            stationId = cursor.getLong(cursor.getColumnIndex("fill_station_id"));
            int fullFillUpIdIndex = cursor.getColumnIndex("fill_full_fillup_id");
            // A NULL becomes -1 so that the "none" marker matches what toContentValues turns back
            // into NULL.
            fullFillupId = cursor.isNull(fullFillUpIdIndex) ? -1 : cursor.getLong(fullFillUpIdIndex);
            int remainingQuantityIndex = cursor.getColumnIndex("fill_remaining_quantity");
            remainingQuantity = cursor.isNull(remainingQuantityIndex) ? -1 : cursor.getFloat(remainingQuantityIndex);
            // Assigned directly rather than through setQuantity, so the stored remaining quantity
            // is kept and not recomputed.
            quantity = cursor.getFloat(cursor.getColumnIndex("fill_quantity"));
            distance = cursor.getFloat(cursor.getColumnIndex("fill_distance"));
            unitPrice = cursor.getFloat(cursor.getColumnIndex("fill_unit_price"));
            fuelTypeId = cursor.getLong(cursor.getColumnIndex("fill_fuel_type"));
            drivingStyle = cursor.getInt(cursor.getColumnIndex("fill_driving_style"));
            roads = cursor.getInt(cursor.getColumnIndex("fill_roads"));
            extras = cursor.getInt(cursor.getColumnIndex("fill_extras"));
            note = cursor.getString(cursor.getColumnIndex("fill_note"));
            int efficiencyIndex = cursor.getColumnIndex("fill_board_efficiency");
            boardEfficiency = cursor.isNull(efficiencyIndex) ? -1 : cursor.getFloat(efficiencyIndex);
            int boardVolumeIndex = cursor.getColumnIndex("fill_board_volume");
            boardVolume = cursor.isNull(boardVolumeIndex) ? -1 : cursor.getFloat(boardVolumeIndex);
            int boardAvgSpeedIndex = cursor.getColumnIndex("fill_board_avg_speed");
            boardAvgSpeed = cursor.isNull(boardAvgSpeedIndex) ? -1 : cursor.getFloat(boardAvgSpeedIndex);
            int vehiOdometerIndex = cursor.getColumnIndex("odometer");
            displayOdometer = cursor.isNull(vehiOdometerIndex) ? -1 : cursor.getFloat(vehiOdometerIndex);

            // The type is decoded from its stored integer code.
            type = FillUpType.fromCode(cursor.getInt(cursor.getColumnIndex("fill_type")));
        } else {
            // For a new record with a vehicle initial fill-up date of 0, the type becomes INITIAL.
            // Otherwise it stays FULL from initDefaults.
            if (initialFillupDate == 0) {
                type = FillUpType.INITIAL;
            }
            int vehiOdometerIndex = cursor.getColumnIndex("vehi_odometer");
            displayOdometer = cursor.isNull(vehiOdometerIndex) ? -1 : cursor.getFloat(vehiOdometerIndex);
            // A new fill-up starts with the vehicle's fuel type.
            fuelTypeId = vehicleFuelType;
        }
    }

    @Override
    public String toString() {
        // For example, id 42 gives "#42".
        return "#" + id;
    }

}
