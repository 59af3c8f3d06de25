/*
 * Shows a read-only summary of one vehicle: a header picture, an efficiency badge with a letter
 * and a g/km value, an odometer, and child fragments for reminders, consumption and cost. A cursor
 * loader queries the vehicle info provider for the id given to newInstance, and onLoadFinished
 * fills the widgets. In portrait layouts, GlobalLayoutListener and ScrollChangeListener keep
 * headerHeight in step with the picture width and fade the shared toolbar's background as the
 * content scrolls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import com.elvedex.android.monicar.core.content.provider.VehicleViewProvider;

import cw.BitmapImageView;
import cw.CTextView;
import cw.ObservableScrollView;
import cw.monicar.OdometerView;

/**
 * Vehicle details
 */
@SuppressLint("NewApi")
public class VehicleViewFragment extends Fragment implements LoaderCallbacks<Cursor> {

    /**
     * Set by updateHeaderHeight; it stays 0 until the first layout pass, which
     * ScrollChangeListener treats as fully opaque.
     */
    int headerHeight;
    int emissionLevel;
    /**
     * Null in landscape layouts, where no scroll or layout listener is attached.
     */
    ObservableScrollView scrollView;
    /**
     * Package-visible so ScrollChangeListener can fetch it again when it is null and set its
     * background alpha.
     */
    Toolbar toolbar;
    private BitmapImageView pictureView;
    private CircleButton emissionButton;
    private View emissionLine;
    private ImageView alertIcon;
    private long vehicleId;
    private OdometerView odometerView;
    private ScrollChangedListener scrollListener = new ScrollChangeListener(this);
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new GlobalLayoutListener(this);

