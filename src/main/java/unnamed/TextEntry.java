/*
 * Extends BaseItem with a package-private CharSequence text field, null until set.
 */
package unnamed;

public class TextEntry  extends BaseItem {
	CharSequence text;
}
