/*
 * Holds two int constants named for form layouts, each a compile-time constant.
 */
package unnamed;

public final class FormLayoutIds{
	public static final int form_actionbar_activity=2131689478;
	public static final int form_activity=2131689479;
}
