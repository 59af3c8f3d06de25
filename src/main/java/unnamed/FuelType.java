package unnamed;

/**
 * Families of fuel types. A family's base id is a multiple of 100 and its sub types take the
 * following ids (200 to 299 for the family 200), so a fuel type id maps to its family by its
 * hundreds. An unknown id maps to PETROL, the default vehicle's fuel.
 */
public enum FuelType {
    DIESEL(100, StyleIds.FuelDefaultTextAppearence),
    PETROL(200, StyleIds.FuelDefaultTextAppearence),
    LPG(300, StyleIds.FuelGazTextAppearence),
    CNG(400, StyleIds.FuelGazTextAppearence),
    ELECTRICITY(500, StyleIds.FuelElectricityTextAppearence);

    private final long baseId;
    private final int textAppearance;

    private FuelType(long baseId, int textAppearance) {
        this.baseId = baseId;
        this.textAppearance = textAppearance;
    }

    public boolean isElectric() {
        return this == ELECTRICITY;
    }

    /**
     * The style resource that shows the fuel name.
     */
    public int getTextAppearance() {
        return textAppearance;
    }

    public static FuelType fromCode(long code) {
        long base = (code / 100) * 100;
        for (FuelType type : values()) {
            if (type.baseId == base) return type;
        }
        return PETROL;
    }
}
