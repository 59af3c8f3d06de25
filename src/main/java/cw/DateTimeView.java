/*
 * Shows a fixed timestamp as text: Android's medium date format, its time format, or both joined
 * by a space. The format field (1 date, 2 time, 3 both) comes from the dt_date and dt_time
 * attributes; the one-argument constructor reads none and keeps 3.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import java.util.Date;

import unnamed.R;
import unnamed.DateUtils;

public class DateTimeView extends CTextView {

	// 1 : date, 2 : heure, 3 : date et heure
	private int						format;

	public DateTimeView(Context context) {
		super(context);
		initDefaults();
	}

	public DateTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
		readAttributes(context, attrs, 0);
	}

	public DateTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
		readAttributes(context, attrs, defStyle);
	}

	public void setTimeInMillis(long milliseconds) {
		updateText(milliseconds);
	}

	public void setUTCTimeInMillis(long utcMilliseconds) {
		// The raw value is first converted by DateUtils.toUtcMillis before it is formatted.
		updateText(DateUtils.toUtcMillis(utcMilliseconds));
	}

	private void updateText(long millis) {
		// The date part is written unless format is 2. The time is appended only when format is 2 or 3.
		StringBuilder sb = new StringBuilder();

		Date date = new Date(millis);
		if (format != 2)
			sb.append(DateFormat.getMediumDateFormat(getContext()).format(date));
		// For format 3 the date is already written, so a space goes before the time; for format 2
		// the builder is still empty and no space is added.
		if (format > 1)
			sb.append(sb.length() > 0 ? " " : "").append(DateFormat.getTimeFormat(getContext()).format(date));

		setText(sb.toString());
	}

	private void initDefaults() {
		format = 3;
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(
				attrs, R.styleable.DateTimeWidget, 0, defStyle);

		// The flags are summed: date alone gives 1, time alone 2, both 3; with both false it stays
		// 0, which updateText shows as date only.
		format = 0;

		if (a.getBoolean(R.styleable.DateTimeWidget_dt_date, true))
			format++;

		if (a.getBoolean(R.styleable.DateTimeWidget_dt_time, false))
			format += 2;

		a.recycle();
	}
}
