/*
 * Forwards a click on the start button to the fragment's startExport, which opens the file picker.
 */
package unnamed;

import android.view.View;

class ExportClickListener implements View.OnClickListener
{
	final ExportFragment fragment;
	
	ExportClickListener(ExportFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view)
	{
		fragment.startExport();
	}
}
