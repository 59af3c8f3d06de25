/*
 * Lists the fill-ups of the vehicle passed in the intent, sortable, above a summary of fill-up
 * count, distance, fuel quantity and cost. One cursor loader feeds the list adapter and another
 * computes the four totals; onCreateLoader builds both and showLoadedData routes each result by
 * loader id. A counter in the tag of a progress bar laid over the window tracks pending loads and
 * keeps the bar shown until the counter returns to zero. Row taps, long presses and the
 * new-fill-up action all go through openFillUp to the application's Navigator.
 */
package com.elvedex.android.monicar.core.app;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.Locale;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;

import cw.CTextView;
import cw.CurrencyTextView;
import cw.monicar.DistanceView;
import cw.monicar.FuelQuantityView;

import unnamed.AboutDialogs;
import com.elvedex.android.monicarlite.R;
import unnamed.BaseActivity;
import unnamed.BaseVehicleModel;
import unnamed.FillUpListAdapter;
import unnamed.FillUpListLayoutListener;
import unnamed.FillUpSortOrder;
import unnamed.Layouts;
import unnamed.Navigator;
import unnamed.SortOptionsDialog;
import unnamed.SortOptionsListener;
import unnamed.SortSpec;
import unnamed.StringIds;
import unnamed.VehicleHelper;
import unnamed.ViewIdResources;
import unnamed.MenuIds;

public class FillUpList extends BaseActivity implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, SortOptionsListener {

    /**
     * Loader ids that onCreateLoader and showLoadedData switch on, so the two values must stay
     * distinct.
     */
    private static final int LOAD_FILLUPS = 54045;
    private static final int LOAD_COUNTS = 54066;

    private VehicleInfo vehicleInfo;
    /**
     * Taken from the application object in onCreate and used by openFillUp.
     */
    private Navigator fillUpActions;

    private FillUpListAdapter cursorAdapter;
    private FillUpSortOrder sortModel;

    private ProgressBar progressBar;
    // True while a list load has raised the progress counter and not yet delivered
    private boolean fillUpsLoading;

    private CTextView fillUpsCountView;
    private DistanceView distanceView;
    private FuelQuantityView fuelQuantityView;
    private CurrencyTextView costView;

    /**
     * Gives static callers the private overlay bar; it is null until createProgressBar has run.
     */
    public static ProgressBar getOverlayView(FillUpList list) {
        return list.progressBar;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        showLoadedData(loader, (Cursor) data);
    }

    @Override
    protected void onCreate(Bundle sis) {
        super.onCreate(sis);

        vehicleInfo = null;

        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null)
            vehicleInfo = intentExtras.getParcelable("vehicleInfo");

