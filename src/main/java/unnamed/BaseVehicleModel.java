package unnamed;

import android.app.Application;
import android.content.Intent;

/**
 * The application object. It holds the one Navigator of this edition: the lite build always
 * navigates through LiteEditionGate, which keeps the full-version features behind the upgrade
 * dialog.
 */
public class BaseVehicleModel extends Application {

    private Navigator navigator;

    public Navigator getVehicleItem() {
        if (navigator == null) {
            navigator = new LiteEditionGate();
        }
        return navigator;
    }

    /**
     * Backup and restore go through the navigator, which in the lite edition answers with the
     * upgrade dialog.
     */
    public Navigator getBackupManager() {
        return getVehicleItem();
    }

    /**
     * Drops what was cached from the settings and data before the upgrade, so they are read again.
     */
    public void reset() {
        ValueFormatter.reinstantiate(this);
    }

    /**
     * The setup screen finishes itself and Home finished before it started it, so Home is started
     * here in a new task.
     */
    public void onSetupFinished() {
        Intent intent = new Intent(this, getVehicleItem().getSecondaryClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
