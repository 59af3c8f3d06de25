/*
 * Gets the upgrade result, or a cancel when the user closes the dialog.
 */
package unnamed;

public interface UpgradeCallback {

    void onCancel();
    void onFinished(boolean upgradeSuccess, int lastProgress, String lastMessage);
}
