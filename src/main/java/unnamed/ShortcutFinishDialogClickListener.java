/*
 * Dialog button listener that closes the shortcut widget configure activity; the click calls
 * finish() whatever dialog or button index it gets.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvedex.android.monicar.core.appwidget.ShortcutAppWidgetConfigure;

public class ShortcutFinishDialogClickListener implements DialogInterface.OnClickListener {

    final ShortcutAppWidgetConfigure configure;

    public ShortcutFinishDialogClickListener(ShortcutAppWidgetConfigure configure) {
        this.configure = configure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        configure.finish();
    }
}
