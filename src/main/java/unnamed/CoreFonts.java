package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts by index, in the order of the font integers (MiscIds): 0 thin, 1 thin italic,
 * 2 black, 3 black italic, 4 bold, 5 bold condensed, 6 bold condensed italic, 7 condensed,
 * 8 condensed italic, 9 light, 10 light italic, 11 medium, 12 medium italic, 13 regular,
 * 14 regular italic, 15-21 the seven-segment (display) variants. They map to the system's font
 * families; an unknown index gives the default font.
 */
public class CoreFonts {

    private static final String[] FAMILIES = {
            "sans-serif-thin", "sans-serif-thin",
            "sans-serif-black", "sans-serif-black",
            "sans-serif", "sans-serif-condensed", "sans-serif-condensed",
            "sans-serif-condensed", "sans-serif-condensed",
            "sans-serif-light", "sans-serif-light",
            "sans-serif-medium", "sans-serif-medium",
            "sans-serif", "sans-serif",
            "monospace", "monospace", "monospace", "monospace", "monospace", "monospace", "monospace"
    };

    private static final int[] STYLES = {
            Typeface.NORMAL, Typeface.ITALIC,
            Typeface.NORMAL, Typeface.ITALIC,
            Typeface.BOLD, Typeface.BOLD, Typeface.BOLD_ITALIC,
            Typeface.NORMAL, Typeface.ITALIC,
            Typeface.NORMAL, Typeface.ITALIC,
            Typeface.NORMAL, Typeface.ITALIC,
            Typeface.NORMAL, Typeface.ITALIC,
            Typeface.NORMAL, Typeface.NORMAL, Typeface.ITALIC, Typeface.NORMAL, Typeface.BOLD,
            Typeface.BOLD_ITALIC, Typeface.ITALIC
    };

    public CoreFonts(Context context) {
    }

    public Typeface getTypeface(int font) {
        if (font < 0 || font >= FAMILIES.length) return Typeface.DEFAULT;
        return Typeface.create(FAMILIES[font], STYLES[font]);
    }
}
