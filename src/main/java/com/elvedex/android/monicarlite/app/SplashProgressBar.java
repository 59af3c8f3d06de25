/*
 * Draws a single rectangle from the left edge, as wide as progress times the view width.
 */
package com.elvedex.android.monicarlite.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar of the splash countdown: filled over the given fraction (0 to 1) of its width.
 */
public class SplashProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar starts full.
     */
    private float progress = 1f;

    public SplashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate makes onDraw run again with the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200 px wide view at 0.5 fills 0 to 100 px.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
