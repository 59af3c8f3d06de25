/*
 * Holds four unique int constants, 0x7f050002 through 0x7f050005.
 */
package unnamed;

public final class XmlResources {
    public static final int changelog = 0x7f050002;
    public static final int expense_types = 0x7f050003;
    public static final int fuel_types = 0x7f050004;
    public static final int preferences = 0x7f050005;
}
