/*
 * Forwards every click on the view it is attached to to the configure activity's
 * saveConfiguration, holding a reference to that activity.
 */
package unnamed;

import android.view.View;

import com.elvedex.android.monicar.core.appwidget.ActionBarAppWidgetConfigure;

public class ConfigureClickListener implements View.OnClickListener {

    final ActionBarAppWidgetConfigure configure;

    public ConfigureClickListener(ActionBarAppWidgetConfigure configure) {
        this.configure = configure;
    }

    @Override
    public void onClick(View v) {
        configure.saveConfiguration();
    }
}
