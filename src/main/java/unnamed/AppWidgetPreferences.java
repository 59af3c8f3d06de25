/*
 * Stores each home-screen widget's settings in one private SharedPreferences file. Keys are the
 * widget id followed by a suffix, so widget 7's colour lives under "7-bgcolor". One process-wide
 * instance is shared through getInstance. Setters and removeWidget reject ids of zero or below
 * before writing. Getters accept any id and return 0 for a key never written. Each write goes
 * through commit(), so it reaches storage before the call returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.InvalidParameterException;

public class AppWidgetPreferences {

    private static AppWidgetPreferences instance;

    private final SharedPreferences prefs;

    /**
     * Synchronized so that two threads can't each build an instance; the context passed on the
     * first call is the one used from then on.
     */
    public static synchronized AppWidgetPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppWidgetPreferences(context);
        }
        return instance;
    }

    private AppWidgetPreferences(Context context) {
        this.prefs = context.getSharedPreferences("com.elvedex.android.monicar.appwidget_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Clears the five keys the setters write, each in its own commit, so a deleted widget leaves
     * none of its settings behind.
     */
    public void removeWidget(int wId) {
        checkWidgetId(wId);
        prefs.edit().remove(String.format("%d-vehicleid", wId)).commit();
        prefs.edit().remove(String.format("%d-bgcolor", wId)).commit();
        prefs.edit().remove(String.format("%d-sc-action", wId)).commit();
        prefs.edit().remove(String.format("%d-sc-icon", wId)).commit();
        prefs.edit().remove(String.format("%d-sc-label", wId)).commit();
    }

    public long getVehicleId(int wId) {
        return prefs.getLong(String.format("%d-vehicleid", wId), 0L);
    }

    public int getBackgroundColor(int wId) {
        return prefs.getInt(String.format("%d-bgcolor", wId), 0);
    }

    public int getShortcutAction(int wId) {
        return prefs.getInt(String.format("%d-sc-action", wId), 0);
    }

    public int getShortcutIcon(int wId) {
        return prefs.getInt(String.format("%d-sc-icon", wId), 0);
    }

    public int getShortcutLabel(int wId) {
        return prefs.getInt(String.format("%d-sc-label", wId), 0);
    }

    public void setVehicleId(int wId, long vId) {
        checkWidgetId(wId);
        prefs.edit().putLong(String.format("%d-vehicleid", wId), vId).commit();
    }

    public void setBackgroundColor(int wId, int color) {
        checkWidgetId(wId);
        prefs.edit().putInt(String.format("%d-bgcolor", wId), color).commit();
    }

    public void setShortcutAction(int wId, int actionId) {
        checkWidgetId(wId);
        prefs.edit().putInt(String.format("%d-sc-action", wId), actionId).commit();
    }

    public void setShortcutIcon(int wId, int iconId) {
        checkWidgetId(wId);
        prefs.edit().putInt(String.format("%d-sc-icon", wId), iconId).commit();
    }

    public void setShortcutLabel(int wId, int labelId) {
        checkWidgetId(wId);
        prefs.edit().putInt(String.format("%d-sc-label", wId), labelId).commit();
    }

    /**
     * Called by every writer. InvalidParameterException is unchecked, so callers aren't forced to
     * catch it.
     */
    private void checkWidgetId(int wId) {
        if (wId <= 0) {
            throw new InvalidParameterException("App widget id is not valid !");
        }
    }
}
