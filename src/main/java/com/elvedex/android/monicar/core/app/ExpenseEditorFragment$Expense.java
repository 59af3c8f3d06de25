/*
 * Holds one expense for the editor and converts it between three forms: a provider cursor row, a
 * Parcel, and ContentValues for insert or update. The context constructor first sets most fields
 * to -1 or null. It then fills them from the first row returned by either the expense's own URI or
 * the vehicle's new-expense URI. Previous-expense data is kept either as a linked expense id or as
 * manual date, odometer and amount values. setPrevious and clearPrevious use -1 for anything
 * unset, and toContentValues writes those -1 values as SQL nulls.
 */
package com.elvedex.android.monicar.core.app;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.ExpensesProvider;

import java.security.InvalidParameterException;

import unnamed.DateUtils;
import unnamed.Entity;
import unnamed.ExpenseParcelCreator;
import unnamed.Logger;

public class ExpenseEditorFragment$Expense extends Entity implements Parcelable {
   /**
    * Android looks up this static CREATOR field to rebuild instances that writeToParcel has
    * written.
    */
   public static final Parcelable.Creator CREATOR = new ExpenseParcelCreator();
   public long id;
   public long expenseTypeId;
   public long date;
   public int odometer;
   public float amount;
   public String note;
   /**
    * Filled only from a cursor row and never written to the parcel, so a copy rebuilt from a
    * Parcel has these as null and 0.
    */
   public String vehicleShortName;
   public int vehicleOdometer;
   public long serviceCenterId;
   public String serviceCenterName;
   /**
    * Previous-expense values, -1 when unset. When prevId is above 0 it links another expense;
    * otherwise prevDate, prevOdometer and prevAmount may hold manually entered values.
    */
   long prevDate;
   int prevOdometer;
   private long prevId;
   private float prevAmount;
   /**
    * reset does not touch this field, so it stays 0 when the query returns no row; validateInput
    * in the editor throws for any value of 0 or less.
    */
   long vehicleId;

   /**
    * A positive expenseId loads that expense; otherwise the row comes from the new-expense URI for
    * vehicle.id, so vehicle must be non-null in that case. Only the first row is read, and a null
    * cursor or an empty result keeps the values set by reset.
    */
   public ExpenseEditorFragment$Expense(Context context, long expenseId, VehicleInfo vehicle) {
      this.reset(context);
      Cursor cursor;
      if (expenseId > 0L) {
         cursor = context.getContentResolver().query(ContentUris.withAppendedId(ExpensesProvider.contentUri, expenseId), (String[])null, (String)null, (String[])null, (String)null);
      } else {
         cursor = context.getContentResolver().query(ContentUris.withAppendedId(ExpensesProvider.newExpenseUri, vehicle.id), (String[])null, (String)null, (String[])null, (String)null);
      }

      if (cursor != null) {
         try {
            if (cursor.moveToNext()) {
               this.initFromCursor(context, cursor);
            }
         } finally {
            // The cursor is closed even when initFromCursor throws, for example when setVehicleId
            // rejects a vehicle id of 0 or less.
            cursor.close();
         }
      }
   }

   /**
    * Reads the 13 strings in exactly the order writeToParcel writes them, so the two orders must
    * change together. Numbers are parsed back from text, so a -1 round-trips as "-1".
    */
   public ExpenseEditorFragment$Expense(Parcel parcel) {
      String[] data = new String[13];
      parcel.readStringArray(data);
      this.id = Long.parseLong(data[0]);
      this.vehicleId = Long.parseLong(data[1]);
      this.expenseTypeId = Long.parseLong(data[2]);
      this.date = Long.parseLong(data[3]);
      this.odometer = Integer.parseInt(data[4]);
      this.amount = Float.parseFloat(data[5]);
      this.note = data[6];
      this.serviceCenterId = Long.parseLong(data[7]);
      this.serviceCenterName = data[8];
      this.prevId = Long.parseLong(data[9]);
      this.prevDate = Long.parseLong(data[10]);
      this.prevOdometer = Integer.parseInt(data[11]);
      this.prevAmount = Float.parseFloat(data[12]);
   }

