// Replaces the chart view of a chart library that is not served (see README.md).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.view.View;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Draws a pie (ChartData with a ChartStyle) or lines (ChartSeriesList with a ChartAxis). Built
 * through ChartRenderers.
 */
public class ChartRenderer extends View {
    private final ChartData pieData;
    private final ChartStyle style;
    private final ChartSeriesList lineData;
    private final ChartAxis axis;
    private final String dateFormat;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final NumberFormat defaultFormat = NumberFormat.getInstance();

    ChartRenderer(Context context, ChartData pieData, ChartStyle style, ChartSeriesList lineData,
            ChartAxis axis, String dateFormat) {
        super(context);
        this.pieData = pieData;
        this.style = style;
        this.lineData = lineData;
        this.axis = axis;
        this.dateFormat = dateFormat;
        defaultFormat.setMaximumFractionDigits(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = new RectF(style.margins[1] + style.offset, style.margins[0] + style.offset,
                getWidth() - style.margins[3] - style.offset, getHeight() - style.margins[2] - style.offset);
        if (axis != null && axis.backgroundColor != 0)
            canvas.drawColor(axis.backgroundColor);
        if (style.borderEnabled) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(style.textColor);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (style.titleEnabled && style.title != null && style.title.length() > 0) {
            paint.setTextSize(style.titleTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(style.textColor);
            canvas.drawText(style.title, getWidth() / 2f, area.top + style.titleTextSize, paint);
            area.top += style.titleTextSize + style.titleOffset;
        }
        ArrayList<String> legendTitles = new ArrayList<>();
        ArrayList<Integer> legendColors = new ArrayList<>();
        if (pieData != null) {
            for (int i = 0; i < pieData.labels.size(); i++) {
                legendTitles.add(pieData.labels.get(i));
                legendColors.add(sliceColor(i));
            }
        } else {
            for (int i = 0; i < lineData.size(); i++) {
                legendTitles.add(lineData.get(i).title);
                legendColors.add(i < axis.lines.size() && axis.lines.get(i) instanceof ChartLine
                        ? ((ChartLine) axis.lines.get(i)).color : style.textColor);
            }
        }
        if (style.legendEnabled && !legendTitles.isEmpty()) {
            float height = style.legendHeight > 0 ? style.legendHeight : style.legendTextSize * 2;
            // The legend runs along the bottom edge; the bottom margin above it keeps the x labels.
            area.bottom -= height;
            drawLegend(canvas, legendTitles, legendColors, area.left, getHeight() - height / 2);
        }
        if (area.width() <= 0 || area.height() <= 0)
            return;
        if (pieData != null)
            drawPie(canvas, area);
        else
            drawLines(canvas, area);
    }

    private int sliceColor(int index) {
        return index < style.series.size() ? style.series.get(index).color : 0xff999999;
    }

    private void drawLegend(Canvas canvas, ArrayList<String> titles, ArrayList<Integer> colors,
            float x, float centerY) {
        paint.setTextSize(style.legendTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float box = style.legendTextSize * 0.8f;
        for (int i = 0; i < titles.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(x, centerY - box / 2, x + box, centerY + box / 2, paint);
            x += box * 1.5f;
            paint.setColor(style.textColor);
            String title = titles.get(i) == null ? "" : titles.get(i);
            canvas.drawText(title, x, centerY + box / 2, paint);
            x += paint.measureText(title) + box * 2;
        }
    }

    private void drawPie(Canvas canvas, RectF area) {
        float total = 0;
        for (Float value : pieData.values)
            total += Math.max(0f, value);
        if (total <= 0)
            return;
        float radius = Math.min(area.width(), area.height()) / 2f;
        RectF oval = new RectF(area.centerX() - radius, area.centerY() - radius,
                area.centerX() + radius, area.centerY() + radius);
        float angle = -90f;
        paint.setTextSize(style.labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < pieData.values.size(); i++) {
            float sweep = Math.max(0f, pieData.values.get(i)) * 360f / total;
            paint.setColor(sliceColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float textX = area.centerX() + (float) Math.cos(middle) * radius * 0.7f;
            float textY = area.centerY() + (float) Math.sin(middle) * radius * 0.7f;
            paint.setColor(style.textColor);
            if (style.labelsEnabled && pieData.labels.get(i) != null) {
                canvas.drawText(pieData.labels.get(i), textX, textY, paint);
                textY += style.labelTextSize;
            }
            ChartSliceStyle slice = i < style.series.size() ? style.series.get(i) : null;
            if (style.valuesEnabled && (slice == null || slice.labelsVisible)) {
                NumberFormat format = slice != null && slice.numberFormat != null ? slice.numberFormat : defaultFormat;
                canvas.drawText(format.format(pieData.values.get(i)), textX, textY, paint);
            }
            angle += sweep;
        }
    }

    private void drawLines(Canvas canvas, RectF area) {
        double minX = axis.minimum, maxX = axis.maximum, minY = axis.minValue, maxY = axis.maxValue;
        double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        for (ChartSeries series : lineData)
            for (double[] p : series.points) {
                range[0] = Math.min(range[0], p[0]);
                range[1] = Math.max(range[1], p[0]);
                range[2] = Math.min(range[2], p[1]);
                range[3] = Math.max(range[3], p[1]);
            }
        if (range[0] > range[1])
            return;
        if (Double.isNaN(minX)) minX = range[0];
        if (Double.isNaN(maxX)) maxX = range[1];
        if (Double.isNaN(minY)) minY = range[2];
        if (Double.isNaN(maxY)) maxY = range[3];
        if (maxX <= minX) { minX -= 1; maxX += 1; }
        if (maxY <= minY) { minY -= 1; maxY += 1; }
        float[] scale = {area.left, area.width() / (float) (maxX - minX),
                area.bottom, area.height() / (float) (maxY - minY), (float) minX, (float) minY};

        paint.setStrokeWidth(1f);
        if (style.gridEnabled || (style.axisEnabled && axis.axisLinesEnabled)) {
            paint.setColor(style.gridEnabled ? axis.gridColor : axis.axisColor);
            if (style.gridEnabled)
                for (int i = 1; i <= 4; i++)
                    canvas.drawLine(area.left, area.bottom - area.height() * i / 4, area.right,
                            area.bottom - area.height() * i / 4, paint);
            paint.setColor(axis.axisColor);
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
            canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }

        paint.setTextSize(style.labelTextSize);
        paint.setColor(axis.labelColor);
        float labelY = area.bottom + axis.tickLength + axis.labelSpacing;
        for (int i = 0; i < axis.xLabels.size(); i++)
            drawXLabel(canvas, axis.xLabels.get(i), x(scale, axis.xLabelPositions.get(i)[0]), labelY, area);
        if (style.labelsEnabled) {
            for (int i = 0; i < axis.labelCount; i++) {
                double value = minX + (maxX - minX) * i / Math.max(1, axis.labelCount - 1);
                String text = dateFormat != null ? DateFormat.format(dateFormat, (long) value).toString()
                        : defaultFormat.format(value);
                drawXLabel(canvas, text, x(scale, value), labelY, area);
            }
            paint.setColor(axis.yLabelColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= 4; i++) {
                double value = minY + (maxY - minY) * i / 4;
                canvas.drawText(defaultFormat.format(value), area.left - axis.labelSpacing,
                        y(scale, value), paint);
            }
        }

        for (int s = 0; s < lineData.size(); s++) {
            ChartSeries series = lineData.get(s);
            ChartLineStyle lineStyle = s < axis.lines.size() ? axis.lines.get(s) : new ChartLineStyle();
            ChartLine line = lineStyle instanceof ChartLine ? (ChartLine) lineStyle : new ChartLine();
            Path path = new Path();
            for (int i = 0; i < series.points.size(); i++) {
                double[] p = series.points.get(i);
                if (i == 0)
                    path.moveTo(x(scale, p[0]), y(scale, p[1]));
                else
                    path.lineTo(x(scale, p[0]), y(scale, p[1]));
            }
            if (line.fillEnabled && !series.points.isEmpty()) {
                Path fill = new Path(path);
                fill.lineTo(x(scale, series.points.get(series.points.size() - 1)[0]), area.bottom);
                fill.lineTo(x(scale, series.points.get(0)[0]), area.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.fillColor);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineStyle.lineWidth);
            paint.setColor(line.color);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (double[] p : series.points) {
                float px = x(scale, p[0]), py = y(scale, p[1]);
                if (line.pointsVisible) {
                    paint.setColor(line.color);
                    canvas.drawCircle(px, py, line.pointShape == ChartPointShape.CIRCLE
                            ? line.pointRadius : lineStyle.lineWidth, paint);
                }
                if (line.showValues) {
                    paint.setTextSize(line.valueTextSize);
                    paint.setColor(style.textColor);
                    NumberFormat format = line.valueFormat != null ? line.valueFormat : defaultFormat;
                    canvas.drawText(format.format(p[1]), px, py - line.pointRadius - 4, paint);
                }
            }
            paint.setTextSize(style.labelTextSize);
            paint.setColor(style.textColor);
            for (int i = 0; i < series.pointLabels.size(); i++) {
                double[] p = series.pointLabelPositions.get(i);
                canvas.drawText(series.pointLabels.get(i), x(scale, p[0]), y(scale, p[1]), paint);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String text, float x, float y, RectF area) {
        if (x < area.left - 1 || x > area.right + 1)
            return;
        paint.setTextAlign(axis.labelAlignment);
        canvas.save();
        canvas.rotate(axis.rotation, x, y);
        canvas.drawText(text, x, y + style.labelTextSize / 2f, paint);
        canvas.restore();
    }

    /** scale = {left, pixels per x, bottom, pixels per y, minimum x, minimum y} */
    private static float x(float[] scale, double x) {
        return scale[0] + (float) (x - scale[4]) * scale[1];
    }

    private static float y(float[] scale, double y) {
        return scale[2] - (float) (y - scale[5]) * scale[3];
    }
}
