package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.text.NumberFormat;

/**
 * Difference between an amount and the previous one, signed and coloured: red when the cost went
 * up, green when it went down.
 */
public class PriceDiffFormatter {

    public static CharSequence formatDifference(Context context, NumberFormat format, float amount, float prevAmount) {
        float difference = amount - prevAmount;
        SpannableString text = new SpannableString((difference > 0 ? "+" : "") + format.format(difference));
        if (difference != 0) {
            int color = context.getResources().getColor(difference > 0 ? ColorResources.red : ColorResources.green);
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        }
        return text;
    }
}