        // Without a vehicle the error is reported and the activity finishes with no view, adapter
        // or loader set up.
        if (vehicleInfo == null) {
            AboutDialogs.reportError(getClass().getName() + ": Invalid parameters, vehicle is null ! Intent extras : " +
                                        (intentExtras == null ? "NULL" : intentExtras.toString()), null);
            exit();
        } else {

            fillUpActions = ((BaseVehicleModel) getApplicationContext()).getVehicleItem();

            setContentView(Layouts.fillup_list);
            VehicleHelper.setupActionBar(this, getString(StringIds.FillUpList), vehicleInfo);
            // The bar and sortModel must exist before the loaders start, because onCreateLoader
            // may run inside initLoader and uses both.
            createProgressBar();
            setupList();
            bindCountViews();

            // On recreation restartLoader drops any retained loader so both queries run again, the
            // list with the default sort that setupList just installed.
            if (sis == null) {
                getLoaderManager().initLoader(LOAD_FILLUPS, null, this);
                getLoaderManager().initLoader(LOAD_COUNTS, null, this);
            } else {
                getLoaderManager().restartLoader(LOAD_FILLUPS, null, this);
                getLoaderManager().restartLoader(LOAD_COUNTS, null, this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.fillup_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int viewId = item.getItemId();
        if (viewId == ViewIdResources.actionNewFillUp) {
            // A new fill-up is opened with id 0; list clicks pass the row id instead.
            openFillUp(0);
        } else if (viewId == ViewIdResources.actionSortOpts) {
            showSortOptions();
        } else if (viewId == android.R.id.home) {
            exit();
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onItemClick(AdapterView listView, View view, int pos, long id) {
        openFillUp(id);
    }

    @Override
    public boolean onItemLongClick(AdapterView listView, View view, int pos, long id) {
        openFillUp(id);
        // Long press behaves like a tap and returns true to consume the event.
        return true;
    }

    @Override
    public void onSortModelChanged(SortSpec model) {
        // Only the list reloads with the new order; the totals do not depend on it.
        sortModel = (FillUpSortOrder) model;
        getLoaderManager().restartLoader(LOAD_FILLUPS, null, this);
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {

        CursorLoader loader = null;
        switch (i) {
            case LOAD_FILLUPS:
                // The flag counts each list load at most once until its delivery clears it, even
                // if the sort changes while it is pending.
                if (!fillUpsLoading)
                    showProgress();
                fillUpsLoading = true;
                // Rows are limited by a selection on fill_vehicle_id, with the vehicle id joined
                // into the SQL text.
                loader = new CursorLoader(
                        this,
                        FillUpsProvider.fillUpsUri,
                        FillUpsProvider.fillUpsProjection,
                        "fill_vehicle_id=" + vehicleInfo.id,
                        null,
                        sortModel.getOrderBy());
                break;
            case LOAD_COUNTS:
                // Raised every time; each counts delivery lowers it once.
                showProgress();
                loader = new CursorLoader(
                            this,
                            FillUpsProvider.fillUpsUri,
                            new String[] {
                                    String.format(Locale.US, "(SELECT COUNT(*) FROM fillups WHERE fill_vehicle_id=%d) count", vehicleInfo.id),
                                    String.format(Locale.US, "(SELECT TOTAL(fill_distance) FROM fillups WHERE fill_type!=3 AND fill_vehicle_id=%d)",
                                            vehicleInfo.id),
                                    String.format(Locale.US, "(SELECT TOTAL(%s) FROM fillups WHERE fill_vehicle_id=%d)",
                                            "fill_quantity", vehicleInfo.id),
                                    String.format(Locale.US, "(SELECT TOTAL(%s) FROM fillups WHERE fill_vehicle_id=%d)",
                                            "fill_unit_price*fill_quantity", vehicleInfo.id),
                            },
                            "fill_vehicle_id=" + vehicleInfo.id,
                            null,
                            "fill_date DESC LIMIT 1");
                break;
        }

        return loader;
    }

    public void showLoadedData(Loader loader, Cursor data) {
        switch (loader.getId()) {
            case LOAD_FILLUPS:
                cursorAdapter.swapCursor(data);
                // Only a load that raised the counter lowers it, pairing with the flag set in
                // onCreateLoader.
                if (fillUpsLoading) {
                    fillUpsLoading = false;
                    hideProgress();
                }
                break;
            case LOAD_COUNTS:
                // Indexes 0 to 3 must follow the projection order; an empty cursor, meaning no
                // fill-ups for this vehicle, puts a dash in each view.
                if (data.moveToNext()) {
                    fillUpsCountView.setText(data.getString(0));
                    distanceView.setValue(data.getFloat(1));
                    fuelQuantityView.setValue(data.getFloat(2));
                    costView.setValue(data.getFloat(3));
                } else {
                    fillUpsCountView.setText(" - ");
                    distanceView.setText(" - ");
                    fuelQuantityView.setText(" - ");
                    costView.setText(" - ");
                }
                // Lowered whether or not a row came back, matching the raise in onCreateLoader.
                hideProgress();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Also lowers the counter; the floor at zero in hideProgress keeps it from going negative.
        cursorAdapter.swapCursor(null);
        hideProgress();
    }

    private void exit() {
        finish();
    }

    private void openFillUp(long id) {
        // The single path to the editor for taps, long presses and the new action, where id 0 is
        // used for a new fill-up.
        fillUpActions.openFillUpEditorForVehicle(this, vehicleInfo, id);
    }

    private void showSortOptions() {
        SortOptionsDialog.newInstance(sortModel, R.array.FillUpListSortOptions, this).show(getFragmentManager(), "SortOptions");
    }

    private void setupList() {

        // A new default order is made on every onCreate, so a sort chosen before recreation is not
        // kept.
        sortModel = new FillUpSortOrder();

        cursorAdapter = new FillUpListAdapter(this, null);

        setListAdapter(cursorAdapter);

        // Options
        ListView lv = getListView();
        lv.setDivider(null);
        lv.setOnItemLongClickListener(this);
        lv.setOnItemClickListener(this);
        // The layout's android.R.id.empty view is shown while the adapter has no rows.
        lv.setEmptyView(findViewById(android.R.id.empty));
    }

    private void bindCountViews() {
        // Count views
        fillUpsCountView = (CTextView) findViewById(ViewIdResources.fillupsCount);
        fuelQuantityView = (FuelQuantityView) findViewById(ViewIdResources.fillupsFuelSum);
        costView = (CurrencyTextView) findViewById(ViewIdResources.fillupsCostSum);
        distanceView = (DistanceView) findViewById(ViewIdResources.fillupsDistSum);
    }

    private void createProgressBar() {

        // The height of 20 is in pixels, as LayoutParams sizes are.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);

        progressBar.setLayoutParams(params);

        // Number of loads in progress
        progressBar.setTag(0);

        // Added to the window's decor view, cast to FrameLayout, so the bar overlays the content
        // instead of joining the content layout.
        final FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        frameLayout.addView(progressBar);

        // FillUpListLayoutListener is called on each global layout pass, holding this activity and
        // the decor frame.
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new FillUpListLayoutListener(this, frameLayout)
        );
    }

    private void showProgress() {
        // The tag holds the number of pending loads as an Integer; with both loaders started it
        // reaches 2.
        Integer count = (Integer) progressBar.getTag();
        progressBar.setTag(++count);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Integer count = (Integer) progressBar.getTag();
        // Floored at 0, and the bar hides only at 0: from 2, one delivery leaves the bar visible
        // and the second hides it.
        count = --count < 0 ? 0 : count;
        progressBar.setTag(count);
        progressBar.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
