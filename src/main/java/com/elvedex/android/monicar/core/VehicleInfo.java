/*
 * Holds one vehicle's fields, filled in one of three ways: from values passed in, from a
 * VehiclesProvider query, or from a Parcel. Every path sets the fuel type through setFuelType, so
 * fuelTypeBaseId always matches fuelType. writeToParcel writes the fields in the order the Parcel
 * constructor reads them back, and the base id is not written but recomputed on reading.
 */
package com.elvedex.android.monicar.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

/**
 * Summary of one vehicle, handed between screens in the "vehicleInfo" extra. Sub fuel types lie in
 * the hundred ids that follow their base type, so fuelTypeBaseId is the fuel type rounded down to
 * the hundred.
 */
public class VehicleInfo implements Parcelable {

    public long id;
    public String name;
    public byte[] picture;
    public int color;
    public int type;
    /**
     * Set this only through setFuelType; assigning it directly leaves fuelTypeBaseId stale.
     */
    public long fuelType;
    public long fuelTypeBaseId;
    public float odometer;

    public VehicleInfo() {
    }

    /**
     * The argument order (odometer before type) differs from the field order, so callers must
     * follow this signature.
     */
    public VehicleInfo(long id, String name, byte[] picture, int color, float odometer, int type, int fuelType) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.color = color;
        this.odometer = odometer;
        this.type = type;
        setFuelType(fuelType);
    }

    /**
     * Loads the vehicle from VehiclesProvider. An unknown id leaves the fields at their defaults
     * (id 0).
     */
    public VehicleInfo(Context context, long vehicleId) {
        // The URI carries the id, so at most the first row is read. Columns 0 to 6 are taken by
        // index in the order of defaultProjection.
        Cursor cursor = context.getContentResolver().query(
                ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, vehicleId),
                VehiclesProvider.defaultProjection, null, null, null);
        if (cursor == null) return;
        try {
            if (cursor.moveToFirst()) {
                this.id = cursor.getLong(0);
                this.name = cursor.getString(1);
                // The isNull check keeps a missing picture as null.
                this.picture = cursor.isNull(2) ? null : cursor.getBlob(2);
                this.color = cursor.getInt(3);
                setFuelType(cursor.getLong(4));
                this.type = cursor.getInt(5);
                this.odometer = cursor.getFloat(6);
            }
        } finally {
            // Closing in finally releases the cursor even when a getter throws.
            cursor.close();
        }
    }

    private VehicleInfo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // createByteArray gives back null when writeByteArray wrote a null picture.
        this.picture = in.createByteArray();
        this.color = in.readInt();
        this.type = in.readInt();
        setFuelType(in.readLong());
        this.odometer = in.readFloat();
    }

    private void setFuelType(long fuelType) {
        this.fuelType = fuelType;
        // Integer division drops the last two digits: 1203 / 100 = 12, then 12 * 100 = 1200.
        this.fuelTypeBaseId = (fuelType / 100) * 100;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order (id, name, picture, color, type, fuelType, odometer) must stay the same as
        // the reads in the Parcel constructor.
        out.writeLong(id);
        out.writeString(name);
        out.writeByteArray(picture);
        out.writeInt(color);
        out.writeInt(type);
        out.writeLong(fuelType);
        out.writeFloat(odometer);
    }

    public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };

    @Override
    public String toString() {
        return "VehicleInfo #" + id + " " + name + ", type: " + type + ", fuel type: " + fuelType
                + ", odometer: " + odometer;
    }
}
