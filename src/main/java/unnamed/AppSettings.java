package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * The app's settings, kept in the default SharedPreferences under the keys the preference screen
 * writes (MeasureSystem, FuelEfficiencyExp, DefaultDrivingStyle, DefaultCheckedRoads,
 * DefaultCheckedExtras, FuelUpAddEditDistanceMod). The int defaults come from the DefPref integer
 * resources that the setup screen also reads.
 */
public class AppSettings {

    private static AppSettings instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Resources resources;

    private AppSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.resources = context.getResources();
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 0 imperial, 1 metric.
     */
    public int getMeasureSystem() {
        return preferences.getInt("MeasureSystem", resources.getInteger(MiscIds.DefPref_MeasureSystem));
    }

    public void setMeasureSystem(int measureSystem) {
        preferences.edit().putInt("MeasureSystem", measureSystem).apply();
    }

    /**
     * ValueFormatter.MODE_DEFAULT (consumption) or ValueFormatter.MODE_INVERTED (economy).
     */
    public int getFuelEfficiencyExp() {
        return preferences.getInt("FuelEfficiencyExp", resources.getInteger(MiscIds.DefPref_FuelEfficiencyExp));
    }

    public void setFuelEfficiencyExp(int fuelEfficiencyExp) {
        preferences.edit().putInt("FuelEfficiencyExp", fuelEfficiencyExp).apply();
    }

    /**
     * 0 eco, 1 normal, 2 sport.
     */
    public int getDefaultDrivingStyle() {
        return preferences.getInt("DefaultDrivingStyle", resources.getInteger(MiscIds.DefPref_DefaultDrivingStyle));
    }

    public void setDefaultDrivingStyle(int drivingStyle) {
        preferences.edit().putInt("DefaultDrivingStyle", drivingStyle).apply();
    }

    public void setDefaultFuelStation(int fuelStation) {
        preferences.edit().putInt("DefaultFuelStation", fuelStation).apply();
    }

    /**
     * Bits of the roads checked by default: 1 city, 2 country, 4 highway.
     */
    public int getDefaultRoadsSum() {
        return sum(preferences.getStringSet("DefaultCheckedRoads", null));
    }

    /**
     * Bits of the extras checked by default: 1 A/C, 2 trailer, 4 roof box.
     */
    public int getDefaultExtrasSum() {
        return sum(preferences.getStringSet("DefaultCheckedExtras", null));
    }

    private static int sum(Set<String> values) {
        int result = 0;
        if (values != null) {
            for (String value : values) {
                result += Integer.parseInt(value);
            }
        }
        return result;
    }

    /**
     * "t" when the fill-up editor takes the trip distance, "o" when it takes the odometer.
     */
    public String getFillUpDistanceMod() {
        return preferences.getString("FuelUpAddEditDistanceMod", "t");
    }

    public boolean isReminderNotificationEnabled() {
        return preferences.getBoolean("ReminderNotificationEnabled", true);
    }

    public long getLastAlarmUpdateTime() {
        return preferences.getLong("LastAlarmUpdateTime", 0L);
    }

    public void setLastAlarmUpdateTime(long time) {
        preferences.edit().putLong("LastAlarmUpdateTime", time).apply();
    }

    public boolean isAppSetUp() {
        return preferences.getBoolean("AppSetUp", false);
    }

    public void setAppSetUp() {
        preferences.edit().putBoolean("AppSetUp", true).apply();
    }

    public boolean isUpgradeDone() {
        return preferences.getBoolean("UpgradeDone", false);
    }

    public void setUpgradeDone() {
        preferences.edit().putBoolean("UpgradeDone", true).apply();
    }

    /**
     * Where backups go: 0 internal storage, 1 a folder of the external storage, 2 Drive.
     */
    public int getBackupStorage() {
        return preferences.getInt("BackupStorage", 0);
    }

    public void setBackupStorage(int storage) {
        preferences.edit().putInt("BackupStorage", storage).apply();
    }

    /**
     * The Drive folder of backups: its title, shown, and its encoded DriveId; null when none.
     */
    public String getDriveBackupDirTitle() {
        return preferences.getString("DriveBackupDirTitle", null);
    }

    public String getDriveBackupDirId() {
        return preferences.getString("DriveBackupDirId", null);
    }

    public void setDriveBackupDir(String title, String driveId) {
        preferences.edit().putString("DriveBackupDirTitle", title).putString("DriveBackupDirId", driveId).apply();
    }
}
