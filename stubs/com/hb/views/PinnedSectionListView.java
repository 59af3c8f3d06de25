// Replaces PinnedSectionListView (not served): a ListView that keeps the header of the section
// shown at the top pinned over the rows. Its adapter tells headers apart through SectionPositions.
package com.hb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.SectionPositions;

public class PinnedSectionListView extends ListView {

	private View pinnedView;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		ListAdapter adapter = getAdapter();
		if (!(adapter instanceof SectionPositions) || getChildCount() == 0) return;

		// The header of the first visible row's section, or none when that row is a header itself
		int section = getFirstVisiblePosition();
		if (((SectionPositions) adapter).isSection(section) && getChildAt(0).getTop() >= 0) return;
		while (section >= 0 && !((SectionPositions) adapter).isSection(section)) section--;
		if (section < 0) return;

		pinnedView = adapter.getView(section, pinnedView, this);
		pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());

		// The next header pushes the pinned one up
		int offset = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (((SectionPositions) adapter).isSection(getFirstVisiblePosition() + i)) {
				offset = Math.min(0, getChildAt(i).getTop() - pinnedView.getMeasuredHeight());
				break;
			}
		}

		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		pinnedView.draw(canvas);
		canvas.restore();
	}
}
