/*
 * Positive-button handler for LiteEditionGate's upgrade dialog; a click opens the store page in
 * the given activity. The gate reference is only stored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

class GotItListener implements DialogInterface.OnClickListener
{
	final LiteEditionGate gate;	
	final Activity activity;

	GotItListener(LiteEditionGate gate, Activity activity)
	{
		this.gate = gate;
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
		AboutDialogs.openStorePage(activity, "com.elvedex.android.monicar");
	}
}
