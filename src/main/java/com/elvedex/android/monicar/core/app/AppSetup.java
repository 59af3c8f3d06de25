package com.elvedex.android.monicar.core.app;

import android.os.Bundle;

import com.elvedex.android.monicarlite.R;

import unnamed.Dialogs;
import unnamed.DriverEditFragment;
import unnamed.FormActivity;
import unnamed.SetupFinishListener;

/**
 * First-run setup: the form of the default driver and the units (DriverEditFragment). Saving it
 * marks the app set up and brings the home screen up; leaving it unsaved asks first, and the setup
 * comes back at the next start.
 */
public class AppSetup extends FormActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFormFragment(new DriverEditFragment());
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    @Override
    public void onCancel(int fragmentId) {
        confirmLeave();
    }

    private void confirmLeave() {
        Dialogs.confirm(this, R.string.SetupLeaveConfirm, new SetupFinishListener(this)).show();
    }
}
