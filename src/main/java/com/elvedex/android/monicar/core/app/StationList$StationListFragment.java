package com.elvedex.android.monicar.core.app;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvedex.android.monicar.core.content.provider.StationsProvider;

import unnamed.BaseVehicleModel;
import unnamed.Dialogs;
import unnamed.StationDetailsFragment;
import unnamed.StationListAdapter;
import unnamed.StringIds;
import unnamed.ViewIdResources;
import unnamed.MenuIds;

/**
 * Station list that either shows details beside the list in dual-pane mode or opens the editor on
 * selection. A long press asks to delete the station.
 */
public class StationList$StationListFragment extends ListFragment
    implements DialogInterface.OnClickListener, AdapterView.OnItemLongClickListener, LoaderCallbacks {

	private int currentChoice;
	/**
	 * 0 means no station is resolved yet. A long press also overwrites this with the station to
	 * delete.
	 */
	private long stationId;
	private StationListAdapter stationAdapter;
	private boolean hasDetails = false;

	@Override
	public void onLoadFinished(Loader arg00, Object arg1) {

		showStations(arg00, (Cursor) arg1);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Check details view
		final View detailsFrame = getActivity().findViewById(ViewIdResources.details);
		// Dual-pane mode applies only when the details frame exists and is visible.
		hasDetails = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;

		if (savedInstanceState != null) {
			// Restore last state for checked position.
			currentChoice = savedInstanceState.getInt("curChoice", 0);
		}

		if (hasDetails) {
			// In dual-pane mode, the list view highlights the selected item.
			selectStation(currentChoice, 0);
		}

		// Set message when list is empty
		setEmptyText( getResources().getString(StringIds.StationsListEmpty));

		// Init options menu
		setHasOptionsMenu(true);

		// Hide the list until data is loaded
		setListShown(false);

		// Create an empty adapter we will use to display the loaded data.
		stationAdapter = new StationListAdapter(getActivity(), null);
		setListAdapter(stationAdapter);

		// Single choice mode keeps the selected row checked in dual-pane mode.
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		getListView().setOnItemLongClickListener(this);

		// Prepare the loader. Either re-connect with an existing one,
		// Start a new one.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		outState.putInt("curChoice", currentChoice);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(MenuIds.station_list, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == ViewIdResources.actionNewStation) {
			// New station
			startActivity(new Intent(getActivity(), StationEditor.class));
			return true;
		}
		return false;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Select the clicked station
		selectStation(position, id);
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

		final Dialog dial = Dialogs.confirm(getActivity(), StringIds.ConfirmDelStation, this);
		// Stored before the dialog shows, because onClick reads stationId to pick the row to
		// delete.
		stationId = id;
		dial.show();
		return true;
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {

		// station_id is aliased as _id, the column cursor adapters use as the row id, so list item
		// ids are station ids.
		return new CursorLoader(getActivity(), StationsProvider.stationsUri,
	    		 new String[] {"station_id _id", "station_name", "comp_name", "station_location", "station_country" },
	            null, null, "station_name ASC");
	}

	public void showStations( Loader arg0, Cursor data) {

		// Swap the new cursor in. (The framework will take care of closing the
		// old cursor once we return.)
		stationAdapter.swapCursor(data);

		if (hasDetails) {
			final String title;
			// Only when no station is chosen yet and rows exist: take the id and title at the
			// saved position. Otherwise the title is null and the current stationId is kept.
			if (stationId == 0 && data.getCount() > 0) {
				stationId = getListView().getItemIdAtPosition(currentChoice);
				title = ((StationListAdapter) getListView().getAdapter()).getStationTitle(currentChoice);
			}
			else {
				title = null;
			}
		
			final StationDetailsFragment details = (StationDetailsFragment) getFragmentManager().findFragmentById(ViewIdResources.details);
			details.setStation(stationId, title);
		}

		// The list should now be shown.
		if (isResumed()) {
			setListShown(true);
		}
		else {
			setListShownNoAnimation(true);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {

		// This is called when the last Cursor provided to onLoadFinished()
		// above is about to be closed. We need to make sure we are no
		// longer using it.
		stationAdapter.swapCursor(null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE) {
			final Activity activity = getActivity();
			final int numRows = activity.getContentResolver().delete(ContentUris.withAppendedId(StationsProvider.stationsUri, stationId), null, null);
		
			// 0 rows means nothing was deleted, and -1 means an error. Any other count shows no
			// message.
			switch (numRows) {
				case 0:
					Dialogs.message(activity, StringIds.WarnStationDelResultNone).show();
					break;
				case -1:
					Dialogs.message(activity, StringIds.WarnDelResultError).show();
					break;
				default:
					// The station is gone, so the next load resolves the station at the first position.
					// After the last one the deleted id stays, so the details pane is cleared.
					if (stationAdapter.getCount() > 1) {
						stationId = 0;
					}
					currentChoice = 0;
					if (hasDetails) {
						getListView().setItemChecked(currentChoice, true);
					}
			}
		}
	}

	private void selectStation(int position, long id) {

		currentChoice = position;
		stationId = id;

		if (hasDetails) {
			// Check what fragment is currently shown, replace if needed.
			final ListView lv = getListView();
		
			lv.setItemChecked(currentChoice, true);
			final String title = id > 0 ? ((StationListAdapter) lv.getAdapter()).getStationTitle(currentChoice) : null;
		
			StationDetailsFragment details = (StationDetailsFragment) getFragmentManager().findFragmentById(ViewIdResources.details);
			// The fragment is replaced only when none exists or it shows another station, so
			// picking the same row again commits no transaction.
			if (details == null || details.getStationId() != stationId) {
				// Make new fragment to show this selection.
				details = StationDetailsFragment.newInstance(stationId, currentChoice, title);
			
				// Execute a transaction, replacing any existing fragment
				// with this one inside the frame.
				final FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(ViewIdResources.details, details);
				// Fade transition
				ft.setTransition(4099);
				ft.commit();
			}
		}
		else {
			// Start StationEditor
			((BaseVehicleModel) getActivity().getApplicationContext()).getVehicleItem().openStationEditor( getActivity(), id, 0);
		}
	}

}
