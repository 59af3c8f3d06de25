package unnamed;

/**
 * The fill_driving_style codes, in the order of the editor's driving style spinner.
 */
public enum DrivingStyle {
    ECO(DrawableIds2.ic_driving_style_eco),
    NORMAL(DrawableIds2.ic_driving_style_normal),
    SPORT(DrawableIds2.ic_driving_style_sport);

    private final int iconRes;

    private DrivingStyle(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * An unknown code maps to NORMAL.
     */
    public static DrivingStyle fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : NORMAL;
    }
}
