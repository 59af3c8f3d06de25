package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.text.DecimalFormatSymbols;

/**
 * Number helpers: parsing of ids and of typed numbers, and a few conversions for the views. An id
 * that is not a number parses to -1; a typed number that is empty or not a number parses to 0,
 * the value the editors check for.
 */
public class IdParser {

    /**
     * Parses an id, e.g. the last segment of an inserted row's URI.
     */
    public static long parseLong(String value) {
        if (value == null) return -1L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * Parses a typed number, written with the locale's decimal separator (the one
     * DecimalKeyListener lets the user type) or with a point.
     */
    public static float parseFloat(String value) {
        if (value == null) return 0.0f;
        char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        try {
            return Float.parseFloat(value.trim().replace(separator, '.'));
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The color with its alpha multiplied by factor.
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
