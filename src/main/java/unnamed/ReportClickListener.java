/*
 * Starts the held ReportActivity's export through its static startExport whenever the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.elvedex.android.monicar.core.app.ReportActivity;

public class ReportClickListener implements View.OnClickListener
{
	final ReportActivity activity;
	
	public ReportClickListener(ReportActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		ReportActivity.startExport(this.activity);
	}
}
