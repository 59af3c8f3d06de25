/*
 * Lets the user create or edit one fuel fill-up, either the vehicle's initial one or a regular
 * one, on a form whose layout and fields depend on that choice and on whether the fuel type is
 * electric. onCreate builds the FillUp model from the arguments. onCreateView binds the views and
 * starts three cursor loaders, whose results bindCursor puts into the station, fuel type and
 * driver spinners. onActivityCreated fills the fields from the model before it attaches listeners.
 * Package-private fields are shared with the small listener classes, which keep quantity, prices,
 * trip, odometer and charge bars in step; save copies the views into the model, validates it, then
 * inserts or updates it through the fill-ups provider.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.DriversProvider;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;
import com.elvedex.android.monicar.core.content.provider.FuelTypesProvider;
import com.elvedex.android.monicar.core.content.provider.StationsProvider;

import cw.DateTimeInput;
import cw.MeasureEditText;
import cw.SegmentedRadioGroup;

import java.util.Calendar;

/**
 * Fill up editor fragment allows creation and edition of fuel Fill-Ups.
 */
public class FillUpEditorFragment extends FormFragment implements LoaderManager.LoaderCallbacks, View.OnFocusChangeListener {
	/**
	 * Loader ids; onCreateLoader, bindCursor and startLoader switch on these three values, and any
	 * other id makes onCreateLoader throw.
	 */
	private static final int LOAD_DRIVERS = 2;
	private static final int LOAD_STATIONS = 3;
	private static final int LOAD_FUEL_TYPES = 4;
	/**
	 * Package-private like several fields below, so the listener classes in this package can read
	 * and change them directly.
	 */
	FormActivity activity;
	private DateTimeInput dateInput;
	MeasureEditText quantityEdit;
	MeasureEditText unitPriceEdit;
	MeasureEditText totalPriceEdit;
	MeasureEditText tripEdit;
	MeasureEditText odometerEdit;
	private MeasureEditText boardEfficiencyEdit;
	private MeasureEditText boardVolumeEdit;
    private MeasureEditText boardAvgSpeedEdit;
	private EditText noteEdit;
	private Spinner stationSpinner;
	private Spinner fuelTypeSpinner;
	private ImageButton newStationButton;
	private Spinner driverSpinner;
	private Spinner drivingStyleSpinner;
	private LinearLayout roadsLayout;
	private LinearLayout extrasLayout;
	SegmentedRadioGroup typeGroup;
	SeekBar leftSeekBar;
	TextView leftPercentText;
	SeekBar rightSeekBar;
	TextView rightPercentText;
	private TextView efficiencyText;
	private TextView efficiencyUnitText;
	/**
	 * Gives NewStationClickListener access to the station editor.
	 */
	Navigator navigator;
    ContentResolver contentResolver;
	private LoaderManager loaderManager;
	private AppSettings fillUpOptions;
	/**
	 * The model edited by this form; readViewsIntoModel writes the views back into it before
	 * validation and saving.
	 */
	FillUp fillUp;
	private VehicleInfo vehicleInfo;
	private ValueFormatter unitFormatter;

