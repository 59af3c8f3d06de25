/*
 * Shared base for the chart helpers. It holds the colour palette, text sizes read once from
 * dimension resources into static fields, and the title and subtitle resource ids. applyStyle
 * pushes the common look onto a ChartStyle: title, margins, text sizes, black text, axis on, and
 * labels, values, grid and border off. Subclasses call it on their own chart objects and then
 * override parts of it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

public abstract class ChartBase {
    public static final int BLACK = Color.argb(0xff, 0, 0, 0);

    public static final int GRAY_LIGHT = Color.parseColor("#cccccc");
    public static final int GRAY = Color.parseColor("#999999");

    public static final int BLUE_LIGHT = Color.parseColor("#33b5e5");
    public static final int BLUE = Color.parseColor("#0077cc");
    /**
     * The translucent variants use the #AARRGGBB form with alpha 0x60, that is 96 of 255, about
     * 38% opaque, over the same RGB as the plain colour.
     */
    public static final int BLUE_TRANSLUCENT = Color.parseColor("#600077cc");
    public static final int GREEN_LIGHT = Color.parseColor("#99cc00");
    public static final int GREEN = Color.parseColor("#669900");
    public static final int GREEN_TRANSLUCENT = Color.parseColor("#60669900");
    public static final int ORANGE_LIGHT = Color.parseColor("#ffbb33");
    public static final int ORANGE = Color.parseColor("#ff8800");
    public static final int ORANGE_TRANSLUCENT = Color.parseColor("#60ff8800");
    public static final int RED_LIGHT = Color.parseColor("#ff4444");
    public static final int RED = Color.parseColor("#cc0000");
    public static final int RED_TRANSLUCENT = Color.parseColor("#60cc0000");
    public static final int PURPLE_LIGHT = Color.parseColor("#aa66cc");
    public static final int PURPLE = Color.parseColor("#9933cc");
    public static final int PURPLE_TRANSLUCENT = Color.parseColor("#609933cc");

    /**
     * Alpha 0 makes this fully transparent; the RGB values have no visible effect.
     */
    public static final int TRANSPARENT = Color.argb(0, 1, 1, 1);

    /**
     * Static, so every chart shares these sizes; a value of 0 means they have not been read yet.
     */
    public static int axisTitleTextSize = 0;
    public static int titleTextSize = 0;
    public static int valueTextSize = 0;
    public static int labelTextSize = 0;
    public static int legendTextSize = 0;

    public static int legendHeight = 0;
    public static int valueSpacing = 0;

    protected Context context;
    protected int titleRes;
    protected int subtitleRes;

    public ChartBase(Context context, int titleResId, int subtitleResId) {
        this.context = context;
        this.titleRes = titleResId;
        this.subtitleRes = subtitleResId;

        // axisTitleTextSize acts as the "already loaded" flag, so only the first chart built reads
        // the dimensions; if that dimension were itself 0, every constructor would read them
        // again.
        if (axisTitleTextSize == 0) {
            axisTitleTextSize = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_axis_title_textSize);
            titleTextSize = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_title_textSize);
            valueTextSize = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_value_textSize);
            labelTextSize = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_label_textSize);
            legendTextSize = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_legend_textSize);
            valueSpacing = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_value_spacing);
            legendHeight = context.getResources().getDimensionPixelSize(DimenResourceIds.chart_default_legend_height);
        }
    }

    public ChartBase(Context context) {
        this(context, 0, 0);
    }

    public String getTitle() {
        // A resource id of 0 means no title, so the no-id constructor gives an empty title.
        return titleRes == 0 ? "" : context.getString(titleRes);
    }

    public void applyStyle(ChartStyle chart) {
        Resources resources = context.getResources();

        chart.setTitle(getTitle());
        chart.setTitleEnabled(true);
        chart.setTitleOffset(0);

        // Margins are passed in top, left, bottom, right order, each read from its own dimension
        // resource.
        chart.setMargins(new int[] {
                resources.getDimensionPixelSize(DimenResourceIds.chart_default_marginTop),
                resources.getDimensionPixelSize(DimenResourceIds.chart_default_marginLeft),
                resources.getDimensionPixelSize(DimenResourceIds.chart_default_marginBottom),
                resources.getDimensionPixelSize(DimenResourceIds.chart_default_marginRight) });

        chart.setTitleTextSize(ChartBase.titleTextSize);
        chart.setLegendTextSize(ChartBase.legendTextSize);
        chart.setLegendHeight(ChartBase.legendHeight);
        chart.setLegendEnabled(true);
        chart.setLabelTextSize(ChartBase.labelTextSize);
        chart.setTextColor(BLACK);

        chart.setBorderEnabled(false);

        chart.setAxisEnabled(true);
        chart.setLabelsEnabled(false);
        chart.setValuesEnabled(false);
        chart.setGridEnabled(false);

        final ChartScale convert = new ChartScale(this.context);
        // The offset of 7 is turned into pixels by ChartScale for this context before it is
        // applied.
        chart.setOffset(convert.toPixels(7));
    }
}
