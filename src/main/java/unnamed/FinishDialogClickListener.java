/*
 * Dialog button listener that closes the widget configure activity; the click calls finish()
 * whatever dialog or button index it gets.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvedex.android.monicar.core.appwidget.ActionBarAppWidgetConfigure;

public class FinishDialogClickListener implements DialogInterface.OnClickListener {

    final ActionBarAppWidgetConfigure configure;

    public FinishDialogClickListener(ActionBarAppWidgetConfigure configure) {
        this.configure = configure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        configure.finish();
    }
}