    /**
     * vehicle may be null when editing a saved fill-up (id above 0). onCreate rejects a null
     * vehicle together with a non-positive id.
     */
    public static FillUpEditorFragment newInstance(VehicleInfo vehicle, long fillupId) {
        // Arguments live in a Bundle so they are still there when the system recreates the
        // fragment.
        final FillUpEditorFragment editor = new FillUpEditorFragment();
        final Bundle args = new Bundle();
        if (vehicle != null) args.putParcelable("vehicleInfo", vehicle);
        args.putLong("fillupId", fillupId);
        editor.setArguments(args);
        return editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (FormActivity) getActivity();
        contentResolver = activity.getContentResolver();
		loaderManager = activity.getLoaderManager();
		fillUpOptions = AppSettings.getInstance(activity);
		unitFormatter = ValueFormatter.getInstance(activity);
		BaseVehicleModel app = (BaseVehicleModel) activity.getApplicationContext();
		navigator = app.getVehicleItem();

        Bundle args = getArguments();
        // A missing id reads as 0, which means a new fill-up; in that case a vehicle is required.
        final long id = args.getLong("fillupId", 0);
        vehicleInfo = null;
        if (args.containsKey("vehicleInfo")) vehicleInfo = args.getParcelable("vehicleInfo");

        // Example: newInstance(null, 0) reaches this check with id 0 and no vehicle, so it throws;
        // newInstance(null, 12) passes and the fill-up is read by id.
        if (id <= 0 && vehicleInfo == null) {
			throw new IllegalArgumentException("Fill up editor need a valid vehicle id #"
                    + (vehicleInfo == null ? "NULL" : vehicleInfo.id)
					+ " or a valid fill up id #"
					+ id + " ! ");
		}

        // Read fill up from database
		fillUp = new FillUp(activity, id, vehicleInfo);

		// Initialize fragment
		setHelpVisible(true);
		// The delete action shows only for a stored fill-up that is not the initial one.
		setDeleteVisible((fillUp.id > 0 && !fillUp.isInitial()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		Resources res = getResources();
		// The initial layout lacks the trip computer and type views, so those fields stay null for
		// an initial fill-up; later methods guard their use with isInitial.
		View layout = inflater.inflate(fillUp.isInitial() ? R.layout.fillup_editor_initial : R.layout.fillup_editor, container, false);
		MeasureUnits units = unitFormatter.getUnits();

		dateInput = (DateTimeInput) layout.findViewById(R.id.date);

		quantityEdit = (MeasureEditText) layout.findViewById(R.id.quantity);
        quantityEdit.setUnit(units.getVolumeUnit());
		// -1 marks that no linked price field is computed yet; onFocusChange later replaces the
		// tag with 0, 1, 2 or -1.
		quantityEdit.setTag(-1);

		unitPriceEdit = (MeasureEditText) layout.findViewById(R.id.unitPrice);
        unitPriceEdit.setUnit(units.getCostPerVolumeUnit());
		totalPriceEdit = (MeasureEditText) layout.findViewById(R.id.totalPrice);
        totalPriceEdit.setUnit(units.getCurrency(true));

		noteEdit = (EditText) layout.findViewById(R.id.note);

		newStationButton = (ImageButton) layout.findViewById(R.id.newStationBtn);
		stationSpinner = (Spinner) layout.findViewById(R.id.station);
		// Each spinner is bound before its loader starts, because bindCursor writes into the
		// spinner when data arrives.
		startLoader(LOAD_STATIONS);

		fuelTypeSpinner = (Spinner) layout.findViewById(R.id.fuelType);
		startLoader(LOAD_FUEL_TYPES);

		driverSpinner = (Spinner) layout.findViewById(R.id.driver);
		startLoader(LOAD_DRIVERS);

		tripEdit = (MeasureEditText) layout.findViewById(R.id.trip);
		odometerEdit = (MeasureEditText) layout.findViewById(R.id.odometer);

		// The seek bars exist only when the stub is inflated here; for other fuel types they stay
		// null, and setupListeners, updateFieldEnablement and populateFields test for null before
		// using them.
		if (FuelType.fromCode((int) fillUp.vehicleFuelType).isElectric()) {
			View electric = ((ViewStub) layout.findViewById(R.id.electricViewStub)).inflate();
			leftSeekBar = (SeekBar) electric.findViewById(R.id.remainingChargeSeekBar);
			leftPercentText = (TextView) electric.findViewById(R.id.remainingChargeValue);
			rightSeekBar = (SeekBar) electric.findViewById(R.id.chargeLevelSeekBar);
			rightPercentText = (TextView) electric.findViewById(R.id.chargeLevelValue);
		}

		if (!fillUp.isInitial()) {
			boardEfficiencyEdit = (MeasureEditText) layout.findViewById(R.id.boardEfficiency);
			boardEfficiencyEdit.setUnit(unitFormatter.getConsumptionUnit());
			boardVolumeEdit = (MeasureEditText) layout.findViewById(R.id.boardVolume);
			boardVolumeEdit.setUnit(units.getVolumeUnit());
			boardAvgSpeedEdit = (MeasureEditText) layout.findViewById(R.id.boardAvgSpeed);
            boardAvgSpeedEdit.setUnit(units.getSpeedUnit());

			roadsLayout = (LinearLayout) layout.findViewById(R.id.roads);
			// Roads and extras start from the default bit masks in settings; populateFields
			// overwrites them with the stored masks for an existing fill-up.
			setToggles(roadsLayout, fillUpOptions.getDefaultRoadsSum());
			extrasLayout = (LinearLayout) layout.findViewById(R.id.extras);
			setToggles(extrasLayout, fillUpOptions.getDefaultExtrasSum());

            drivingStyleSpinner = (Spinner) layout.findViewById(R.id.drivingStyle);
            ImageSpinnerAdapter adapter = new ImageSpinnerAdapter(getActivity(),
                    new int[]{
                            DrawableIds2.ic_driving_style_eco,
                            DrawableIds2.ic_driving_style_normal,
                            DrawableIds2.ic_driving_style_sport},
                    res.getStringArray(R.array.DrivingStyles)
            );

            drivingStyleSpinner.setAdapter(adapter);
			// Spinner positions follow the order of the three icons, so the default style is used
			// directly as an index.
			drivingStyleSpinner.setSelection(fillUpOptions.getDefaultDrivingStyle());
			typeGroup = (SegmentedRadioGroup) layout.findViewById(R.id.type);
			efficiencyText = (TextView) layout.findViewById(R.id.efficiency);
			efficiencyUnitText = (TextView) layout.findViewById(R.id.efficiencyUnit);
		} else {
			activity.getActionBar().setSubtitle(StringIds.InitialFillUp);
		}

		// Display first time creation help
		showInitialHelp();

		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		// The activity reports cancelled unless a later step, such as a successful save, sets
		// another result.
		activity.setResult(Activity.RESULT_CANCELED);

		// Fields are filled before the listeners exist, so setting their text or progress here
		// does not fire the watchers and seek listeners.
		populateFields();

		setupListeners();
		// populateFields checks the type before the listener exists, so the stored type's
		// enablement is applied here.
		if (!fillUp.isInitial()) updateFieldEnablement();
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		Loader loader = null;
		switch (id) {
		case LOAD_STATIONS:
			loader = new CursorLoader(
					activity,
					StationsProvider.stationsUri,
					StationsProvider.stationProjection,
					null, null, "comp_name || \" - \" || station_name || \" (\" || station_country || \")\" ASC");
			break;

		case LOAD_DRIVERS:
			loader = new CursorLoader(
					activity,
					DriversProvider.CONTENT_URI,
					null, null, null, null);
			break;

		case LOAD_FUEL_TYPES:
			// The vehicle's fuel type code is appended to the URI, so the provider is asked only
			// for fuel types that fit this vehicle.
			Uri uri = Uri.withAppendedPath(FuelTypesProvider.fillupFuelTypesUri, String.valueOf(fillUp.vehicleFuelType));
			loader = new CursorLoader(
					activity,
					uri,
					new String[] {
							"ftype_id _id",
							"ftype_name name",
							"ftype_depth depth"
					},
					null, null, null
			);
			break;

		default:
			throw new IllegalArgumentException("Unhandled loader id !");
		}
		return loader;
	}

	public void bindCursor(Loader loader, Cursor data) {
		switch (loader.getId()) {
		case LOAD_STATIONS:
			// Columns 0, 1 and 2 of the station projection feed the adapter; the selection falls
			// back to whatever positionForId returns when the stored station id is not in the
			// list.
			IdNameSpinnerAdapter stationsAdapter = IdNameSpinnerAdapter.fromCursor(activity, data, 0, 1, 2, true, null);
			stationSpinner.setAdapter(stationsAdapter);
			stationSpinner.setSelection(stationsAdapter.positionForId(fillUp.stationId));
			break;
		case LOAD_DRIVERS:
			IdNameSpinnerAdapter driversAdapter = IdNameSpinnerAdapter.fromCursor(activity, data, 0, 1, 2, false, null);
			driverSpinner.setAdapter(driversAdapter);
			// For a new fill-up the stored driver id is not used, and the adapter's own selected
			// position is taken instead.
			driverSpinner.setSelection(fillUp.id > 0 ? driversAdapter.positionForId(fillUp.driverId) : driversAdapter.getSelectedPosition());
			break;
		case LOAD_FUEL_TYPES:
			IndentedSpinnerAdapter fuelTypeAdapter = IndentedSpinnerAdapter.fromCursor(activity, data, false);
            fuelTypeAdapter.setItemBinder(new TextItemBinder(this));
			fuelTypeSpinner.setAdapter(fuelTypeAdapter);
			fuelTypeSpinner.setSelection(fuelTypeAdapter.positionForId(fillUp.fuelTypeId));
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Nothing to do !
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch returns true, including the one that passes the item to the superclass, so
		// the item always counts as handled.
		int itemId = item.getItemId();
		if (itemId == R.id.actionDelete) {
				// Deletion happens only in FillUpDeleteConfirmListener after the user confirms.
				Dialogs.confirm(activity, StringIds.ConfirmDelFillUp,
						new FillUpDeleteConfirmListener(this)).show();
		} else if (itemId == R.id.actionHelp) {
			showInitialHelp();
		} else {
            super.onOptionsItemSelected(item);
		}
		return true;
	}

    @Override
    protected void save() {
        // Validate fill up, notify user and get out if not !
        if (!validateInput()) return;

        // Update database
        showProgress(true);
        ContentValues values = fillUp.toContentValues();
        long result = 0;
        try {
            // An id of 0 means the fill-up was never stored; insert returns the new row URI, and
            // its last path segment is parsed as the new id to tell success.
            if (fillUp.id == 0) {
                Uri uri = contentResolver.insert(FillUpsProvider.fillUpsUri, values);
                if (uri != null) result = IdParser.parseLong(uri.getLastPathSegment());
            } else {
                // For an update, result is the number of rows changed.
                result = contentResolver.update(
                        ContentUris.withAppendedId(FillUpsProvider.fillUpsUri, fillUp.id),
                        values, null, null);
            }
        } finally {
            // Runs even if the provider throws: result is then still 0, so the error toast shows
            // and the exception keeps propagating.
            showProgress(false);
            if (result > 0) {
                returnResult(null);
            } else {
                Toast.makeText(getActivity(), StringIds.WarnDatabaseError, Toast.LENGTH_LONG).show();
            }
        }

    }

    protected void setupListeners() {
		if (!fillUp.isInitial()) {
			// The type group, trip and odometer watchers are only attached for a non-initial
			// fill-up, since the initial layout does not provide those views.
			typeGroup.setOnCheckedChangeListener(new TypeChangeListener(this));
		}
		// rightSeekBar is set together with leftSeekBar in onCreateView, so testing one of them
		// covers both.
		if (leftSeekBar != null) {
			leftSeekBar.setOnSeekBarChangeListener(new LeftSeekListener(this));
			rightSeekBar.setOnSeekBarChangeListener(new RightSeekListener(this));
		}
		newStationButton.setOnClickListener(new NewStationClickListener(this));

		// The three price fields share this fragment as focus listener, so onFocusChange can
		// decide which linked field is derived from the other two.
		quantityEdit.getEditText().setOnFocusChangeListener(this);
		quantityEdit.getEditText().addTextChangedListener(new QuantityLinkWatcher(this));

		unitPriceEdit.getEditText().setOnFocusChangeListener(this);
		unitPriceEdit.getEditText().addTextChangedListener(new UnitPriceLinkWatcher(this));

		totalPriceEdit.getEditText().setOnFocusChangeListener(this);
		totalPriceEdit.getEditText().addTextChangedListener(new TotalPriceLinkWatcher(this));

		if (!fillUp.isInitial()) {
			tripEdit.getEditText().addTextChangedListener(new TripTextWatcher(this));
			odometerEdit.getEditText().addTextChangedListener(new OdometerTextWatcher(this));
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The old tag is read but not used; the new value replaces it.
		Integer tag = (Integer) view.getTag();
		// Tag tells which linked field gets computed: 0 quantity, 1 unit price, 2 total, -1 none
		int newTag = -1;
		if (hasFocus) {
			if (quantityEdit.isFocused()) {
				// Example with quantity focused: a unit price of 1.5 gives 2, so the total is
				// derived; with unit price 0 and total 30 it gives 1, so the unit price is
				// derived; with both zero it gives -1.
				newTag = unitPriceEdit.getFloatValue() > 0.0f ? 2 : (totalPriceEdit.getFloatValue() > 0.0f ? 1 : -1);
			} else if (unitPriceEdit.isFocused()) {
				newTag = quantityEdit.getFloatValue() > 0.0f ? 2 : (totalPriceEdit.getFloatValue() > 0.0f ? 0 : -1);
			} else if (totalPriceEdit.isFocused()) {
				newTag = quantityEdit.getFloatValue() > 0.0f ? 1 : (unitPriceEdit.getFloatValue() > 0.0f ? 0 : -1);
			}
		}
		// Losing focus always leaves -1, because newTag is only changed while hasFocus is true.
		view.setTag(newTag);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 is the value NewStationClickListener passes to openStationEditor.
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// New station added
				fillUp.stationId = data.getLongExtra("stationId", 0);
			} else {
				// When the station editor returns anything but OK, the spinner goes back to its
				// first entry.
				stationSpinner.setSelection(0);
			}
			break;
		}
	}

	protected void populateFields() {
		if (fillUp.id > 0) {
			// Editing an existing fill up
			quantityEdit.setText(unitFormatter.formatVolume(fillUp.getQuantity(), false));
			if (FuelType.fromCode((int) fillUp.vehicleFuelType).isElectric()) {
                // We have a rechargeable vehicle, we need to display the % of the battery
                float percentageByUnit = 100.0f / fillUp.vehicleFuelCapacity;
				if (fillUp.isPartial()) {
                    // Display the quantity of the fill-up
					leftSeekBar.setProgress((int) (percentageByUnit * fillUp.getRemainingQuantity()));
					leftPercentText.setText(String.valueOf(leftSeekBar.getProgress()) + "%");
					rightSeekBar.setProgress((int) (percentageByUnit * fillUp.getQuantity()) + leftSeekBar.getProgress());
					rightPercentText.setText(String.valueOf(rightSeekBar.getProgress()) + "%");
				} else {
					// For a full fill-up the level before filling is capacity minus quantity: with
					// capacity 50 and quantity 20, the left bar shows 60.
					leftSeekBar.setProgress((int) (percentageByUnit * (fillUp.vehicleFuelCapacity - fillUp.getQuantity())));
					leftPercentText.setText(String.valueOf(leftSeekBar.getProgress()) + "%");
				}
			}
			// Both price fields are filled only when a unit price was stored; a zero price leaves
			// them empty.
			if (fillUp.unitPrice > 0.0f) {
				unitPriceEdit.setText(unitFormatter.formatRate(fillUp.unitPrice, false));
				totalPriceEdit.setText(unitFormatter.formatCost(fillUp.getTotalPrice(), false));
			}
			noteEdit.setText(fillUp.note);

			if (!fillUp.isInitial()) {
                // Options available only with non-initial fill-ups :
                // fill-up type, trip computer data and distance
				switch(fillUp.type.getCode()) {
				case 1:
					typeGroup.check(R.id.typePartial);
					break;
				case 2:
					typeGroup.check(R.id.typeMissed);
					break;
				default:
					typeGroup.check(R.id.typeFull);
					break;
				}
				drivingStyleSpinner.setSelection(fillUp.drivingStyle);
				setToggles(roadsLayout, fillUp.roads);
				setToggles(extrasLayout, fillUp.extras);
				if (fillUp.boardEfficiency > 0.0f) boardEfficiencyEdit.setText(unitFormatter.formatConsumption(fillUp.boardEfficiency, false));
				if (fillUp.boardVolume > 0.0f) boardVolumeEdit.setText(unitFormatter.formatVolume(fillUp.boardVolume, false));
				if (fillUp.boardAvgSpeed > 0.0f) boardAvgSpeedEdit.setText(unitFormatter.formatDistance(fillUp.boardAvgSpeed, false));

				// A partial fill-up carries no distance, so trip and odometer stay empty for it.
				if (!fillUp.isPartial()) {
					tripEdit.setValue(fillUp.distance);
					odometerEdit.setValue(fillUp.displayOdometer > 0.0f ? fillUp.displayOdometer : null);
				}
				// The tag holds the odometer before this trip. Example: displayed odometer 12450
				// and distance 450 store 12000, which the trip and odometer watchers add to or
				// subtract from.
				odometerEdit.setTag(fillUp.displayOdometer > 0.0f ? fillUp.displayOdometer - fillUp.distance : 0.0f);
			} else {
				// For the initial fill-up the odometer reading is kept in the distance field, and
				// readViewsIntoModel reads it back the same way.
				odometerEdit.setValue(fillUp.distance);
			}
		} else {
			// Adding a new fill up
			if (rightSeekBar != null) {
				// Example: left bar 30, right bar 80 and capacity 60 give (80 - 30) * 60 / 100 =
				// 30.
				quantityEdit.setValue(
						(((rightSeekBar.getProgress()
								- leftSeekBar.getProgress())
								* fillUp.vehicleFuelCapacity) / 100.0f));
			}
			// A new fill-up defaults to the current time.
			fillUp.date = Calendar.getInstance().getTimeInMillis();

			// Display previous odometer as hint
			odometerEdit.getEditText().setHint(
					fillUp.displayOdometer > 0 ? String.valueOf((int) fillUp.displayOdometer) : null);
			// The previous odometer becomes the base that the trip and odometer watchers add to or
			// subtract from, or 0 when there is none.
			odometerEdit.setTag(fillUp.displayOdometer > 0.0f ? fillUp.displayOdometer : 0.0f);
		}
		// Display fill-up date
		dateInput.setTimeInMillis(fillUp.date);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onLoadFinished(Loader loader, Object data) {
		bindCursor(loader, (Cursor) data);
	}

	private void startLoader(int loaderId) {
		// An existing loader is restarted rather than reused, so a recreated view gets a fresh
		// query delivered to its new spinners.
		if ((Loader) loaderManager.getLoader(loaderId) == null) {
			loaderManager.initLoader(loaderId, null, this);
        } else {
			loaderManager.restartLoader(loaderId, null, this);
        }
	}

	final void updateFieldEnablement() {
		// Full enables everything; missed keeps trip and odometer but disables the trip computer
		// options; partial disables both groups. For full and missed the right charge bar is
		// pinned at 100 and locked, while for partial it stays free.
		if (fillUp.isFull()) {
			tripEdit.setEnabled(true);
			odometerEdit.setEnabled(true);
			// Enable trip computer options
			driverSpinner.setEnabled(true);
			drivingStyleSpinner.setEnabled(true);
			roadsLayout.setEnabled(true);
			extrasLayout.setEnabled(true);
			boardEfficiencyEdit.setEnabled(true);
			boardVolumeEdit.setEnabled(true);
			boardAvgSpeedEdit.setEnabled(true);
			efficiencyText.setEnabled(true);
			if (rightSeekBar != null) {
				// Setting progress here calls RightSeekListener.onProgressChanged, which rewrites
				// the quantity field.
				rightSeekBar.setProgress(100);
				rightSeekBar.setEnabled(false);
				rightPercentText.setEnabled(false);
			}
		} else {
			// Disable trip computer options
			drivingStyleSpinner.setEnabled(false);
			roadsLayout.setEnabled(false);
			extrasLayout.setEnabled(false);
			boardEfficiencyEdit.setEnabled(false);
			boardVolumeEdit.setEnabled(false);
			boardAvgSpeedEdit.setEnabled(false);
			efficiencyText.setEnabled(false);
			if (fillUp.isMissed()) {
				tripEdit.setEnabled(true);
				odometerEdit.setEnabled(true);
				if (rightSeekBar != null) {
					rightSeekBar.setProgress(100);
					rightSeekBar.setEnabled(false);
					rightPercentText.setEnabled(false);
				}
			} else {
				tripEdit.setEnabled(false);
				odometerEdit.setEnabled(false);
				if (rightSeekBar != null) {
					rightSeekBar.setEnabled(true);
					rightPercentText.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Child i of the layout shows bit i of the mask.
	 */
	private void setToggles(LinearLayout layout, int toggles) {
        // Set toggle status according to a toggle bit mask :
        // [00][01][10][11]
		int remaining = toggles;
		int i = layout.getChildCount() - 1;
        int mask;
        boolean on;
        do {
			mask = (int) Math.pow(2, i);
			// This is true exactly when remaining lies between mask and twice mask, so it tests
			// bit i once the higher bits are removed. Example: toggles 5 with three children
			// checks children 2 and 0 and leaves child 1 off.
			on = (remaining % mask) == (remaining - mask);
			((ToggleButton) layout.getChildAt(i)).setChecked(on);
			// Strips bit i so the next, lower position sees only the lower bits.
			remaining %= mask;
		} while (--i >= 0);
	}

	/**
	 * Inverse of setToggles: each checked child i adds 2 to the power i.
	 */
	private int getToggleBits(LinearLayout layout) {
        // Translate toggled states to a bit mask :
        // [00][01][10][11]
        int result = 0;
        int i = layout.getChildCount() - 1;
		do {
			if (((ToggleButton) layout.getChildAt(i)).isChecked()){
				// Example: children 0 and 2 checked give 1 + 4 = 5.
				result += Math.pow(2, i);
			}
		} while(--i >= 0);
		return result;
	}

	final FillUpType getSelectedFillUpType() {
		FillUpType result = null;
		// Positions follow the button order full, missed, partial, which differs from the stored
		// codes used in populateFields; any other position returns null.
		switch(typeGroup.getCheckedRadioButtonPos()) {
		case 0:
			result = FillUpType.FULL;
			break;
		case 1:
			result = FillUpType.MISSED;
			break;
		case 2:
			result = FillUpType.PARTIAL;
			break;
		}
		return result;
	}

	private void readViewsIntoModel() {
		fillUp.date = dateInput.getTimeInMillis();

		// Refer quantity to fill up if there is one
		if (leftSeekBar != null)
			fillUp.setRemainingQuantity((leftSeekBar.getProgress()
                    * fillUp.vehicleFuelCapacity) / 100);

		fillUp.setQuantity(quantityEdit.getFloatValue());
		fillUp.unitPrice = unitPriceEdit.getFloatValue();
		fillUp.stationId = stationSpinner.getSelectedItemId();
		fillUp.driverId = driverSpinner.getSelectedItemId();
		fillUp.fuelTypeId = fuelTypeSpinner.getSelectedItemId();

		if (!fillUp.isInitial()) {
			// Update current fill up fields
			fillUp.type = getSelectedFillUpType();
			fillUp.distance = tripEdit.getFloatValue();
			// The spinner position is stored as the driving style, matching the index used in
			// populateFields.
			fillUp.drivingStyle = drivingStyleSpinner.getSelectedItemPosition();
			fillUp.roads = getToggleBits(roadsLayout);
			fillUp.extras = getToggleBits(extrasLayout);
			fillUp.boardAvgSpeed = boardAvgSpeedEdit.getFloatValue();
			fillUp.boardVolume = boardVolumeEdit.getFloatValue();
			fillUp.boardEfficiency = boardEfficiencyEdit.getFloatValue();
		} else {
			fillUp.type = FillUpType.INITIAL;
			// An empty odometer gives -1, which the distance check in validateInput then rejects.
			fillUp.distance = odometerEdit.hasText() ? odometerEdit.getFloatValue() : -1.0f;
		}
	}

	private boolean validateInput() {
		// Validation works on the model, so the views are copied into it first and the model keeps
		// those values even when validation fails.
		readViewsIntoModel();

		// Initial fill up must not be later than the following fill up
        if (fillUp.isInitial()) {
            // Finds the earliest fill-up of the vehicle dated after its stored initial date, to
            // make sure the initial fill-up does not move past it.
            Cursor cursor = getActivity().getContentResolver().query(
                    FillUpsProvider.fillUpsUri,
                    new String[]{"fill_date"},
                    "fill_vehicle_id=" + fillUp.vehicleId + " AND fill_date>" + fillUp.initialFillupDate,
                    null,
                    "fill_date ASC LIMIT 1");
            if (cursor.moveToNext()) {
                // The initial fill-up may share the next fill-up's timestamp; only a strictly
                // later date is rejected.
                if (fillUp.date > cursor.getLong(0)) {
                    showError(dateInput, String.format(
                            getString(StringIds.WarnInvalidInitialFillUpDate, unitFormatter.formatDateTime(cursor.getLong(0), true)),
                            fillUp.vehicleFuelCapacity)
                    );
                    cursor.close();
                    return false;
                }
            }
            cursor.close();
        } else {
            // All other fill ups have to be later than the vehicle initial fill up datetime
            if ((fillUp.date <= fillUp.initialFillupDate)) {
                showError(dateInput, String.format(
                        getString(StringIds.WarnInvalidFillUpDate, unitFormatter.formatDateTime(fillUp.date, true)),
                        fillUp.vehicleFuelCapacity)
                );
                return false;
            }
        }

		// Validate distance field (only for non partial fillups)
		if (!fillUp.isPartial()) {
			// Initial fill-up accepts a zero distance, other fill-ups need a positive one
			boolean invalidDistance = fillUp.isInitial()
					? !(fillUp.distance >= 0.0f)
					: !(fillUp.distance > 0.0f);
			// Written as negated comparisons so that a NaN distance also counts as invalid.
			if (invalidDistance) {
				showError((fillUp.isInitial() ? odometerEdit : tripEdit).getEditText(), getString(StringIds.WarnInvalidFillUpDistance));
				return false;
			}
		}

		// Validate quantity field
		if ((fillUp.isFull() || fillUp.isPartial())
			&& fillUp.quantity == 0.0f) {
			// Quantity should not be zero on partial and full fill up
			showError(quantityEdit.getEditText(), String.format(getString(
					StringIds.WarnInvalidVolume), fillUp.vehicleFuelCapacity));
			return false;
		}
		// The negated form also rejects a NaN quantity; a quantity equal to the capacity is still
		// accepted.
		if (!(fillUp.quantity <= fillUp.vehicleFuelCapacity)) {
			showError(quantityEdit.getEditText(), String.format(getString(
					StringIds.WarnInvalidVolume), fillUp.vehicleFuelCapacity));
			return false;
		}
		return true;
	}

	private void showInitialHelp() {
		// Display a dialog first time fill up is created
		if (fillUp.isInitial() && fillUp.id == 0) {
			HelpDialogFragment dialog = HelpDialogFragment.createWithText(
					StringIds.InitialFillUp, StringIds.HelpInitialFillUp);
			dialog.show(getFragmentManager(), "HelpDialog");
		}
	}

}
