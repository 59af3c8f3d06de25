/*
 * Opens the station editor for the fragment's activity; the 1 passed matches the request code
 * handled in onActivityResult.
 */
package unnamed;

import android.view.View;

class NewStationClickListener implements View.OnClickListener {
    final FillUpEditorFragment fragment;

    NewStationClickListener(FillUpEditorFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigator.openStationEditor(fragment.activity, 0, 1);
    }
}
