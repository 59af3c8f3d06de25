/*
 * Fades the toolbar background in as the vehicle view scrolls, from transparent at the top to
 * opaque once the scroll reaches the header height minus the toolbar height.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

class ScrollChangeListener implements ScrollChangedListener {
    final VehicleViewFragment fragment;

    ScrollChangeListener(VehicleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int dx, int dy) {
        float factor = 1;

        Logger.log("ON SCROLL CHANGED "+(fragment.toolbar == null ? "Toolbar is NULL !!!" : ""));

        if(fragment.toolbar == null){
            // try to retrieve it again
            fragment.toolbar = (Toolbar) fragment.getActivity().findViewById(ViewIdResources.homeToolbar);
        }

        int y = fragment.scrollView.getScrollY();

        // Until the first layout sets headerHeight, factor stays 1 and the toolbar is fully
        // opaque. Example: header 600, toolbar 150, scrollY 225 gives 225 / 450 = 0.5, so alpha is
        // 127.
        if(fragment.headerHeight != 0){
            // ignore action bar height from header height
            factor = fragment.computeFraction(y, 0, fragment.headerHeight - fragment.toolbar.getHeight());
            // The clamp keeps alpha within 0..255 when scrollY is negative or past the fade range;
            // for example, scrollY 900 in the case above gives 2.0, which becomes 1.
            factor = Math.max(factor, 0);
            factor = Math.min(factor, 1);
        }

        fragment.toolbar.getBackground().setAlpha((int)(factor * 255));
    }

}
