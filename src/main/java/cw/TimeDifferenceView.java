/*
 * Shows the number of days between two calendars as text from DateUtils.formatDuration, using the
 * stored format code and context.
 */
package cw;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

import unnamed.DateUtils;

public class TimeDifferenceView extends CTextView {

	private Context	context;
	private int		format	= 2;
	private int		elapsedDays;

	public TimeDifferenceView(Context context) {
		super(context);
		initFont(context);
	}

	public TimeDifferenceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFont(context);
	}

	public TimeDifferenceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFont(context);
	}

	public void setFormat(int format) {
		this.format = format;
		// The day count is reset but the shown text is not, so the new format applies from the
		// next computation.
		elapsedDays = 0;
	}

	public void setTimeUntilNow(long then) {
		Calendar cThen = Calendar.getInstance();
		cThen.setTimeInMillis(then);

		computeDifference(cThen, Calendar.getInstance());
	}

	public void setTimeElapsedFromNow(long then) {
		Calendar cThen = Calendar.getInstance();
		cThen.setTimeInMillis(then);

		// The two setters differ only in order: setTimeUntilNow passes the given time as from and
		// now as until, while this one passes now as from.
		computeDifference(Calendar.getInstance(), cThen);
	}

	public void computeDifference(Calendar from, Calendar until) {
		elapsedDays = DateUtils.daysBetween(from, until);
		setText(DateUtils.formatDuration(context, elapsedDays, format));
	}

	public int getElapsedTimeInDays() {
		return elapsedDays;
	}

	private void initFont(Context context) {
		this.context = context;
	}
}
