// Replaces the pie view of a graph library that is not served (see README.md). The two methods
// keep the short names a() the callers use.
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * A ring of slices sized by their values, clockwise from the starting angle. The hole in the
 * middle leaves room for a text laid over the view. The content description lists the slices.
 */
public class PieGraph extends View {
    private final ArrayList<PieSlice> slices = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startingAngle;

    public PieGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Degrees, clockwise from 3 o'clock (270 starts at the top). */
    public void setStartingAngle(int degrees) {
        startingAngle = degrees;
        invalidate();
    }

    /** Removes every slice. */
    public void a() {
        slices.clear();
        update();
    }

    /** Adds a slice after the others. */
    public void a(PieSlice slice) {
        slices.add(slice);
        update();
    }

    private void update() {
        StringBuilder description = new StringBuilder();
        NumberFormat format = NumberFormat.getInstance();
        for (PieSlice slice : slices) {
            if (description.length() > 0)
                description.append(", ");
            if (slice.title != null)
                description.append(slice.title).append(' ');
            description.append(format.format(slice.value));
        }
        setContentDescription(description);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieSlice slice : slices)
            total += Math.max(0f, slice.value);
        if (total <= 0)
            return;
        float stroke = Math.min(getWidth(), getHeight()) / 6f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2f;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float angle = startingAngle;
        for (PieSlice slice : slices) {
            float sweep = Math.max(0f, slice.value) * 360f / total;
            paint.setColor(slice.color);
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
    }
}
