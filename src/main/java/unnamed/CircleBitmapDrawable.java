/*
 * Draws a bitmap inside an oval, which is a circle when the bounds are square, by filling the oval
 * with a shader that samples the bitmap instead of drawing the usual rectangle. onBoundsChange
 * keeps the oval rectangle in step with the drawable's bounds. The overridden setters route alpha,
 * color filter, dither and antialiasing to the one Paint that draw uses.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class CircleBitmapDrawable extends BitmapDrawable {
    private final int intrinsicHeight;
    private final int intrinsicWidth;
    private final RectF ovalBounds = new RectF();
    private final Paint paint = new Paint();

    public CircleBitmapDrawable(Resources resources, int bitmapResId) {
        this(resources, BitmapFactory.decodeResource(resources, bitmapResId));
    }

    public CircleBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        // No matrix is set on the shader, so the bitmap is not scaled to the bounds; where the
        // oval reaches past the bitmap, CLAMP repeats its edge pixels.
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.intrinsicWidth = bitmap.getWidth();
        this.intrinsicHeight = bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(this.ovalBounds, this.paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.ovalBounds.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only when the alpha really changes, so setting the same value again causes
        // no redraw.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unlike the other setters this does not call invalidateSelf, so the new filter shows on
        // the next redraw.
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public void setAntiAlias(boolean aa) {
        this.paint.setAntiAlias(aa);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        this.paint.setDither(dither);
        invalidateSelf();
    }
}
