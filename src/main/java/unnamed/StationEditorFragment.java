/*
 * A form for creating or editing a station: name, location, a company autocomplete and a country
 * spinner. onCreateView binds the fields. onActivityCreated then fills the company suggestions and
 * the country list, loads an existing station, and attaches the company listeners last. save
 * validates, then inserts or updates through the stations provider and returns the station id. The
 * company field's tag carries the chosen company id, and 0 means the typed text is a new company
 * name.
 */
package unnamed;

import android.app.ActionBar;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.elvedex.android.monicar.core.content.provider.CompaniesProvider;
import com.elvedex.android.monicar.core.content.provider.StationsProvider;

import java.util.Locale;

public class StationEditorFragment extends FormFragment {

	private ContentResolver resolver;
	private ActionBar actionBar;
	private long stationId;

	private EditText nameField;
	EditText locationField;
	/**
	 * Its tag holds the chosen company's id; a null or 0 tag makes buildValues send the typed text
	 * as a new company name.
	 */
	AutoCompleteTextView companyField;
	private Spinner countrySpinner;

	public static StationEditorFragment newInstance(int fragmentId, long stationId) {
		StationEditorFragment fgmt = new StationEditorFragment();
		Bundle args = new Bundle();
		args.putInt("fgmtId", fragmentId);
		args.putLong("stationId", stationId);
		fgmt.setArguments(args);
		return fgmt;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arguments = getArguments();

		resolver = getActivity().getContentResolver();
		actionBar = getActivity().getActionBar();
		actionBar.setSubtitle(null);
		setHasOptionsMenu(true);

		// Both adapters must exist before loadStation, which looks up the saved country in the
		// spinner's adapter.
		setupCompanies();
		setupCountries();
		// Defaults to 0 when the argument is absent, meaning a new station.
		stationId = arguments.getLong("stationId", 0);
		if (stationId > 0)
			actionBar.setTitle(StringIds.StationEditTitle);
		else
			actionBar.setTitle(StringIds.StationNewTitle);

		loadStation();

		// Listeners come after loading, so the setText in loadStation cannot fire the text watcher
		// and reset the company id it just set.
		setupListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View form = inflater.inflate(Layouts.station_editor, container, false);

		nameField = (EditText) form.findViewById(ViewIdResources.name);
		locationField = (EditText) form.findViewById(ViewIdResources.location);
		companyField = (AutoCompleteTextView) form.findViewById(ViewIdResources.company);
		countrySpinner = (Spinner) form.findViewById(ViewIdResources.country);

		return form;
	}

	protected void setupListeners() {
		companyField.setOnItemClickListener(new CompanyClickListener(this));
		CompanyKeyListener keyListener = new CompanyKeyListener(this);
		companyField.setOnKeyListener(keyListener);
		// Soft keyboards send no key events, so typed text is also caught as a text change.
		companyField.addTextChangedListener(keyListener);
	}

	protected void loadStation() {
		if (stationId > 0) {
			Uri data = ContentUris.withAppendedId(StationsProvider.stationsUri, stationId);
			Cursor station = resolver.query(data, null, null, null, null);
			Logger.logCursor("StationEditor", station, "STATION");
			// An id with no matching row falls back to 0, so a later save inserts a new station
			// instead of updating.
			if (station.moveToFirst()) {
				nameField.setText(station.getString(station.getColumnIndex("station_name")));
				locationField.setText(station.getString(station.getColumnIndex("station_location")));
				companyField.setText(station.getString(station.getColumnIndex("comp_name")));
				companyField.setTag(station.getLong(station.getColumnIndex("comp_id")));

				ArrayAdapter<String> countries = (ArrayAdapter<String>) countrySpinner.getAdapter();
				// getPosition returns -1 for a stored country that is not in the ISO list.
				countrySpinner.setSelection(countries.getPosition(station.getString(station.getColumnIndex("station_country"))));
			}
			else {
				stationId = 0;
			}
			station.close();
		}
	}

	@Override
	protected void save() {
		if (validate()) {
			// result stays 0 when the insert returns no uri; an update sets it to the number of
			// rows changed.
			long result = 0;
			showProgress(true);
			try {
				Uri uri;
				ContentValues values = buildValues();
				if (stationId == 0) {
					uri = resolver.insert(StationsProvider.stationsUri, values);
					if (uri != null){
						// The new row's id is the uri's last path segment; keeping it in stationId
						// makes a second save update this row instead of inserting another.
						result = IdParser.parseLong(uri.getLastPathSegment());
						stationId = result;
					}
				}
				else {
					uri = ContentUris.withAppendedId(StationsProvider.stationsUri, stationId);
					result = resolver.update(uri, values, null, null);
				}

			} finally {
				// Because this is in finally, the progress indicator is hidden even when the
				// provider call throws.
				showProgress(false);

				// Only a positive result hands the station id back. A result of -1 shows the
				// database error message, and 0 does neither.
				if (result > 0) {
					Intent data = new Intent();
					data.putExtra("stationId", stationId);
					returnResult(data);
				}
				else if (result == -1){
					Dialogs.message(getActivity(), StringIds.WarnDatabaseError).show();
				}
			}
		}
	}

	private ContentValues buildValues() {
		ContentValues values = new ContentValues();
		values.put("station_name", nameField.getText().toString());
		Long companyId;
		// A field that was never tagged, as on a new station with no pick, counts as company 0.
		if (companyField.getTag() == null) {
			companyId = 0L;
		} else {
			companyId = (Long)companyField.getTag();
		}
		values.put("station_company_id", companyId);
		// Only for company 0 is the typed name sent, as comp_name alongside station_company_id 0.
		if (companyId == 0)
			values.put("comp_name", companyField.getText().toString());
		values.put("station_location", locationField.getText().toString());
		values.put("station_country", (String)countrySpinner.getSelectedItem());
		return values;
	}

	private boolean validate() {
		boolean isValid = true;

		// Only the name is checked; the location and company may be left empty.
		if (nameField.getText().length() == 0) {
			showError(nameField, getString(StringIds.WarnStationNameRequired));
			isValid = false;
		}

		return isValid;
	}

	private void setupCompanies() {
		// Only the id and name columns are queried, which the adapter factory uses for the
		// suggestion ids and labels.
		Cursor companies = resolver.query(CompaniesProvider.CONTENT_URI, new String[]{"comp_id", "comp_name"}, null, null, null);
		CompanyAdapterFactory arrayAdapter = CompanyAdapterFactory.create(getActivity(), companies, "comp_id", "comp_name");
		companyField.setAdapter(arrayAdapter);
	}

	private void setupCountries() {
		Locale locale = Locale.getDefault();

		// Entries are two-letter ISO country codes. The default locale's country is preselected,
		// so a locale of en_US selects "US".
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Locale.getISOCountries());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		int position = adapter.getPosition(locale.getCountry());
		countrySpinner.setAdapter(adapter);
		countrySpinner.setSelection(position);
	}
}
