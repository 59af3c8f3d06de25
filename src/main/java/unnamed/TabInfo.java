package unnamed;

import android.os.Bundle;

/**
 * Identifies tab characteristics used to generate
 * views in a FragmentActivity.
 */
public final class TabInfo {
	final Class clazz;
	final Bundle args;
	final String title;

	/**
	 * title is already resolved text, not a resource id. args become the fragment's arguments.
	 */
	public TabInfo(Class clazz, Bundle args, String title) {
		this.clazz = clazz;
		this.args = args;
		this.title = title;
	}
}
