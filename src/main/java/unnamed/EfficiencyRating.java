package unnamed;

import android.content.Context;

/**
 * CO2 emission class of a vehicle, from its average consumption (litres per 100 km) and its fuel
 * type, or from an emission already computed (g/km). The classes A to G are those of the car
 * labels: up to 100, 120, 140, 160, 200, 250 g/km, and above.
 */
public class EfficiencyRating {
    /** Grams of CO2 given off by one litre, per fuel family (FuelType order), over 100 km. */
    private static final float[] GRAMS_PER_LITRE_PER_100 = { 26.5f, 23.7f, 16.1f, 16.5f, 0f };
    /** Upper bound (g/km) of each class but the last. */
    private static final int[] CLASS_LIMITS = { 100, 120, 140, 160, 200, 250 };
    private static final int[] CLASS_COLORS = {
        R.color.emission_class_a, R.color.emission_class_b, R.color.emission_class_c, R.color.emission_class_d,
        R.color.emission_class_e, R.color.emission_class_f, R.color.emission_class_g };

    private final int value;

    public EfficiencyRating(float consumption, long fuelType) {
        this(Math.round(consumption * GRAMS_PER_LITRE_PER_100[FuelType.fromCode(fuelType).ordinal()]));
    }

    public EfficiencyRating(int gramsPerKm) {
        value = gramsPerKm;
    }

    /** Emission in g/km. */
    public int getValue() {
        return value;
    }

    /** Class index, 0 for A to 6 for G. */
    public int getGrade() {
        int grade = 0;
        while (grade < CLASS_LIMITS.length && value > CLASS_LIMITS[grade])
            grade++;
        return grade;
    }

    public String getLetter() {
        return String.valueOf((char) ('A' + getGrade()));
    }

    public int getColor2(Context context) {
        return context.getResources().getColor(CLASS_COLORS[getGrade()]);
    }
}
