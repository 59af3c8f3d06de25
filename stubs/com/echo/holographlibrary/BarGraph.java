// Replaces the bar view of a graph library that is not served (see README.md).
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Vertical bars side by side, scaled to the highest value, with their labels below and their
 * values above. The content description lists the bars.
 */
public class BarGraph extends View {
    private ArrayList<BarValue> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final NumberFormat format = NumberFormat.getInstance();
    private boolean showAxis = true;
    private boolean showAxisLabel = true;
    private boolean showBarText = true;

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A base line under the bars. */
    public void setShowAxis(boolean show) {
        showAxis = show;
        invalidate();
    }

    /** The labels under the bars. */
    public void setShowAxisLabel(boolean show) {
        showAxisLabel = show;
        invalidate();
    }

    /** The values above the bars. */
    public void setShowBarText(boolean show) {
        showBarText = show;
        invalidate();
    }

    public void setBars(ArrayList<BarValue> bars) {
        this.bars = bars;
        format.setMaximumFractionDigits(0);
        StringBuilder description = new StringBuilder();
        for (BarValue bar : bars) {
            if (description.length() > 0)
                description.append(", ");
            description.append(bar.label).append(' ').append(format.format(bar.value));
        }
        setContentDescription(description);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bars.isEmpty())
            return;
        float textSize = getResources().getDisplayMetrics().scaledDensity * 12;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float top = showBarText ? textSize * 1.5f : 0;
        float bottom = getHeight() - (showAxisLabel ? textSize * 1.5f : 0);
        float max = 0;
        for (BarValue bar : bars)
            max = Math.max(max, bar.value);
        float slot = getWidth() / (float) bars.size();
        for (int i = 0; i < bars.size(); i++) {
            BarValue bar = bars.get(i);
            float height = max > 0 ? Math.max(0f, bar.value) / max * (bottom - top) : 0;
            float center = slot * i + slot / 2;
            paint.setColor(bar.color);
            canvas.drawRect(center - slot * 0.3f, bottom - height, center + slot * 0.3f, bottom, paint);
            paint.setColor(0xff555555);
            if (showBarText)
                canvas.drawText(format.format(bar.value), center, bottom - height - textSize * 0.4f, paint);
            if (showAxisLabel)
                canvas.drawText(bar.label, center, getHeight() - textSize * 0.3f, paint);
        }
        if (showAxis) {
            paint.setColor(0xff999999);
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
    }
}
