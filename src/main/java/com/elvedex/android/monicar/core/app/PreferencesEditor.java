/*
 * Hosts the preference settings screen. When the user leaves it by back or by any menu item, it
 * rebuilds the value formatter and relaunches the package's launch activity.
 */
package com.elvedex.android.monicar.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.DrawableIds2;
import unnamed.PreferenceSettingsFragment;
import unnamed.StringIds;
import unnamed.ValueFormatter;
import unnamed.VehicleHelper;

public class PreferencesEditor extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VehicleHelper.setupActionBar(this, getString(StringIds.PreferencesTitle), null)
                .setSubtitle(StringIds.PreferencesSubTitle);

        // The fragment replaces whatever is in the content area, so no layout is inflated.
        getFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new PreferenceSettingsFragment())
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(StringIds.Validate);
        MenuItem acceptItem = menu.getItem(0);
        acceptItem.setIcon(DrawableIds2.ic_action_accept);
        acceptItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item, home included, restarts the app.
        restartApp();
        return false;
    }

    @Override
    public void onBackPressed() {
        restartApp();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing on stop keeps the editor off the back stack once another activity, such as the
        // relaunched one, covers it.
        finish();
    }

    private void restartApp() {
        // The formatter is rebuilt from the application context before the relaunch.
        ValueFormatter.reinstantiate(getApplicationContext());
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing launch activity in the
        // task, this editor among them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
