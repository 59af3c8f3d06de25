/*
 * Displays a formatted number followed by a unit, with the two parts styled by separate text
 * appearances and the unit scaled by relativeSize. setValue formats the number, stores the
 * formatted text as the view's tag and builds the spannable; setUnit rebuilds the text from that
 * tag, so the number is not reformatted when only the unit changes. Without attributes the unit is
 * empty, the scale is 0.7 and at most two fraction digits are shown.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.IllegalFormatException;

import unnamed.R;
import unnamed.StringResIds;
import unnamed.StyleIds;

public class MeasureTextView extends CTextView {

	private NumberFormat	numberFormat;
	private String			unit			= "";
	private float			relativeSize	= 0.7f;

	public MeasureTextView(Context context) {
		// affectation d'une style si utilisé a partir du code (ne passe donc pas par la deuxieme
		// methode)
		super(context, null, R.attr.MeasureTextViewStyle);

		initFont(context);
	}

	public MeasureTextView(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.MeasureTextViewStyle);

		initFont(context);
		readAttributes(context, attrs, R.attr.MeasureTextViewStyle);
	}

	public MeasureTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initFont(context);
		readAttributes(context, attrs, defStyle);
	}

	public void setNumberFormat(NumberFormat fmt) {
		numberFormat = fmt;
	}

	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	/**
	 * Changes the current format in place, including one passed to setNumberFormat, and only
	 * affects later setValue calls; the text already shown is not redrawn.
	 */
	public void setFractionDigits(int digits) {
		numberFormat.setMaximumFractionDigits(digits);
	}

	public void setValue(int value) {
		setValue(Float.valueOf(value));
	}

	public void setValue(Float f) {
		CharSequence value = null;
		if (f != null) {
			try {
				value = numberFormat.format(f);
			} catch (IllegalFormatException e) {
				value = "/!\\" + f;
			}
		}

		// A null value stores a null tag and shows empty text, so a later setUnit leaves the text
		// empty.
		setTag(value);
		setText(value == null ? "" : buildSpannable(getContext(), value.toString(), unit, relativeSize),
				TextView.BufferType.SPANNABLE);
	}

	public static SpannableStringBuilder buildSpannable(Context context, String value, String unit) {
		return buildSpannable(context, value, unit, 0.7f);
	}

	public static SpannableStringBuilder buildSpannable(Context context, String value,
			String unit, float relativeSize) {

		SpannableStringBuilder str = new SpannableStringBuilder(value);

		str.append(unit);

		// The value spans [0, len1) and the unit spans [len1, len0): for "12.5" and "kg" the value
		// covers 0 to 4 and the unit 4 to 6.
		int startIndex = 0;
		int len1 = value.length(), len2 = unit.length(), len0 = len1 + len2;

		str.setSpan(
				new TextAppearanceSpan(context,
						StyleIds.MeasureTextViewValueTextAppearence),
				startIndex, len1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		str.setSpan(
				new TextAppearanceSpan(context,
						StyleIds.MeasureTextViewUnitTextAppearence),
				len1, len0,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		str.setSpan(
				new RelativeSizeSpan(relativeSize),
				len1, len0,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return str;
	}

	public void setUnit(CharSequence unit) {
		this.unit = unit == null ? null : unit.toString();

		CharSequence value = (CharSequence) getTag();
		if (value != null)
			setText(buildSpannable(getContext(), value.toString(), this.unit, relativeSize));
	}

	private void initFont(Context context) {
		numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMaximumFractionDigits(2);
		setSingleLine(true);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is passed as the default style attribute, with no default style resource.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MeasureTextView, defStyle, 0);

		try {
			String unitstr = a.getNonResourceString(R.styleable.MeasureTextView_unit);
			if (unitstr == null)
				unit = context.getString(a
						.getResourceId(R.styleable.MeasureTextView_unit, StringResIds.EmptyString));
			else
				unit = unitstr;

			relativeSize = a.getFloat(R.styleable.MeasureTextView_unit_relativeSize, 0.7f);
			numberFormat.setMaximumFractionDigits(a
					.getInt(R.styleable.MeasureTextView_fraction_digits, 2));
			// unit and relativeSize are read before mtv_value because setValue builds the text
			// from both.
			if (a.hasValue(R.styleable.MeasureTextView_mtv_value))
				setValue(Float.valueOf(a.getFloat(R.styleable.MeasureTextView_mtv_value, 0f)));
		} finally {
			a.recycle();
		}
	}
}