   public void setVehicleId(long value) {
      if (value <= 0L) {
         throw new InvalidParameterException("Vehicle id must be greater than 0");
      } else {
         this.vehicleId = value;
      }
   }

   /**
    * Turns each non-positive argument into -1: setPrevious(0, 5000L, 0, 12.5f) stores prevId -1,
    * prevDate 5000, prevOdometer -1 and prevAmount 12.5. Linking an expense to itself is refused
    * only once this expense has an id above 0.
    */
   public void setPrevious(long id, long date, int odometer, float amount) {
      if (this.id > 0L && id == this.id) {
         throw new InvalidParameterException("Previous expense id could not be the same of the current expense !!!");
      } else {
         this.prevId = id <= 0L ? -1L : id;
         this.prevDate = date <= 0L ? -1L : date;
         this.prevOdometer = odometer <= 0 ? -1 : odometer;
         this.prevAmount = amount > 0.0F ? amount : -1.0F;
      }
   }

   public void clearPrevious() {
      this.prevId = -1L;
      this.prevDate = -1L;
      this.prevOdometer = -1;
      this.prevAmount = -1.0F;
   }

   public long getPrevId() {
      return this.prevId;
   }

   public long getPrevDate() {
      return this.prevDate;
   }

   public int getPrevOdometer() {
      return this.prevOdometer;
   }

   public float getPrevAmount() {
      return this.prevAmount;
   }

   /**
    * True when no expense is linked and at least one manual value is positive. prevId -1 with only
    * prevOdometer 15000 gives true; all four at -1 gives false.
    */
   public boolean hasManualPrev() {
      return this.prevId < 0L && (this.prevDate > 0L || this.prevOdometer > 0 || this.prevAmount > 0.0F);
   }

   public boolean hasPrevExpense() {
      return this.prevId > 0L;
   }

   public ContentValues toContentValues() {
      ContentValues values = new ContentValues(8);
      // exp_id is only put for a saved expense, so on insert the provider assigns the id.
      if (this.id > 0L) {
         values.put("exp_id", this.id);
      }

      values.put("exp_vehicle_id", this.vehicleId);
      values.put("exp_etype_id", this.expenseTypeId);
      if (this.date != -1L) {
         // Dates are stored through DateUtils.toLocalMillis, and initFromCursor reads them back
         // with DateUtils.toUtcMillis.
         values.put("exp_date", DateUtils.toLocalMillis(this.date));
      } else {
         values.putNull("exp_date");
      }

      if (this.odometer != -1) {
         values.put("exp_odometer", this.odometer);
      } else {
         values.putNull("exp_odometer");
      }

      // An unset amount of -1 is stored as 0, not as null.
      values.put("exp_amount", this.amount > 0.0F ? this.amount : 0.0F);
      if (this.note != null && !this.note.isEmpty()) {
         values.put("exp_note", this.note);
      } else {
         values.putNull("exp_note");
      }

      if (this.serviceCenterId > 0L) {
         values.put("exp_scenter_id", this.serviceCenterId);
      } else {
         values.putNull("exp_scenter_id");
      }

      if (this.prevId > 0L) {
         values.put("exp_prev_id", this.prevId);
      } else {
         values.putNull("exp_prev_id");
      }

      // A previous date is stored only if it is earlier than this expense's date. With date 2000
      // and prevDate 3000, or with date unset at -1, it is written as null.
      if (this.prevDate > 0L && this.prevDate < this.date) {
         values.put("exp_prev_date", DateUtils.toLocalMillis(this.prevDate));
      } else {
         values.putNull("exp_prev_date");
      }

      // Same rule for odometers: odometer 15000 stores prevOdometer 14000, but stores null for
      // 16000.
      if (this.prevOdometer > 0 && this.prevOdometer < this.odometer) {
         values.put("exp_prev_odometer", this.prevOdometer);
      } else {
         values.putNull("exp_prev_odometer");
      }

      if (this.prevAmount > 0.0F) {
         values.put("exp_prev_amount", this.prevAmount);
      } else {
         values.putNull("exp_prev_amount");
      }

      return values;
   }

