package cw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.StringIds;

/**
 * Frame of a statistics chart: shows a progress wheel while loading, a message when there is no
 * data, or the chart view.
 */
public class ChartViewLayout extends FrameLayout {

	public ChartViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLoading(boolean loading) {
		removeAllViews();
		if (loading)
			addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void showEmpty() {
		TextView message = new TextView(getContext());
		message.setText(StringIds.ChartNoDataToDisplay);
		removeAllViews();
		addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}

	/**
	 * @param chart the view that draws the chart (a ChartRenderer)
	 */
	public void setChartView(View chart) {
		removeAllViews();
		addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void clear() {
		removeAllViews();
	}
}
