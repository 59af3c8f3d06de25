/*
 * Shows one fragment per action-bar tab. On first selection the fragment is instantiated from the
 * given class and added to the activity's content view. Later selections reattach that same
 * instance, and deselection detaches it, so its state is kept. Reselecting a tab does nothing.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

public class FragmentTabListener implements ActionBar.TabListener {
    private Fragment fragment;
    private final Activity activity;
    private final Class fragmentClass;

    public FragmentTabListener(Activity activity, Class clazz) {
        this.activity = activity;
        this.fragmentClass = clazz;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // The fragment is null only before this tab is first selected.
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, fragmentClass.getName(), null);
            ft.add(android.R.id.content, fragment);
        } else {
            ft.attach(fragment);
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        if (fragment != null) {
            ft.detach(fragment);
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }
}
