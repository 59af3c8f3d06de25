package unnamed;

/**
 * Replaces the sliding menu library's close listener (jeremyfeinstein slidingmenu, not served):
 * told when the menu has slid shut.
 */
public interface DrawerListener {

    void onClose();
}
