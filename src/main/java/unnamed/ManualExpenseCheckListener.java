/*
 * Turns the expense editor's previous-expense mode off, passing the manual check state, whenever
 * the manual check box changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class ManualExpenseCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ExpenseEditorFragment fragment;



    public ManualExpenseCheckListener(ExpenseEditorFragment parent){
        this.fragment = parent;
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Logger.log("[MANUAL] ON CHECKED CHANGED ! " + isChecked);

        // A non-null tag is a one-shot marker: the change is consumed and the tag cleared, so code
        // can set the tag before changing the check state to skip this handling.
        if (buttonView.getTag() != null){
            buttonView.setTag(null);
            return;
        }

        ExpenseEditorFragment.setPrevExpenseMode(fragment, false, isChecked);

    }

}
