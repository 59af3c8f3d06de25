/*
 * Reacts to a change of fill-up type by storing the new type in the model, then enabling or
 * disabling the form fields to match it.
 */
package unnamed;

import android.widget.RadioGroup;

class TypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FillUpEditorFragment fragment;

    TypeChangeListener(FillUpEditorFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group,
                                 int checkedId) {
        // The type is stored before updateFieldEnablement runs, because that method reads it from
        // the model.
        fragment.fillUp.type = fragment.getSelectedFillUpType();
        fragment.updateFieldEnablement();
    }

}
