/*
 * Dialog button listener that opens the app's store page through AboutDialogs, with the shortcut
 * configure activity as context, and then closes that activity. Which button was pressed is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvedex.android.monicar.core.appwidget.ShortcutAppWidgetConfigure;

public class ShortcutMarketDialogClickListener implements DialogInterface.OnClickListener {

    final ShortcutAppWidgetConfigure configure;

    public ShortcutMarketDialogClickListener(ShortcutAppWidgetConfigure configure) {
        this.configure = configure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AboutDialogs.openStorePage(configure, "com.elvedex.android.monicar");
        configure.finish();
    }
}
