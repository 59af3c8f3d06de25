/*
 * Holds the child views of one reminder row. ReminderListAdapter.newView finds them once and
 * stores the holder as the row's tag, so bindView can fill them without searching again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;

import cw.CurrencyTextView;
import cw.monicar.DistanceView;

class ReminderViewHolder
{
	protected TextView typeView;
	protected TextView repeatIntervalView;
	protected CurrencyTextView costView;
	protected ImageView notificationIcon;
	protected TextView dueDateView;
	protected DistanceView dueOdometerView;
	protected TextView remainingLabel;
	protected TextView remainTimeView;
	protected TextView remainDistView;
	protected TextView noteView;
	protected Slider slider;
}
