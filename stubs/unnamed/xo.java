// Replaces the colour-picked callback of the colour picker library (obfuscated as xo), which is
// not served.
package unnamed;

public interface xo {
    /** Called with the picked colour (ARGB). */
    void a(int color);
}
