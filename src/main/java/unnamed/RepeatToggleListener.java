/*
 * Switches ReminderEditorFragment between its repeat fieldset (switch on) and one-shot fieldset
 * (switch off) through the fragment's static visibility bridge.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

// repeat OnCheckedChangeListener
class RepeatToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ReminderEditorFragment owner;

    RepeatToggleListener(ReminderEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        ReminderEditorFragment.updateRepeatVisibility(owner, isChecked ? View.VISIBLE : View.GONE);
    }
}
