package unnamed;

/**
 * The fill_type codes stored with each fill-up. An unknown code maps to FULL.
 */
public enum FillUpType {
    FULL(0),
    PARTIAL(1),
    MISSED(2),
    INITIAL(3);

    private final int code;

    private FillUpType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The initial fill-up has no icon of its own and shows the full one.
     */
    public int getIconRes() {
        switch (this) {
            case PARTIAL:
                return DrawableIds2.ic_fillup_partial;
            case MISSED:
                return DrawableIds2.ic_fillup_missed;
            default:
                return DrawableIds2.ic_fillup_full;
        }
    }

    public static FillUpType fromCode(int code) {
        for (FillUpType type : values()) {
            if (type.code == code) return type;
        }
        return FULL;
    }
}
