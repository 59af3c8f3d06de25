/*
 * Combines an inflated number input and a unit label in one horizontal row, with the input sized
 * in onLayout to fill the width the label leaves. Values go in through setValue, formatted with at
 * most the configured fraction digits and no grouping, and come back as text, float or truncated
 * int through IdParser.parseFloat. The readonly flag, read from attributes, keeps the input
 * disabled even when the row is enabled; the one-argument constructor reads no attributes, so it
 * stays editable with two fraction digits.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.IllegalFormatException;

import unnamed.R;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringResIds;
import unnamed.StyleIds;
import unnamed.DecimalKeyListener;
import unnamed.IdParser;
import unnamed.MeasureFocusListener;

public class MeasureEditText extends LinearLayout {

	private EditText			input;
	private TextView			unitView;
	private NumberFormat		numberFormat;
	private boolean				readonly;

	public MeasureEditText(Context context) {
		// affectation d'une style si utilisé a partir du code (ne passe donc pas par la deuxieme
		// methode)
		super(context, null, R.attr.MeasureEditTextStyle);

		init(context);
	}

	public MeasureEditText(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.MeasureEditTextStyle);

		init(context);
		readAttributes(context, attrs);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// The input width is the row's measured width minus the unit label's, set before super
		// lays out the children; for a 300 px row and a 60 px label the input gets 240 px.
		LayoutParams params = (LayoutParams) input.getLayoutParams();

		if (params == null) {
			params = new LayoutParams(getMeasuredWidth() - unitView.getMeasuredWidth(),
					LayoutParams.WRAP_CONTENT);
			input.setLayoutParams(params);
		} else {
			params.width = getMeasuredWidth() - unitView.getMeasuredWidth();
		}

		super.onLayout(changed, l, t, r, b);
	}

	public void clear() {
		setText("");
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The input follows enabled only when not readonly, so a readonly row stays non-editable
		// after setEnabled(true).
		input.setEnabled(enabled && !readonly);
		unitView.setEnabled(enabled);
	}

	public void setUnit(CharSequence unit) {
		unitView.setText(unit);
	}

	public void setValue(Float value) {
		String text = null;
		// A null value passes null text to the input; otherwise 3.14159 with two fraction digits
		// becomes 3.14.
		if (value != null) {
			try {
				text = numberFormat.format(value);
			} catch (IllegalFormatException e) {
				text = "/!\\" + value;
			}
		}
		setText(text);
	}

	public void setText(CharSequence text) {
		input.setText(text);
	}

	public EditText getEditText() {
		return input;
	}

	public String getValue() {
		return input.getText().toString();
	}

	/**
	 * Returns le float valeur
	 * 
	 * @return le float
	 */
	public float getFloatValue() {
		return IdParser.parseFloat(getValue());
	}

	/**
	 * Returns le int valeur
	 * 
	 * @return le int
	 */
	public int getIntValue() {
		// The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
		return (int) getFloatValue();
	}

	/**
	 * Est-ce qu'il y a du texte dans le <code>EditText</code>
	 * 
	 * @return <code>TRUE</code> si le <code>EditText</code> contient du texte
	 */
	public boolean hasText() {
		return input.getText().length() != 0;
	}

	@Override
	public boolean isFocused() {
		// input is null until init has run, and in that case false is returned.
		if (input != null)
			return input.isFocused();
		return false;
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(
				LayoutIds.measure_edittext, this, true);

		setOrientation(HORIZONTAL);

		numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(2);
		// No thousands separator: the text is read back by IdParser.parseFloat.
		numberFormat.setGroupingUsed(false);
		readonly = false;
		unitView = (TextView) findViewById(ViewIds.unit);
		input = (EditText) findViewById(ViewIds.input);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setOnFocusChangeListener(new MeasureFocusListener(this));
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Read base attributes
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MeasureEditText, 0, StyleIds.MeasureEditText);
		try {
			readonly = a.getBoolean(R.styleable.MeasureEditText_readonly, false);

			if (readonly) {
				input.setEnabled(false);
				input.setClickable(false);
			}
		} finally {
			a.recycle();
		}

		// Read measure attributes
		a = context.obtainStyledAttributes(attrs,
				R.styleable.MeasureTextView, 0, 0);
		try {
			// A literal unit string is used as is; otherwise the attribute is read as a string
			// resource id, with StringResIds.EmptyString when it is absent.
			String unitstr = a.getNonResourceString(R.styleable.MeasureTextView_unit);
			if (unitstr == null)
				unitView.setText(a
						.getResourceId(R.styleable.MeasureTextView_unit, StringResIds.EmptyString));
			else
				unitView.setText(unitstr);
			numberFormat.setMaximumFractionDigits(a.getInt(
					R.styleable.MeasureTextView_fraction_digits, 2));
			// The key listener is built after fraction digits are set, so its second argument is
			// true only when at least one fraction digit is allowed.
			input.setKeyListener(DecimalKeyListener
					.getInstance(false, numberFormat.getMaximumFractionDigits() > 0));
		} finally {
			a.recycle();
		}
	}
}
