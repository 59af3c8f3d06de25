/*
 * Shows the first reminder row for a vehicle: its type, estimated cost, remaining or overdue time
 * and distance, and how many more reminders are overdue. One CursorLoader on the reminders URI
 * with the vehicle id appended feeds bindCursor. bindCursor fills the reminder group from the
 * first row, or with no rows hides the group and shows the no-reminder stub. setReminderVisible
 * always switches those two views as a pair. A click on the group goes to
 * VehicleReminderClickListener, which reads the reminder id back from the group's tag.
 */
package unnamed;

import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.content.ContentUris;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.elvedex.android.monicar.core.content.provider.VehicleViewProvider;

import cw.CurrencyTextView;
import cw.MeasureTextView;

public class VehicleReminderFragment extends Fragment implements LoaderCallbacks {
    private long vehicleId;
    private ViewGroup reminderGroup;
    private ViewStub noReminderStub;
    private TextView remType;
    private TextView remLabelRemaining;
    private CurrencyTextView remEstimatedCost;
    private TextView remRemainDist;
    private TextView remRemainTime;
    private TextView remOverdueCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before onActivityCreated starts the loader, whose URI ends with this id.
        this.vehicleId = ((VehicleViewFragment) this.getParentFragment()).getVehicleId();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(Layouts.vehicle_view_fragment_reminders, container, false);

