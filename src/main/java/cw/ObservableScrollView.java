/*
 * Scroll view that forwards each scroll change to its registered listeners as a horizontal and a
 * vertical delta.
 */
package cw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

import unnamed.ScrollChangedListener;

public class ObservableScrollView extends ScrollView {

	private ArrayList<ScrollChangedListener>	listeners	= new ArrayList<ScrollChangedListener>();

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		for (ScrollChangedListener oscl : listeners) {
			// Each delta is the new offset minus the old: scrolling from top 100 to 140 reports 0
			// and 40.
			oscl.onScrollChanged(l - oldl, t - oldt);
		}
	}

	@Override
	public int computeVerticalScrollRange() {
		// Overriding only to widen access makes the scroll range callable from outside the view.
		return super.computeVerticalScrollRange();
	}

	public void addListener(ScrollChangedListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}
}
