/*
 * Shows the export form and starts an export. onCreateView finds the format spinner, vehicle
 * spinner and two toggles, and fills the vehicle list from the vehicles provider. The start button
 * goes through ExportClickListener to startExport, which asks for a target file. The chosen file
 * is passed to ExportOptionsListener, which reads the format spinner and toggles straight from
 * this fragment's package-private fields.
 */
package unnamed;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import java.util.Calendar;

public class ExportFragment extends Fragment
{
	/**
	 * Package-private so ExportOptionsListener can read the chosen format and toggle states.
	 */
	Spinner formatSpinner;
	ToggleButton fillUpsToggle, expensesToggle;
	private Spinner vehicleSpinner;
	
	public ExportFragment()
	{
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(Layouts.export_fragment, container, false);

		formatSpinner = (Spinner) view.findViewById(ViewIdResources.ieFileFormat);
		vehicleSpinner = (Spinner) view.findViewById(ViewIdResources.vehicle);
		// This needs getActivity(), so it relies on the fragment already being attached when its
		// view is created.
		populateVehicles();
				
		((Button) view.findViewById(ViewIdResources.startBtn)).setOnClickListener(new ExportClickListener(this));
		
		fillUpsToggle = (ToggleButton) view.findViewById(ViewIdResources.ExportFillUpList);
		expensesToggle = (ToggleButton) view.findViewById(ViewIdResources.exportExpenses);
		
		
		return view;
	}

	
	final void startExport()
	{
		FilePickerDialog exportFile = new FilePickerDialog(getActivity(), 
														1, 
														new ExportOptionsListener(this));

		// The suggested name ends in an eight-digit year-month-day stamp and ".csv", and the
		// picker only offers csv files.
		String ft = DateFormat.format("yyyyMMdd", Calendar.getInstance()) + ".csv";

	
		exportFile.setDefaultFileName("monicar_export-" + ft);
		exportFile.setExtensions(new String[]{"csv"});
		exportFile.show();
	}
	
	private void populateVehicles()
	{
		Cursor c = getActivity().getContentResolver()
							.query(VehiclesProvider.vehiclesUri, 
											new String[]{	"vehi_id", 
															"vehi_short_name" }, 
											null, 
											null, 
											"vehi_short_name");
		
		// With no vehicles, the spinner is disabled and has no adapter, and the cursor is closed
		// here. Otherwise the cursor goes to the adapter, which uses column 0 as id and column 1
		// as name and adds an "export all" entry.
		if (c.getCount() > 0)
		{
			IdNameSpinnerAdapter vAdapter = IdNameSpinnerAdapter.fromCursor(getActivity(), c, 
					0,1,-1, 
					false, getString(StringIds.ExportAll));
			vehicleSpinner.setAdapter(vAdapter);
		}
		else
		{
			vehicleSpinner.setEnabled(false);
			c.close();
		}
	}
}
