/*
 * When the drawer closes, runs the activity's pending action if it is positive, then resets it to
 * 0 so it runs only once.
 */
package unnamed;

class DrawerCloseListener implements DrawerListener {
    final HomeActivity activity;

    DrawerCloseListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClose() {
        if(activity.pendingPosition > 0) {
            activity.performAction(activity.pendingPosition);
            activity.pendingPosition = 0;
        }
    }
}
