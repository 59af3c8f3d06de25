package com.elvedex.android.monicar.core.app;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.hb.views.PinnedSectionListView;
import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;

import unnamed.AboutDialogs;
import unnamed.BaseActivity;
import unnamed.BaseVehicleModel;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.ReminderItemClickListener;
import unnamed.ReminderListAdapter;
import unnamed.StringIds;
import unnamed.VehicleHelper;
import unnamed.ViewIdResources;
import unnamed.MenuIds;

/**
 * Lists the reminders of one vehicle, given in the "vehicleInfo" extra, and loads them with a
 * cursor loader.
 */
public class ReminderList extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private ReminderListAdapter adapter;
	private PinnedSectionListView list;
	private Navigator appComponent;
	private VehicleInfo vehicle;
	private ProgressBarCircularIndeterminate progressBar;
	
	/**
	 * Static accessors let other classes read the vehicle and navigator of a given activity.
	 */
	public static VehicleInfo getVehicle( ReminderList activity) {
		return activity.vehicle;
	}

	public static Navigator getAppComponent( ReminderList activity) {
		return activity.appComponent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Get navigator and vehicle
		appComponent = ((BaseVehicleModel) getApplicationContext()).getVehicleItem();
		vehicle = getIntent().getParcelableExtra("vehicleInfo");
		
		// Without a vehicle there is nothing to query, so the problem is reported and the activity
		// closes. The views, adapter and loader are then never set up.
		if( vehicle == null ) {
			AboutDialogs.reportError( getClass().getName()+": Invalid parameters, vehicle is null ! Intent extras : "+ ((getIntent().getExtras() == null)? "NULL": getIntent().getExtras().toString()), null);
			finish();
		}
		else {
			// Setup action bar and layout
			VehicleHelper.setupActionBar( this, getString(StringIds.Reminders), vehicle);
			setContentView(Layouts.reminder_list);
	
			// Init views
			initViews();
			
			// Init loader
			if (savedInstanceState == null) {
				// On a first start the loader is created or reused. After a recreation it is
				// restarted so the query runs again.
				getLoaderManager().initLoader(LOADER_REMIND_ID, null, this);
			}
			else {
				getLoaderManager().restartLoader(LOADER_REMIND_ID, null, this);
			}
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.reminder_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
			finish();
        }
        else if (itemId == ViewIdResources.actionNewReminder) {
        	appComponent.openReminderEditor( this, vehicle, 0);
        }
        return true;
    }

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// The progress bar stays visible until onLoadFinished or onLoaderReset hides it.
		setLoading(true);
		// Rows are ordered by status first. Done is 3. Overdue is 0, when the time in days to the
		// due date or the distance to the due odometer is negative; the date is in milliseconds
		// and is divided by 1000 to match the Unix seconds from strftime('%s'). Inside the remind
		// window is 1: the window's days times 86400 before the date, or its distance before the
		// due reading. A NULL window counts as 999999, so that side never triggers. Anything else
		// is 2. Within one status, rows are ordered by a weighted sum of time left and distance
		// left, with NULL parts counting as 0.
		final String           sortExpression       = "( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) ASC, (CASE WHEN remoc_due_date IS NULL THEN 0 ELSE ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)*50) END + CASE WHEN remoc_due_odometer IS NULL THEN 0 ELSE (remoc_due_odometer-vehi_odometer) END) ASC";

		// The selection limits rows to the current vehicle's id.
		CursorLoader cursorLoader = new CursorLoader(this,
				RemindersProvider.remindersUri,
				RemindersProvider.reminderStatusColumns, 
				"rem_vehicle_id="+vehicle.id, 
				null, sortExpression);

		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		updateCursor(loader, data);
	}

	/*
	 * Update the adapter with new cursor
	 */
	public void updateCursor(Loader<Cursor> loader, Cursor data) {
		
		Logger.logCursor(ReminderList.class.getSimpleName(), data, "REMINDERS");
		adapter.swapCursor(data);
		
		setLoading(false);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> mCurrentConfig) {
 
		// Drops the cursor so the adapter no longer reads one that is about to be closed.
		adapter.swapCursor(null);
		
		setLoading(false);
	}

	// --------------------------------------------------------------------------------------
	// ----------------------------------- Private tools -----------------------------------
	// --------------------------------------------------------------------------------------

    /**
	 * Init all views
	 */
	private void initViews() {
		
		// Store progress bar
		progressBar = (ProgressBarCircularIndeterminate) findViewById(ViewIdResources.progressBar);
		
		// Create empty adapter
		adapter = new ReminderListAdapter( this, null);
		
		// Get the ListView
		list = (PinnedSectionListView) findViewById(android.R.id.list);

		// Set the empty view
		list.setEmptyView(findViewById(android.R.id.empty));
		
		// Link adapter to listview
		list.setAdapter(adapter);

		// Link listener
		list.setOnItemClickListener( new ReminderItemClickListener(this) );
	}
	
    /**
     * Toggle loading visual state
     */
    private void setLoading( boolean loading ) {
        progressBar.setVisibility((loading) ? View.VISIBLE : View.GONE);
    }

	private static final int LOADER_REMIND_ID = 77894;
}
