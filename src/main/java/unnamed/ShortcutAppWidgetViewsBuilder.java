/*
 * Builds the RemoteViews of the shortcut widget: an image that starts an activity when tapped, and
 * a label. bindShortcutData reads the first provider row for the vehicle. iconMode, action and
 * labelMode then choose the icon, the target activity and the text. With no cursor or no rows, the
 * layout is returned without an image, label or click handler.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.AppWidgetContentProvider;

import java.io.ByteArrayInputStream;

public class ShortcutAppWidgetViewsBuilder {

    public static RemoteViews createViews(Context context, int appWidgetId, long vehicleId, int action, int iconMode, int labelMode) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), Layouts.appwidget_shortcut);

        bindShortcutData(context, rv, appWidgetId, action, iconMode, labelMode, vehicleId);

        return rv;
    }

    private static void bindShortcutData(Context context, RemoteViews rv, int appWidgetId, int action, int iconMode, int labelMode, long vehicleId) {
        Cursor c = context.getContentResolver().query(
                Uri.withAppendedPath(AppWidgetContentProvider.CONTENT_URI, String.valueOf(vehicleId)),
                null,
                null,
                null,
                null);
        try {
        if (c != null && c.getCount() > 0) {
            Intent i = new Intent();
            // The vehicle id travels as an extra to whichever activity the intent ends up
            // targeting.
            Bundle bundle = new Bundle(1);
            bundle.putLong("vehicleId", vehicleId);
            i.putExtras(bundle);

            int actionIconRes = 0;
            Bitmap b;
            VehicleType vt;

            c.moveToFirst();

            // Only icon mode 1 shows an action icon: action 1 opens VehicleDetailActivity, 2 opens
            // ExpenseEditorActivity and 3 opens ReminderActivity. When column 4 holds 500, action
            // 1 uses the electric icon instead.
            if (iconMode == 1) {
                switch (action) {
                    case 1:
                        if (c.getInt(4) == 500) {
                            actionIconRes = DrawableIds2.ic_action_new_electric_fuelup;
                        } else {
                            actionIconRes = DrawableIds2.ic_action_new_fillup;
                        }
                        i.setClass(context, VehicleDetailActivity.class);
                        break;
                    case 2:
                        actionIconRes = DrawableIds2.ic_action_new_expense;
                        i.setClass(context, ExpenseEditorActivity.class);
                        break;
                    case 3:
                        actionIconRes = DrawableIds2.ic_action_new_reminder;
                        i.setClass(context, ReminderActivity.class);
                        break;
                }
            }

            // Reached for any other icon mode or for an action outside 1 to 3. The tap then opens
            // the vehicle item's main class with a VehicleInfo extra. The image is the vehicle's
            // picture blob from column 2 or, without one, the icon of the type code in column 3.
            if (actionIconRes == 0) {
                BaseVehicleModel appContext = (BaseVehicleModel) context.getApplicationContext();
                i.setClass(context, appContext.getVehicleItem().getMainClass());
                i.putExtra("vehicleInfo", new VehicleInfo(context, vehicleId));
                if (!c.isNull(2)) {
                    b = BitmapFactory.decodeStream(new ByteArrayInputStream(c.getBlob(2)));
                    rv.setImageViewBitmap(R.id.image, b);
                } else {
                    vt = VehicleType.fromCode(c.getInt(3));
                    rv.setImageViewResource(R.id.image, vt.getIconRes());
                }
            } else {
                rv.setImageViewResource(R.id.image, actionIconRes);
            }
            // A tap on the icon opens the chosen screen; the widget id keeps the intents of several
            // widgets apart.
            rv.setOnClickPendingIntent(R.id.image, PendingIntent.getActivity(context, appWidgetId, i,
                    PendingIntent.FLAG_UPDATE_CURRENT));

            // Mode 0 shows the action's name, mode 1 shows the vehicle name from column 1, and any
            // other mode hides the label.
            switch (labelMode) {
                case 0:
                    // The vehicle action has no name of its own: the vehicle's is shown
                    rv.setTextViewText(R.id.label, getActionLabel(action) != 0 ? context.getString(getActionLabel(action)) : c.getString(1));
                    break;
                case 1:
                    rv.setTextViewText(R.id.label, c.getString(1));
                    break;
                default:
                    rv.setViewVisibility(R.id.label, View.GONE);
                    break;
            }

        }
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns 0 for actions other than 1 to 3, which label mode 0 takes as the cue to show the
     * vehicle name instead.
     */
    private static int getActionLabel(int action) {
        switch (action) {
            case 1:
                return StringIds.Refuel;
            case 2:
                return StringIds.Expense;
            case 3:
                return StringIds.Reminder;
        }
        return 0;
    }
}
