/*
 * Dialog button listener that opens the app's store page through AboutDialogs, with the configure
 * activity as context, and then closes that activity. Which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvedex.android.monicar.core.appwidget.ActionBarAppWidgetConfigure;

public class MarketDialogClickListener implements DialogInterface.OnClickListener {

    final ActionBarAppWidgetConfigure configure;

    public MarketDialogClickListener(ActionBarAppWidgetConfigure configure) {
        this.configure = configure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AboutDialogs.openStorePage(configure, "com.elvedex.android.monicar");
        configure.finish();
    }
}
