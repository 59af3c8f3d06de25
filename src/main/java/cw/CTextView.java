package cw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.CoreFonts;

/**
 * TextView drawn with one of the app's fonts, given by its index. Views take the default font that
 * is current when they are created.
 */
public class CTextView extends TextView {

	private static int	defaultFont;

	public CTextView(Context context) {
		super(context);
		setFont(defaultFont);
	}

	public CTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont(defaultFont);
	}

	public CTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFont(defaultFont);
	}

	public static void setDefaultFont(int font) {
		defaultFont = font;
	}

	public void setFont(int font) {
		setTypeface(new CoreFonts(getContext()).getTypeface(font));
	}
}
