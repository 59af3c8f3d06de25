/*
 * Builds the RemoteViews of the fuel-consumption widget for one vehicle. createViews picks a
 * layout from the stored background colour. bindFuelData then reads the first row that the
 * app-widget content provider returns for the vehicle id, and fills in the image and the
 * consumption texts. If the query yields no cursor or no rows, the layout is returned with nothing
 * bound.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import com.elvedex.android.monicar.core.content.provider.AppWidgetContentProvider;

import java.io.ByteArrayInputStream;

public class AppWidgetViewsBuilder {

    public static RemoteViews createViews(Context context, int appWidgetId, long vehicleId, int backgroundColor) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), getLayoutForType(backgroundColor));

        bindFuelData(context, rv, vehicleId);

        return rv;
    }

    private static void bindFuelData(Context context, RemoteViews rv, long vehicleId) {
        Cursor c = context.getContentResolver().query(
                Uri.withAppendedPath(AppWidgetContentProvider.CONTENT_URI, String.valueOf(vehicleId)),
                null,
                null,
                null,
                null);
        if (c == null) {
            return;
        }
        try {
        if (c.getCount() > 0) {
            Bitmap b;
            VehicleType vt;

            ValueFormatter vf = ValueFormatter.getInstance(context);

            c.moveToFirst();
            // Column 2 holds an optional picture blob; without one, the icon for the vehicle type
            // code in column 3 is shown.
            if (!c.isNull(2)) {
                b = BitmapFactory.decodeStream(new ByteArrayInputStream(c.getBlob(2)));
                rv.setImageViewBitmap(R.id.image, b);
            } else {
                vt = VehicleType.fromCode(c.getInt(3));
                rv.setImageViewResource(R.id.image, vt.getIconRes());
            }

            rv.setTextViewText(R.id.fuelEff, vf.formatConsumption(c.getFloat(5), false));
            rv.setTextViewText(R.id.fuelEffUnit, vf.getConsumptionUnit());

        }
        } finally {
            c.close();
        }
    }

    /**
     * 0 and 2 have their own layouts, and any other value, such as 1, gets the default one. Since
     * the getters return 0 for an unset colour, an unconfigured widget uses appwidget_main_t.
     */
    private static int getLayoutForType(int backgroundColor) {

        switch (backgroundColor) {
            default:
                return Layouts.appwidget_main;
            case 0:
                return Layouts.appwidget_main_t;
            case 2:
                return Layouts.appwidget_main_w;
        }

    }
}