        // Keep references to controls
        this.reminderGroup = (ViewGroup) view.findViewById(ViewIdResources.reminderViewGroup);
        this.noReminderStub = (ViewStub) view.findViewById(ViewIdResources.noReminderViewStub);
        // Both views have been looked up by this point, so the group starts out visible and the
        // stub hidden.
        this.setReminderVisible(View.VISIBLE);
        this.remType = (TextView) view.findViewById(ViewIdResources.remType);
        this.remLabelRemaining = (TextView) view.findViewById(ViewIdResources.remLabelRemaining);
        this.remEstimatedCost = (CurrencyTextView) view.findViewById(ViewIdResources.remEstimatedCost);
        this.remRemainDist = (TextView) view.findViewById(ViewIdResources.remRemainDist);
        this.remRemainTime = (TextView) view.findViewById(ViewIdResources.remRemainTime);
        this.remOverdueCount = (TextView) view.findViewById(ViewIdResources.remOverdueCount);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState == null) {
            // Initialize required loaders
            this.getLoaderManager().initLoader(513145044, null, this);
        } else {
            // Restart loaders (to make sure cursors are re-created)
            this.getLoaderManager().restartLoader(513145044, null, this);
        }
    }

    /*
     * Loaders
     */

    @Override
    public Loader onCreateLoader(int loaderId, Bundle args) {
        // Returns null for any id other than 513145044. withAppendedId adds the vehicle id as the
        // URI's last path segment.
        Loader cursorLoader = null;

        if (loaderId == 513145044) {
            cursorLoader = new CursorLoader(this.getActivity(),
                    ContentUris
                            .withAppendedId(VehicleViewProvider.remindersUri, this.vehicleId),
                    null, null, null, null);
        }

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        this.bindCursor(loader, (Cursor) data);
    }

    public void bindCursor(Loader loader, Cursor cursor) {
        // Integer rather than int, so that a NULL column stays null instead of becoming 0. The
        // null cases then clear the texts instead of showing zero.
        Integer remainDays;
        Integer remainDist;
        ValueFormatter formatter;
        Resources res;

        if (loader.getId() == 513145044) {
            if (cursor.moveToFirst()) {
                this.setReminderVisible(View.VISIBLE);

                formatter = ValueFormatter.getInstance(this.getActivity());
                res = this.getActivity().getResources();

                // Load remaining days
                if (cursor.isNull(2)) {
                    // Column 2 holds the remaining days and column 3 the remaining distance.
                    remainDays = null;
                } else {
                    remainDays = cursor.getInt(2);
                }

                // Load remaining distance
                if (cursor.isNull(3)) {
                    remainDist = null;
                } else {
                    remainDist = cursor.getInt(3);
                }

                Logger.debug(
                        "VehicleViewFragment",
                        "Remain days : "
                                + (remainDays == null ? "NULL" : remainDays)
                                + " distance : "
                                + (remainDist == null ? "NULL" : remainDist));

                this.remType.setText(cursor.getString(1));

                // Set estimated costs
                float estCost = cursor.getFloat(4);
                // A zero or negative estimate shows "-" instead of an amount.
                if (estCost > 0) {
                    this.remEstimatedCost.setValue(estCost);
                } else {
                    this.remEstimatedCost.setText("-");
                }

                // Set remaining days in orange if not positive
                if (remainDays != null) {
                    // Zero days already counts as due and turns orange. Negative days are shown as
                    // their absolute value, so −3 shows as the duration for 3, in orange.
                    if (remainDays <= 0) {
                        SpannableString ss = new SpannableString(formatter
                                .formatDuration(remainDays * -1));
                        ss.setSpan(
                                new ForegroundColorSpan(res.getColor(ColorResources.monicar_orange)),
                                0,
                                ss.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        this.remRemainTime.setText(ss);
                    } else {
                        this.remRemainTime.setText(formatter.formatDuration(remainDays));
                    }
                } else {
                    this.remRemainTime.setText("");
                }

                // Set remaining distance in orange if not positive
                if (remainDist != null) {
                    // Overdue distance is shown as a positive value with a plus sign
                    SpannableStringBuilder ssb = MeasureTextView.buildSpannable(
                            this.getActivity(),
                            (remainDist < 0 ? "+" : "")
                                    + String.valueOf((remainDist < 0 ? -1 : 1) * remainDist),
                            formatter.getUnits().getDistanceUnit());
                    // The distance text is built before this check. For example, −120 becomes
                    // "+120" in orange, 0 stays "0" in orange, and 50 shows as "50" uncoloured.
                    if (remainDist <= 0) {
                        ssb.setSpan(
                                new ForegroundColorSpan(res.getColor(ColorResources.monicar_orange)),
                                0,
                                ssb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    this.remRemainDist.setText(ssb);
                } else {
                    this.remRemainDist.setText("");
                }

                if ((remainDays != null && remainDays < 0) ||
                        (remainDist != null && remainDist < 0)) {
                    // The label switches to Overdue only for strictly negative days or distance. A
                    // value of exactly zero is orange but keeps the Remaining label.
                    this.remLabelRemaining.setText(StringIds.Overdue);
                } else {
                    this.remLabelRemaining.setText(StringIds.Remaining);
                }

                // Overdue count
                int overdueCount = cursor.getInt(6) - 1;
                // Column 6 minus one leaves out the reminder already shown. For example, 3
                // produces a message with 2, while 1 or 0 hides the line.
                if (overdueCount > 0) {
                    this.remOverdueCount.setText(this.getString(StringIds.ReminderOverdueCountMsg,
                            overdueCount));
                    this.remOverdueCount.setVisibility(View.VISIBLE);
                } else {
                    this.remOverdueCount.setVisibility(View.GONE);
                }

                // Attach click listener
                this.reminderGroup.setTag(cursor.getLong(0));
                // The tag set above holds the Long from column 0, which the listener casts back. A
                // new listener is attached on every bind.
                this.reminderGroup.setOnClickListener(new VehicleReminderClickListener(this));

            } else {
                // The click listener is removed so that the hidden group cannot open an editor
                // with a stale tag.
                this.reminderGroup.setOnClickListener(null);
                this.setReminderVisible(View.GONE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Any value other than View.VISIBLE hides the group and shows the stub, INVISIBLE included.
     * The first time a ViewStub is made visible, it inflates its layout.
     */
    private void setReminderVisible(int visibility) {
        if (visibility == View.VISIBLE) {
            this.reminderGroup.setVisibility(View.VISIBLE);
            this.noReminderStub.setVisibility(View.GONE);
        } else {
            this.reminderGroup.setVisibility(View.GONE);
            this.noReminderStub.setVisibility(View.VISIBLE);
        }
    }
}