    public static VehicleViewFragment newInstance(long vehicleId) {
        VehicleViewFragment fragment = new VehicleViewFragment();
        Bundle args = new Bundle();

        // Ids of 0 or less are rejected, because onCreate reads the id back with 0 as the value
        // for a missing entry.
        if (vehicleId <= 0) {
            throw new IllegalArgumentException("Invalid vehicle id #" + vehicleId);
        }

        args.putLong("vehicleId", vehicleId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vehicleId = getArguments().getLong("vehicleId", 0);
        // The host must be a ToolbarActivity. If this returns null, ScrollChangeListener looks the
        // toolbar up again by view id.
        toolbar = ((ToolbarActivity) getActivity()).getToolbar();
    }

    /**
     * Create the fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(Layouts.vehicle_view_fragment, container, false);
        CTextView.setDefaultFont(13);
        CoreFonts coreFonts = new CoreFonts(getActivity());
        getResources();

        // initialize
        emissionLevel = 0;

        // Landscape layouts skip both listeners, so scrollView stays null and updateHeaderHeight
        // never runs.
        if (!VehicleHelper.isLandscapeLayout(getActivity())) {
            scrollView = (ObservableScrollView) rootView.findViewById(ViewIdResources.scrollView);
            scrollView.addListener(scrollListener);

            // global layout listener
            ViewTreeObserver vto = scrollView.getViewTreeObserver();
            // Listeners can only be added to a live observer; adding one to a dead observer
            // throws.
            if (vto.isAlive()) vto.addOnGlobalLayoutListener(layoutListener);
        }

        pictureView = (BitmapImageView) rootView.findViewById(ViewIdResources.picture);
        pictureView.setImageResource(DrawableIds2.ic_vehicle_type_0);

        emissionLine = rootView.findViewById(ViewIdResources.emissionLine);
        emissionButton = (CircleButton) rootView.findViewById(ViewIdResources.emission);
        emissionButton.setTypeface(coreFonts.getTypeface(7));
        emissionButton.setOnClickListener(new EmissionRateClickListener(this));

        odometerView = (OdometerView) rootView.findViewById(ViewIdResources.odometer);
        odometerView.setValue(0f);
        alertIcon = (ImageView) rootView.findViewById(ViewIdResources.alertIcon);

        // Child fragments are added only on first creation; after a restore the child fragment
        // manager already holds them, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Bundle args = new Bundle(1);
            args.putLong("vehicleId", vehicleId);

            //Reminder
            VehicleReminderFragment reminderFragment = new VehicleReminderFragment();
            reminderFragment.setArguments(args);
            transaction.add(ViewIdResources.remindersFragment, reminderFragment);

            //Consumption
            VehicleConsumptionFragment consumptionFragment = new VehicleConsumptionFragment();
            consumptionFragment.setArguments(args);
            transaction.add(ViewIdResources.consumptionFragment, consumptionFragment);

            //Cost
            VehicleCostFragment costFragment = new VehicleCostFragment();
            costFragment.setArguments(args);
            transaction.add(ViewIdResources.costFragment, costFragment);

            transaction.commit();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On first creation the loader is initialized; after a restore it is restarted, so the
        // vehicle is queried afresh.
        if (savedInstanceState == null) {
            getLoaderManager().initLoader(1516970234, null, this);
        } else {
            getLoaderManager().restartLoader(1516970234, null, this);
        }
    }

    public long getVehicleId() {
        return vehicleId;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The vehicle id is added to the info URI as a path segment. The projection is
        // VehicleViewProvider.vehicleColumns, whose order the numeric column indexes in
        // onLoadFinished depend on.
        Uri vehicleUri = Uri.withAppendedPath(VehicleViewProvider.vehicleInfoUri, String.valueOf(vehicleId));

        return new CursorLoader(getActivity(), vehicleUri, VehicleViewProvider.vehicleColumns, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Columns are read by position: 3 as the color, 4 as the type code, 5 as the distance, 6
        // as the odometer and 7 as the total consumption.
        if (data.moveToFirst()) {
            long traveledDistance = data.getLong(5);
            float totalConsumption = data.getFloat(7);

            // The rating is derived from total consumption and distance travelled, and its value
            // is also kept in emissionLevel.
            EfficiencyRating rating = new EfficiencyRating(totalConsumption, traveledDistance);
            emissionLevel = rating.getValue();
            pictureView.setBackgroundColor(data.getInt(3));
            pictureView.setDefaultImageResId(VehicleType.fromCode(data.getInt(4)).getIconRes());

            // Load vehicle image
            pictureView.loadImage(VehicleHelper.getVehicleImageFile(getActivity(), vehicleId));
            // Update emission level button
            emissionLine.setBackgroundColor(rating.getColor2(getActivity()));
            // Shows the rating letter above its value; for example, a rating of B with value 120
            // renders a big bold B over "120g/km".
            Spanned emission = Html.fromHtml("<big><b>" + rating.getLetter() + "</b></big><br/><small>" + rating.getValue() + "<small>g/km</small></small>");
            emissionButton.setText(emission, TextView.BufferType.SPANNABLE);
            emissionButton.setColor(rating.getColor2(getActivity()));
            // Update Odometer
            odometerView.setValue(data.getInt(6));
        } else {
            // With no row, the default icon is shown centred and the odometer reads 0.
            pictureView.setImageResource(DrawableIds2.ic_vehicle_type_0);
            pictureView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            odometerView.setValue(0f);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    protected void setAlertIcon(int resId) {
        alertIcon.setImageResource(resId);
    }

    /**
     * Compute the scroll fraction
     *
     * @param value current value
     * @param min lower bound
     * @param max upper bound
     * @return position of value between min and max
     */
    float computeFraction(int value, int min, int max) {
        float fraction;

        // Equal bounds are rejected because the float division would give an infinite or NaN
        // result instead of a fraction.
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min
                    + ")");
        }

        // The result is not clamped: value 600 between 0 and 450 gives 1.33, and value -30 gives a
        // negative fraction, so callers clamp it themselves.
        fraction = ((float) (value - min)) / (max - min);

        return fraction;
    }

    /**
     * Update the header height to preserve the image ratio
     */
    final void updateHeaderHeight() {
        // The header keeps the picture's width-to-height ratio of 1.7777777 but never exceeds two
        // thirds of the scroll view height. For example, a width of 1080 gives 607, which is
        // capped at 533 when the scroll view is 800 tall.
        headerHeight = 0;
        headerHeight = (int) (pictureView.getWidth() / 1.7777777f);
        headerHeight = Math.min(headerHeight, (scrollView.getHeight() * 2 / 3));

        // Calls the scroll listener directly so the toolbar alpha is recomputed for the new height
        // without waiting for a scroll.
        scrollListener.onScrollChanged(0, 0);
    }

}
