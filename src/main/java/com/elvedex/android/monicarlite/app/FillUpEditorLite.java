package com.elvedex.android.monicarlite.app;

import unnamed.VehicleDetailActivity;

/**
 * The fill-up editor as the lite edition's navigator opens it.
 */
public class FillUpEditorLite extends VehicleDetailActivity {
}
