// Replaces the activity helper of the sliding menu library, which is not served.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Replaces the sliding menu library's activity helper (com.jeremyfeinstein.slidingmenu.lib, not served).
 * The activity sets its content view as usual and hands it over with setContent; once the activity
 * is created (onPostCreate) the content is moved into the SlidingMenu, which takes its place in the
 * window, with the menu view behind it.
 */
public class SlidingMenuManager {
    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View contentView;

    public SlidingMenuManager(Activity activity) {
        this.activity = activity;
    }

    public void create(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    public void setContent(View view, ViewGroup.LayoutParams layoutParams) {
        contentView = view;
    }

    public void setMenu(View view, ViewGroup.LayoutParams layoutParams) {
        slidingMenu.setMenu(view);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void onPostCreate(Bundle savedInstanceState) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        parent.removeView(contentView);
        slidingMenu.setContent(contentView);
        parent.addView(slidingMenu, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null && savedInstanceState.getBoolean("SlidingMenuManager.open"))
            slidingMenu.showMenu(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("SlidingMenuManager.open", slidingMenu.isMenuShowing());
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // back closes an open menu before it leaves the activity
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent(true);
            return true;
        }
        // the menu key opens or closes the menu
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            slidingMenu.toggle(true);
            return true;
        }
        return false;
    }
}
