package com.elvedex.android.monicar.core.app;

import android.os.Bundle;

import unnamed.FormActivity;
import unnamed.StationEditorFragment;

/**
 * Form activity that hosts StationEditorFragment for the "stationId" extra (none: a new station).
 * The fragment's result, with the saved "stationId", is returned to the caller.
 */
public class StationEditor extends FormActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFormFragment(StationEditorFragment.newInstance(0, getIntent().getLongExtra("stationId", 0)));
    }
}
