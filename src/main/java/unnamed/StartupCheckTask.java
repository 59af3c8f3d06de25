package unnamed;

/**
 * Starts the upgrade task until AppSettings records that the upgrade is done.
 */
class StartupCheckTask implements Runnable {
    final HomeActivity activity;

    StartupCheckTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Perform the upgrade if it has not been done yet
        if(!AppSettings.getInstance(activity).isUpgradeDone()) {
            new UpgradeToV2Task(activity, activity.upgradeListener).execute();
        }
    }
}
