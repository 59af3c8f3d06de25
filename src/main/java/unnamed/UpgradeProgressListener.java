/*
 * Reports the upgrade outcome in a message dialog. On success it marks the upgrade done in
 * settings, so the startup check will not run it again. On failure the text adds the progress and
 * the task's message, or a dash when that message is null. If cancelled after a successful
 * upgrade, it resets the application's vehicle model.
 */
package unnamed;

class UpgradeProgressListener implements UpgradeCallback
{
    private boolean upgradeSucceeded;
    final HomeActivity activity;

    UpgradeProgressListener(HomeActivity context) {
        activity = context;
        upgradeSucceeded = false;
    }

    @Override
    public void onFinished(boolean result, int progress, String msg) {
        String strRes = activity.getString(result ? StringIds.UpgradeDone : StringIds.UpgradeFailed);
        upgradeSucceeded = result;
        if(result)
            AppSettings.getInstance(activity).setUpgradeDone();
        else
            strRes = "/!\\ "+strRes+" /!\\ \n"+"Progress "+progress+" / "+(msg == null ? " - " : msg);
        // Show alert message
        Dialogs.message(activity, strRes).show();
    }

    @Override
    public void onCancel() {
        if(upgradeSucceeded)
            ((BaseVehicleModel)activity.getApplicationContext()).reset();
    }
}
