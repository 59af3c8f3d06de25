/*
 * Forwards every click on the view it is attached to to the shortcut configure activity's
 * saveConfiguration, holding a reference to that activity.
 */
package unnamed;

import android.view.View;

import com.elvedex.android.monicar.core.appwidget.ShortcutAppWidgetConfigure;

public class ShortcutConfigureClickListener implements View.OnClickListener {

    final ShortcutAppWidgetConfigure configure;

    public ShortcutConfigureClickListener(ShortcutAppWidgetConfigure configure) {
        this.configure = configure;
    }

    @Override
    public void onClick(View v) {
        configure.saveConfiguration();
    }
}
