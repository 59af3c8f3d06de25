/*
 * After a layout pass, places the list's overlay view 10 pixels above the content view's Y
 * position, then removes itself. The removal targets the overlay view's tree observer, so the
 * listener must be registered on that same observer to run only once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.elvedex.android.monicar.core.app.FillUpList;

public class FillUpListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FillUpList list;
    final FrameLayout layout;

    public FillUpListLayoutListener(FillUpList list, FrameLayout frame) {
        this.list = list;
        this.layout = frame;
    }

    @Override
    public void onGlobalLayout() {
        View content = layout.findViewById(android.R.id.content);
        FillUpList.getOverlayView(list).setY(content.getY() - 10);
        FillUpList.getOverlayView(list).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
