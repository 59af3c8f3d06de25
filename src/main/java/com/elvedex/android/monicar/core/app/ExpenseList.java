/*
 * Shows the expenses of the vehicle passed in the intent as a sortable list, under a header with
 * the expense count and total cost. Two cursor loaders run side by side. One feeds the list
 * adapter and the other reads the aggregates; onCreateLoader builds both and showLoadedData routes
 * each result by loader id. A horizontal progress bar laid over the window stays visible while any
 * load is pending, using a counter kept in the bar's tag. Tapping or long-pressing a row, or
 * choosing the new-expense action, opens the expense editor through the application's Navigator.
 */
package com.elvedex.android.monicar.core.app;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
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
import com.elvedex.android.monicar.core.content.provider.ExpensesProvider;

import cw.CTextView;
import cw.CurrencyTextView;

import unnamed.AboutDialogs;
import com.elvedex.android.monicarlite.R;
import unnamed.BaseActivity;
import unnamed.BaseVehicleModel;
import unnamed.ExpenseLayoutListener;
import unnamed.ExpenseListAdapter;
import unnamed.ExpenseSortOrder;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.SortOptionsDialog;
import unnamed.SortOptionsListener;
import unnamed.SortSpec;
import unnamed.StringIds;
import unnamed.VehicleHelper;
import unnamed.ViewIdResources;
import unnamed.MenuIds;

public class ExpenseList extends BaseActivity implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, SortOptionsListener {

    /**
     * Loader ids that onCreateLoader and showLoadedData switch on, so the two values must stay
     * distinct.
     */
    private static final int LOAD_EXPENSES = 45560;
    private static final int LOAD_COUNTS = 45561;

    /**
     * Taken from the application object in onCreate and used for every navigation to the expense
     * editor.
     */
    private Navigator expenseActions;

    private VehicleInfo vehicleInfo;
    private ExpenseListAdapter cursorAdapter;
    private ExpenseSortOrder sortModel;
    private ProgressBar progressBar;
    // True while a list load has raised the progress counter and not yet delivered
    private boolean expensesLoading;

    // Update counts
    private CTextView expensesCountView;
    private CurrencyTextView expensesCostView;

    /**
     * Gives static callers the private overlay bar; it returns null if read before onCreate has
     * built the bar.
     */
    public static ProgressBar getOverlayView(ExpenseList list) {
        return list.progressBar;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Each loader's result arrives here; the cast holds because both loaders are
        // CursorLoaders.
        showLoadedData(loader, (Cursor) data);
    }

    @Override
    protected void onCreate(Bundle sis) {
        super.onCreate(sis);

        vehicleInfo = null;

        // The vehicle comes only from the "vehicleInfo" parcelable extra; with no extras or no
        // such entry it stays null.
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null)
            vehicleInfo = intentExtras.getParcelable("vehicleInfo");

