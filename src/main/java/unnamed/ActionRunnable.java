/*
 * Carries an item id so the home activity's performAction can run later as a Runnable.
 */
package unnamed;

class ActionRunnable implements Runnable {
    final HomeActivity activity;
    final int itemId;

    ActionRunnable(HomeActivity homeActivity, int index) {
        activity = homeActivity;
        itemId = index;
    }

    @Override
    public void run() {
        activity.performAction(itemId);
    }
}
