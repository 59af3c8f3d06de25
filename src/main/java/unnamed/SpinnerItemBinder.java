/*
 * Lets callers fill a drop-down row themselves instead of using the default indentation.
 */
package unnamed;

import android.view.View;

public interface SpinnerItemBinder
{
	public void bindView(View view, SpinnerItem item);
}
