/*
 * Restricts typed text to digits, an optional leading minus sign and at most one decimal
 * separator. The two flags form a two-bit index that getInstance, setOptions and the character-set
 * table share. The base class first drops characters outside the chosen set; filter then enforces
 * a single sign at the very start and a single separator, rewriting any '.' or ',' into the
 * locale's separator. getInputType reports the matching input flags.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

import java.text.DecimalFormatSymbols;

public class DecimalKeyListener extends NumberKeyListener {
    /**
     * One shared instance per flag combination, created on first request; calling setOptions on a
     * returned instance changes it for every caller holding it.
     */
    private static DecimalKeyListener[] cachedInstances = new DecimalKeyListener[4];
    private static final char decimalSeparator;
    // Indexed by (signed ? 1 : 0) | (decimalAllowed ? 2 : 0)
    private static final char[][] acceptedCharSets = {
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'},
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-'},
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ','},
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '.', ','}};
    private char[] acceptedChars = null;
    private boolean decimalAllowed = false;
    private boolean signed = false;

    static {
        // Read once from the default locale when the class loads, so a later locale change is not
        // picked up.
        decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }

    public static DecimalKeyListener getInstance(boolean signed, boolean decimalAllowed) {
        int instance = 0;
        if (signed) {
            instance = 1;
        }
        if (decimalAllowed) {
            instance |= 2;
        }
        if (cachedInstances[instance] != null) {
            return cachedInstances[instance];
        }
        cachedInstances[instance] = new DecimalKeyListener(signed, decimalAllowed);
        return cachedInstances[instance];
    }

    public DecimalKeyListener() {
        setOptions(false, false);
    }

    public DecimalKeyListener(boolean signed, boolean decimalAllowed) {
        setOptions(signed, decimalAllowed);
    }

    public void setOptions(boolean signed, boolean decimalAllowed) {
        this.decimalAllowed = decimalAllowed;
        this.signed = signed;
        int index = signed ? 1 : 0;
        if (decimalAllowed) {
            index |= 2;
        }
        this.acceptedChars = acceptedCharSets[index];
    }

    @Override // android.text.method.NumberKeyListener
    protected char[] getAcceptedChars() {
        return this.acceptedChars;
    }

    @Override // android.text.method.NumberKeyListener, android.text.method.BaseKeyListener, android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The base class returns null to accept the source as is, or a filtered copy; when a copy
        // comes back, the checks below run on it from index 0.
        CharSequence rd = super.filter(source, start, end, dest, dstart, dend);
        if (this.signed || this.decimalAllowed) {
            if (rd != null) {
                source = rd;
                start = 0;
                end = source.length();
            }
            int signCount = -1;
            int sepCount = -1;
            int dl = dest.length();
            // Only text outside the replaced range dstart..dend is scanned, because that range is
            // about to be overwritten.
            for (int i = 0; i < dstart; i++) {
                char c = dest.charAt(i);
                if (c == '-') {
                    signCount = i;
                } else if (c == decimalSeparator) {
                    sepCount = i;
                }
            }
            for (int i2 = dend; i2 < dl; i2++) {
                char c2 = dest.charAt(i2);
                if (c2 == '-') {
                    // Any insertion in front of an existing minus is rejected whole, which keeps
                    // the sign first.
                    return "";
                }
                if (c2 == decimalSeparator) {
                    sepCount = i2;
                }
            }
            SpannableStringBuilder rs = null;
            // Walks the inserted text backwards so a deletion at i3 does not shift indexes still
            // to be visited.
            for (int i3 = end - 1; i3 >= start; i3--) {
                char c3 = source.charAt(i3);
                boolean remove = false;
                boolean replace = false;
                if (c3 == '-') {
                    // A minus survives only as the first inserted character at position 0 with no
                    // sign already present. Example: typing '-' into empty text keeps it, while
                    // typing '-' after "12" has dstart 2 and is removed.
                    remove = !(i3 == start && dstart == 0) || signCount >= 0;
                    if (!remove) {
                        signCount = i3;
                    }
                } else if (c3 == '.' || c3 == ',') {
                    // A separator is removed when one already exists outside the edit or was kept
                    // earlier in this walk. Example: pasting "1.2.3" into empty text keeps the
                    // last '.', since the walk runs from the end, and yields "12.3" in a locale
                    // whose separator is '.'.
                    remove = sepCount >= 0;
                    if (!remove) {
                        sepCount = i3;
                        replace = true;
                    }
                }
                if (replace) {
                    if (rs == null) {
                        rs = new SpannableStringBuilder(source, start, end);
                    }
                    rs.replace(i3 - start, (i3 + 1) - start, "" + decimalSeparator);
                }
                if (remove) {
                    // When the whole insertion is one rejected character, the empty string rejects
                    // the edit without building a copy.
                    if (end == start + 1) {
                        return "";
                    }
                    if (rs == null) {
                        rs = new SpannableStringBuilder(source, start, end);
                    }
                    rs.delete(i3 - start, (i3 + 1) - start);
                }
            }
            if (rs != null) {
                return rs;
            }
            return rd;
        }
        return rd;
    }

    @Override // android.text.method.KeyListener
    public int getInputType() {
        int type;
        if (this.signed) {
            type = 2 | 4096;
        } else {
            type = 2;
        }
        if (this.decimalAllowed) {
            type |= 8192;
        }
        return type;
    }
}