   @Override
   public String toString() {
      // Text for debugging; the note and the service center are not included.
      return String.format("#%d Vehicle: %d, type: %d, when: %d %d, prev_id: %d, prev_date: %d, prev_odometer: %d, prev_amount: %f", this.id, this.vehicleId, this.expenseTypeId, this.date, this.odometer, this.prevId, this.prevDate, this.prevOdometer, this.prevAmount);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeStringArray(new String[] {Long.toString(this.id), Long.toString(this.vehicleId), Long.toString(this.expenseTypeId), Long.toString(this.date), Integer.toString(this.odometer), Float.toString(this.amount), this.note, Long.toString(this.serviceCenterId), this.serviceCenterName, Long.toString(this.prevId), Long.toString(this.prevDate), Integer.toString(this.prevOdometer), Float.toString(this.prevAmount)});
   }

   /**
    * Uses -1 for the ids, the date, the odometer and the previous values, -1.0 for the amounts,
    * and null for the texts.
    */
   private void reset(Context context) {
      this.id = -1L;
      this.expenseTypeId = -1L;
      this.date = -1L;
      this.odometer = -1;
      this.amount = -1.0F;
      this.note = null;
      this.serviceCenterId = -1L;
      this.serviceCenterName = null;
      this.prevId = -1L;
      this.prevDate = -1L;
      this.prevOdometer = -1;
      this.prevAmount = -1.0F;
   }

   /**
    * Reads columns by name. Stored dates are converted with DateUtils.toUtcMillis, and null date
    * or odometer columns become -1. Service center and previous-expense columns are read only when
    * the row has exp_id above 0, so a new-expense row keeps the reset values for them.
    */
   private void initFromCursor(Context context, Cursor cursor) {
      int noOdometer = -1;
      long noDate = -1L;
      Logger.logCursor("Expense", cursor, "Expense / initFromCursor");
      this.id = cursor.getLong(cursor.getColumnIndex("exp_id"));
      // Goes through setVehicleId, so a row whose vehicle id is 0 or less throws here.
      this.setVehicleId(cursor.getLong(cursor.getColumnIndex("exp_vehicle_id")));
      this.expenseTypeId = cursor.getLong(cursor.getColumnIndex("exp_etype_id"));
      this.amount = cursor.getFloat(cursor.getColumnIndex("exp_amount"));
      int index = cursor.getColumnIndex("exp_date");
      this.date = cursor.isNull(index) ? -1L : DateUtils.toUtcMillis(cursor.getLong(index));
      index = cursor.getColumnIndex("exp_odometer");
      this.odometer = cursor.isNull(index) ? -1 : cursor.getInt(index);
      this.note = cursor.getString(cursor.getColumnIndex("exp_note"));
      this.vehicleShortName = cursor.getString(cursor.getColumnIndex("vehi_short_name"));
      this.vehicleOdometer = cursor.getInt(cursor.getColumnIndex("vehi_odometer"));
      if (this.id > 0L) {
         this.serviceCenterId = cursor.getLong(cursor.getColumnIndex("exp_scenter_id"));
         this.serviceCenterName = cursor.getString(cursor.getColumnIndex("scenter_name"));
         index = cursor.getColumnIndex("exp_prev_id");
         this.prevId = cursor.isNull(index) ? -1L : cursor.getLong(index);
         // Manual previous values are only stored when no previous expense is linked
         if (this.prevId <= 0L) {
            index = cursor.getColumnIndex("exp_prev_date");
            this.prevDate = !cursor.isNull(index) ? DateUtils.toUtcMillis(cursor.getLong(index)) : noDate;
            index = cursor.getColumnIndex("exp_prev_odometer");
            this.prevOdometer = !cursor.isNull(index) ? cursor.getInt(index) : noOdometer;
            index = cursor.getColumnIndex("exp_prev_amount");
            this.prevAmount = cursor.isNull(index) ? -1.0F : cursor.getFloat(index);
         }
      }

   }
}
