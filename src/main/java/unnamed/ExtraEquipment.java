package unnamed;

/**
 * The fill_extras bit mask (one bit per extras toggle of the editor, at most three), shown with
 * the icon of the combination.
 */
public class ExtraEquipment {
    private final int code;

    private ExtraEquipment(int code) {
        this.code = code;
    }

    public int getIconRes() {
        return DrawableIds2.ic_extras_0 + code;
    }

    /**
     * Codes outside 0..7 map to 0 (no extras).
     */
    public static ExtraEquipment fromCode(int code) {
        return new ExtraEquipment(code >= 0 && code <= 7 ? code : 0);
    }
}