        // Without a vehicle the error is reported and the activity finishes before any view,
        // adapter or loader is set up.
        if (vehicleInfo == null) {
            AboutDialogs.reportError(getClass().getName() + ": Invalid parameters, vehicle is null ! Intent extras : " +
                                        (intentExtras == null ? "NULL" : intentExtras.toString()), null);
            exit();
        } else {

            expenseActions = ((BaseVehicleModel) getApplicationContext()).getVehicleItem();
            VehicleHelper.setupActionBar(this, getString(StringIds.ExpenseList), vehicleInfo);

            // Content
            setContentView(Layouts.expense_list);
            // Order matters: the progress bar and sortModel must exist before the loaders start,
            // because initLoader may call onCreateLoader at once, which uses showProgress and
            // sortModel.getOrderBy().
            createProgressBar();
            setupList();
            bindCountViews();
            // A fresh start creates both loaders; on recreation restartLoader drops any retained
            // loader so the queries run again with the default sort that setupList has just
            // installed.
            if (sis == null) {
                getLoaderManager().initLoader(LOAD_EXPENSES, null, this);
                getLoaderManager().initLoader(LOAD_COUNTS, null, this);
            } else {
                getLoaderManager().restartLoader(LOAD_EXPENSES, null, this);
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

    /**
     * Each case raises the progress counter once per pending load. The matching decrement happens in showLoadedData
     * when that loader delivers.
     */
    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        Logger.info("Create loader");

        CursorLoader loader = null;
        switch (i) {
            case LOAD_EXPENSES:
                // The flag counts each list load at most once until showLoadedData clears it, so a
                // sort change while a list load is pending adds no second count.
                if (!expensesLoading)
                    showProgress();
                expensesLoading = true;
                loader = new CursorLoader(
                            this,
                            Uri.withAppendedPath(ExpensesProvider.listUri, String.valueOf(vehicleInfo.id)),
                            null,
                            null, null,
                            sortModel.getOrderBy());
                break;
            case LOAD_COUNTS:
                // Raised every time; each counts delivery lowers it again in showLoadedData.
                showProgress();
                loader = new CursorLoader(
                            this,
                            ExpensesProvider.contentUri,
                            new String[] {
                                    String.format(Locale.US, "(SELECT COUNT(*) FROM expenses WHERE exp_vehicle_id=%d) count", vehicleInfo.id),
                                    String.format(Locale.US, "(SELECT TOTAL(exp_amount) FROM expenses WHERE exp_vehicle_id=%d) total", vehicleInfo.id)
                            },
                            null,
                            null,
                            "expenses.exp_date DESC LIMIT 1");
                break;
        }

        return loader;
    }

    public void showLoadedData(Loader loader, Cursor data) {
        Logger.info("Load finished " + loader.getId());
        switch (loader.getId()) {
            case LOAD_EXPENSES:
                cursorAdapter.swapCursor(data);
                // Only a load that raised the counter lowers it, pairing with the flag set in
                // onCreateLoader.
                if (expensesLoading) {
                    expensesLoading = false;
                    hideProgress();
                }
                break;
            case LOAD_COUNTS:
                // Column 0 is the count and column 1 the total, in projection order; with no row
                // both views show a dash.
                if (data.moveToNext()) {
                    expensesCountView.setText(String.valueOf(data.getInt(0)));
                    expensesCostView.setValue(data.getFloat(1));
                } else {
                    expensesCountView.setText(" - ");
                    expensesCostView.setText(" - ");
                }
                // Lowered whether or not a row came back, matching the raise in onCreateLoader.
                hideProgress();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Only the list adapter holds a loader cursor; the counts were already copied into their
        // views.
        cursorAdapter.swapCursor(null);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.expense_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int viewId = item.getItemId();
        // A new expense is opened with id 0, while row clicks pass the row id; unknown items
        // return false so normal menu handling goes on.
        if (viewId == ViewIdResources.actionNewExpense) {
            expenseActions.openExpenseEditorForVehicle(this, vehicleInfo, 0);
        } else if (viewId == ViewIdResources.actionSortOpts) {
            showSortOptions();
        } else if (viewId == android.R.id.home) {
            exit();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View v, int pos, long id) {
        expenseActions.openExpenseEditorForVehicle(this, vehicleInfo, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View v, int pos, long id) {
        // Long press does the same as a tap and returns true to consume the event.
        expenseActions.openExpenseEditorForVehicle(this, vehicleInfo, id);
        return true;
    }

    @Override
    public void onSortModelChanged(SortSpec model) {
        // Only the list is reloaded with the new order; the counts query does not depend on sort
        // order.
        sortModel = (ExpenseSortOrder) model;
        getLoaderManager().restartLoader(LOAD_EXPENSES, null, this);
    }

    private void exit() {
        finish();
    }

    private void showSortOptions() {
        // The dialog reports the chosen order back to this activity through onSortModelChanged.
        SortOptionsDialog.newInstance(sortModel, R.array.ExpenseListSortOptions, this).show(getFragmentManager(), "SortOptions");
    }

    private void setupList() {

        // A new default order is made on every onCreate, so a sort chosen before recreation is not
        // kept.
        sortModel = new ExpenseSortOrder();

        cursorAdapter = new ExpenseListAdapter(this, null);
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
        expensesCountView = (CTextView) findViewById(ViewIdResources.expensesCount);
        expensesCostView = (CurrencyTextView) findViewById(ViewIdResources.expensesCostSum);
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

        // ExpenseLayoutListener is called on each global layout pass of the bar's view tree,
        // holding this activity and the decor frame.
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ExpenseLayoutListener(this, frameLayout)
        );
    }

    private void showProgress() {
        // The tag holds the count of pending loads as an Integer; with both loaders started it
        // reaches 2.
        Integer count = (Integer) progressBar.getTag();
        progressBar.setTag(++count);
        Logger.info("> show progress " + count);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Integer count = (Integer) progressBar.getTag();
        // The decrement is floored at 0, and the bar hides only at 0: from 2 the list delivery
        // leaves 1 with the bar visible, then the counts delivery hides it.
        count = --count < 0 ? 0 : count;
        progressBar.setTag(count);
        Logger.info("> hide progress " + count);
        progressBar.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
