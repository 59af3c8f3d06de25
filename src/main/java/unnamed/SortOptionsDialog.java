/*
 * Shows a dialog for choosing sort options: a spinner of column labels taken from a string-array
 * resource, and two check boxes for the direction. newInstance sets the listener, options and
 * columns before the dialog is shown. onCreateDialog reads options, so options must be set by
 * then. On Apply, the chosen position and direction are written into the SortSpec, which is then
 * passed to the listener. When the system recreates the dialog, options and columns come from the
 * saved bundle and the activity becomes the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

public class SortOptionsDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public static SortOptionsDialog newInstance(SortSpec options, int columnsResId, SortOptionsListener listener) {
		SortOptionsDialog dlg = new SortOptionsDialog();
		dlg.setListener(listener);
		dlg.setOptions(options);
		dlg.setColumnsResId(columnsResId);
		return dlg;
	}
	private SortOptionsListener listener;
	private SortSpec options;
	/**
	 * Resource id of a string array whose entries label the sortable columns; a spinner position
	 * is the value kept in SortSpec.column.
	 */
	private int columnsResId;

	private Spinner sortColumnSpinner;

	CheckBox ascendingBox;

	CheckBox descendingBox;

	/**
	 * A dialog the system recreates, after a rotation for instance, gets its options and columns
	 * back from the saved state and reports to its activity, the listener both lists pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			options = (SortSpec) savedInstanceState.getSerializable("options");
			columnsResId = savedInstanceState.getInt("columnsResId");
			listener = (SortOptionsListener) getActivity();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("options", options);
		outState.putInt("columnsResId", columnsResId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context _c = new ContextThemeWrapper(getActivity(), StyleIds.Dialog);
		LayoutInflater inflater = LayoutInflater.from(_c);

		View content = inflater.inflate(Layouts.sort_options_dialog_fragment, null, false);
		sortColumnSpinner = (Spinner) content.findViewById(ViewIdResources.sortColumn);
		ascendingBox = (CheckBox) content.findViewById(ViewIdResources.ascending);
		descendingBox = (CheckBox) content.findViewById(ViewIdResources.descending);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(_c, columnsResId, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortColumnSpinner.setAdapter(adapter);

		// The column is stored as a position in the columns array, the same position onClick reads
		// back from the spinner.
		sortColumnSpinner.setSelection(options.column);

		// The boxes get their state before their listeners are attached, so this initial setup
		// triggers no toggling.
		ascendingBox.setChecked(options.ascending);
		descendingBox.setChecked(!options.ascending);
		ascendingBox.setOnCheckedChangeListener(new AscendingToggleListener(this));
		descendingBox.setOnCheckedChangeListener(new DescendingToggleListener(this));

		AlertDialog.Builder builder = new AlertDialog.Builder(_c);

		// Cancel has no listener, so it only dismisses and leaves options untouched; Apply calls
		// onClick below.
		return builder.setView(content)
				.setIcon(DrawableIds2.ic_action_sort_by)
				.setTitle(StringIds.SortOptionsTitle)
				.setPositiveButton(StringIds.Apply, this)
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Changes the stored SortSpec in place; after a recreation this is the copy restored from
		// the bundle, not the caller's object.
		options.column = sortColumnSpinner.getSelectedItemPosition();
		options.ascending = ascendingBox.isChecked();
		// With no listener, the new values stay only in options.
		if (listener != null)
			listener.onSortModelChanged(options);
	}

	public void setColumnsResId(int columnsResId) {
		this.columnsResId = columnsResId;
	}

	public void setListener(SortOptionsListener listener) {
		this.listener = listener;
	}

	public void setOptions(SortSpec options) {
		this.options = options;
	}

}
