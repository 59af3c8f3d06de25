/*
 * On each global layout pass of the vehicle view, asks the fragment to recompute its header
 * height, which also refreshes the toolbar's transparency.
 */
package unnamed;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VehicleViewFragment fragment;

    GlobalLayoutListener(VehicleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.updateHeaderHeight();
    }

}
