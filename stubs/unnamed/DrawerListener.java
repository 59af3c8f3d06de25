package unnamed;

/**
 * Replaces the sliding menu library's close listener (com.jeremyfeinstein.slidingmenu.lib, not served):
 * told when the menu has slid shut.
 */
public interface DrawerListener {

    void onClose();
}
