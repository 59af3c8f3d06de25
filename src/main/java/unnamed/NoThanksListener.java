/*
 * Negative-button handler for LiteEditionGate's upgrade dialog; a click adds nothing beyond the
 * dialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;

class NoThanksListener implements DialogInterface.OnClickListener
{
	final LiteEditionGate gate;

	NoThanksListener(LiteEditionGate gate)
	{
		this.gate = gate;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
	}
}
