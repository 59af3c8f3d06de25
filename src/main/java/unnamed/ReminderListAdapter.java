/*
 * Adapts a reminders cursor into a sectioned list. buildSections scans every row once and groups
 * the rows as in time, needing attention, overdue or done; each section header takes one extra
 * list position. Positions that are keys of the section map get view type 0 and are bound as
 * headers by bindSectionView. Every other position is a reminder row: newView looks up its child
 * views once, caches them in a ReminderViewHolder tag, and bindView fills them from cursor
 * columns. All columns are read by fixed index, so the adapter depends on the query's column
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;

import cw.CurrencyTextView;
import cw.MeasureTextView;
import cw.monicar.DistanceView;

import java.util.SortedMap;
import java.util.TreeMap;

public class ReminderListAdapter extends SectionedCursorAdapter implements
		SectionPositions
{
	/**
	 * Inflater from the constructor's context, used for both header and row layouts.
	 */
	private LayoutInflater inflater;
	/**
	 * Formatter for the distances, dates and durations shown in rows.
	 */
	private ValueFormatter preferences;

	public ReminderListAdapter(Context context, Cursor cursor)
	{
		super(context, cursor);

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.preferences = ValueFormatter.getInstance(context);
	}

	@Override
	public int getViewTypeCount()
	{
		// Two view types, 0 for section headers and 1 for reminder rows, matching getItemViewType.
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// A position is a header only when the section map has it as a key; while the map is null,
		// every position is treated as a row.
		return this.getSections() != null &&
				this.getSections().containsKey(position) ? 0 : 1;
	}

	@Override
	public boolean isSection(int position)
	{
		// Both isSection and isSectionPosition end in getItemViewType, so the section map alone
		// decides what is a header.
		return this.isSectionPosition(position);
	}

	@Override
	protected SortedMap buildSections(Cursor cursor)
	{
		SortedMap<Integer, Integer> sections = new TreeMap<Integer, Integer>();
		// Rewinds to before the first row so the loop visits every row from the start.
		cursor.moveToPosition(-1);

		// sectPos counts the data rows seen so far; adding the number of headers already placed
		// gives a header's list position.
		int sectPos = 0;
		int type;

		while (cursor.moveToNext())
		{

			// A nonzero column 12 marks a done reminder; only open reminders are checked for
			// overdue or attention.
			if (cursor.getInt(12) == 0)
			{
				// ReminderUtils.anyNegative decides on columns 9 and 10, the remaining days and
				// distance that bindView also reads.
				if (ReminderUtils.anyNegative(cursor.getInt(9),
						cursor.getInt(10)))
				{
					type = 2; // Overdue reminder
				}
				else
				{
					// Columns 13 and 14 each null or positive count as in time; otherwise the row
					// needs attention.
					if ((cursor.isNull(13) || cursor.getInt(13) > 0) &&
							(cursor.isNull(14) || cursor.getInt(14) > 0))
						type = 0; // Reminder in time
					else
						type = 1; // Reminder should be notice
				}
			}
			else
				type = 9; // Reminder done

			// A header is placed only at the first row of each type, so rows share a header only
			// if the cursor delivers them together; a type that turns up again later gets no
			// second header.
			if (!sections.containsValue(type))
			{
				// Example: rows typed 2, 2, 0 give key 0+0=0 for type 2 at row 0 and key 2+1=3 for
				// type 0 at row 2, so the list reads header, row, row, header, row.
				sections.put(sectPos + sections.size(), type);
			}

			sectPos++;
		}

		// Leaves the cursor on its first row rather than on its earlier position; on an empty
		// cursor the map stays empty.
		cursor.moveToFirst();

		return sections;
	}

	@Override
	protected boolean isSectionPosition(int position)
	{
		// The header test is the view type, so it rests on the same map lookup.
		return this.getItemViewType(position) == 0;
	}

	@Override
	protected void bindSectionView(View sectionView, Context context,
			Object sectionData)
	{
		// Assumes the header layout has the icon as its first child and the title as its second,
		// as newSectionView inflates it.
		ImageView icon = (ImageView) ((ViewGroup) sectionView).getChildAt(0);
		TextView title = (TextView) ((ViewGroup) sectionView).getChildAt(1);

		// sectionData is one of the type values from buildSections; any other value falls back to
		// the in-time icon and title.
		switch ((Integer) sectionData)
		{
			case 0: // Reminder in time
				icon.setImageResource(DrawableIds2.ic_reminder_alert_disabled);
				title.setText(StringIds.InTime);
				break;

			case 1: // Reminder should be notice
				icon.setImageResource(DrawableIds2.ic_reminder_notify);
				title.setText(StringIds.NeedYourAttention);
				break;

			case 2: // Overdue reminder
				icon.setImageResource(DrawableIds2.ic_reminder_alert);
				title.setText(StringIds.Overdue);
				break;

			case 9: // Reminder done
				icon.setImageResource(DrawableIds2.ic_all_done);
				title.setText(StringIds.Done);
				break;

			default:
				icon.setImageResource(DrawableIds2.ic_reminder_alert_disabled);
				title.setText(StringIds.InTime);
		}
	}

	@Override
	protected View newSectionView(Context context, Object data, ViewGroup parent)
	{
		ViewGroup view = (ViewGroup) this.inflater.inflate(
				Layouts.reminder_list_section, parent, false);

		ImageView icon = (ImageView) view.getChildAt(0);
		TextView title = (TextView) view.getChildAt(1);

		// Only a default icon is set here; the real icon and the title come from bindSectionView.
		icon.setImageResource(DrawableIds2.ic_reminder_alert_disabled);

		return view;
	}

	@Override
	protected boolean isSelectableView(View view, Cursor cursor)
	{
		// No view counts as selectable, whatever the row or cursor.
		return false;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// newView attached the holder, so recycled row views skip the findViewById lookups.
		ReminderViewHolder holder = (ReminderViewHolder) view.getTag();
		Resources res = context.getResources();
		// Remaining days and distance stay null when their columns are null, which the progress
		// code checks.
		Integer remainDays = cursor.isNull(9) ? null : cursor.getInt(9);
		Integer remainDist = cursor.isNull(10) ? null : cursor.getInt(10);

		Logger.log("ReminderList", "Remain days : " +
				(remainDays == null ? "NULL" : remainDays) + " distance : " +
				(remainDist == null ? "NULL" : remainDist));

		holder.typeView.setText(cursor.getString(15));

		// A column 1 value of 0 marks a repeating reminder, which gets an interval text and a
		// progress slider; the others show the no-repeat text and hide the slider.
		if (cursor.getInt(1) == 0)
		{
			int stepTime = cursor.getInt(4);
			int stepDist = cursor.getInt(5);

			Logger.log("ReminderList", "Step time : " + stepTime + "m distance : " +
					stepDist);

			// When both a month step (column 4) and a distance step (column 5) are positive, both
			// are shown; otherwise only one is, and distance is the fallback even when it is zero.
			if (stepTime > 0 && stepDist > 0)
			{
				holder.repeatIntervalView.setText(res.getString(
						StringIds.RepeatIntervalBoth,
						DateUtils.formatMonths(res, stepTime, 0),
						preferences.formatDistance(stepDist, true)));
			}
			else
			{
				holder.repeatIntervalView.setText(res.getString(
						StringIds.RepeatInterval,
						stepTime > 0 ?
								DateUtils.formatMonths(res, stepTime, 0)
								: preferences.formatDistance(stepDist, true)));
			}

			int timeProgress, distProgress;
			timeProgress = distProgress = 0;

			if (remainDays != null && stepTime > 0)
			{
				int stepDays = ReminderUtils.monthsToDays(stepTime);
				// Percent of the period already used, by integer division: stepDays 180 with 45
				// days left gives (180-45)*100/180 = 75. A negative remaining count gives more
				// than 100.
				timeProgress = (stepDays - remainDays) * 100 / stepDays;
			}

			if (remainDist != null && stepDist > 0)
			{
				// Same percentage for distance: a step of 10000 with 2500 left gives 75.
				distProgress = (stepDist - remainDist) * 100 / stepDist;
			}

			Logger.log("ReminderList", "Progress time : " + timeProgress +
					" distance : " + distProgress);
			// The slider shows the larger of the two values, so whichever measure is nearer to due
			// drives it.
			holder.slider.setValue(timeProgress > distProgress ? timeProgress
					: distProgress);
			holder.slider.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.repeatIntervalView.setText(res
					.getString(StringIds.RepeatIntervalNone));
			holder.slider.setVisibility(View.GONE);
		}

		// Only a column 2 value of 1 shows the notification-on icon; any other value shows the off
		// icon.
		holder.notificationIcon
				.setImageResource(cursor.getInt(2) == 1 ? DrawableIds2.ic_notification_on
						: DrawableIds2.ic_notification_off);

		float estCost = cursor.getFloat(17);

		// The estimated cost from column 17 is shown only when positive; zero or less shows a
		// dash.
		if (estCost > 0)
			holder.costView.setValue(estCost);
		else
			holder.costView.setText(" - ");

		long dueTime = cursor.getLong(7);

		// A positive due time in column 7 means a due date is set; otherwise both time views show
		// placeholders.
		if (dueTime > 0)
		{
			holder.dueDateView.setText(preferences.formatDateTime(dueTime,
					false));

			// Zero or negative remaining days are shown as their absolute value in orange; for
			// example, -3 is formatted as a duration of 3.
			if (remainDays <= 0)
			{
				SpannableString str = new SpannableString(
						preferences.formatDuration(remainDays * -1));
				str.setSpan(new ForegroundColorSpan(res.getColor(ColorResources.monicar_orange)), 0,
						str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.remainTimeView.setText(str);
			}
			else
			{
				holder.remainTimeView.setText(preferences
						.formatDuration(remainDays));
			}
		}
		else
		{
			holder.dueDateView.setText("-");
			holder.remainTimeView.setText("");
		}

		float dueDist = cursor.getFloat(8);

		// The due odometer from column 8 is shown only when positive.
		if (dueDist > 0)
		{
			holder.dueOdometerView.setValue(dueDist);

			// A negative remaining distance is shown as its size with a plus sign, so -120 becomes
			// +120, in the user's distance unit.
			SpannableStringBuilder distStr = MeasureTextView
					.buildSpannable(context, 
							(remainDist < 0 ? "+" : "") +
									String.valueOf(remainDist < 0 ? -1
											* remainDist : remainDist),
					preferences.getUnits().getDistanceUnit());

			// Zero or negative remaining distance is colored orange, like the overdue time.
			if (remainDist <= 0)
				distStr.setSpan(new ForegroundColorSpan(res.getColor(ColorResources.monicar_orange)), 0,
						distStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.remainDistView.setText(distStr);
		}
		else
		{
			holder.dueOdometerView.setText("-");
			holder.remainDistView.setText("");
		}

		// The label switches to Overdue only for a strictly negative remaining value; zero still
		// reads Remaining, although it is colored orange above.
		if (
			(remainDays != null && remainDays < 0) || 
			(remainDist != null && remainDist < 0)
		)
		{
			holder.remainingLabel.setText(StringIds.Overdue);
		}
		else
		{
			holder.remainingLabel.setText(StringIds.Remaining);
		}

		holder.noteView.setText(cursor.getString(6));
		// The note view is hidden when column 6 is null.
		holder.noteView.setVisibility(cursor.isNull(6) ? View.GONE
				: View.VISIBLE);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{

		View view = this.inflater.inflate(Layouts.reminder_list_item, parent,
				false);

		ReminderViewHolder holder = new ReminderViewHolder();

		holder.typeView = (TextView) view.findViewById(ViewIdResources.type);
		holder.repeatIntervalView = (TextView) view
				.findViewById(ViewIdResources.repeatInterval);
		holder.notificationIcon = (ImageView) view
				.findViewById(ViewIdResources.notificationIcon);
		holder.costView = (CurrencyTextView) view
				.findViewById(ViewIdResources.estimatedCost);
		holder.dueDateView = (TextView) view.findViewById(ViewIdResources.dueDate);
		holder.dueOdometerView = (DistanceView) view
				.findViewById(ViewIdResources.dueOdometer);
		holder.remainingLabel = (TextView) view
				.findViewById(ViewIdResources.labelRemaining);
		holder.remainTimeView = (TextView) view.findViewById(ViewIdResources.remainTime);
		holder.remainDistView = (TextView) view.findViewById(ViewIdResources.remainDist);
		holder.noteView = (TextView) view.findViewById(ViewIdResources.note);
		holder.slider = (Slider) view.findViewById(ViewIdResources.slider);
		// The slider only displays progress, so user input on it is turned off.
		holder.slider.setEnabled(false);

		// Tagging the holder lets bindView reach the child views without searching.
		view.setTag(holder);

		return view;
	}
}
