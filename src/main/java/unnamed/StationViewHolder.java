/*
 * Holds a station row's child views so that binding skips repeated lookups.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

class StationViewHolder {
	public TextView nameView;
	public TextView locationView;

	public ViewGroup pricingContainer;
}
