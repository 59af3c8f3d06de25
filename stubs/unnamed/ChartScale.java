// Replaces a chart library's density helper; the library is not served (see README.md).
package unnamed;

import android.content.Context;

/**
 * Converts density-independent sizes into pixels of the given context's screen.
 */
public class ChartScale {
    private final float density;

    public ChartScale(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public int toPixels(int dp) {
        return Math.round(dp * density);
    }
}
