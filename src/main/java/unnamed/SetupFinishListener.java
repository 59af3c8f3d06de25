/*
 * Dialog listener that finishes the setup activity when the positive button is pressed; any other
 * button does nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvedex.android.monicar.core.app.AppSetup;

public class SetupFinishListener implements DialogInterface.OnClickListener {

    final AppSetup setup;

    public SetupFinishListener(AppSetup activity) {
        setup = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            setup.finish();
    }
}
