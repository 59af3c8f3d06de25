/*
 * Reacts to the previous-expense check box: checking it turns previous-expense mode on only when a
 * previous expense is selected, otherwise it warns and unchecks; unchecking turns the mode off.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment;

public class PreviousExpenseCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ExpenseEditorFragment fragment;



    public PreviousExpenseCheckListener(ExpenseEditorFragment parent){
        this.fragment = parent;
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Logger.log("[AUTO] ON CHECKED CHANGED ! " + isChecked);

        // As in the manual listener, a set tag skips one change and is cleared.
        if (buttonView.getTag() != null){
            buttonView.setTag(null);
            return;
        }

        if (isChecked){

            // An id of 0 or less means no previous record is selected; the message depends on
            // whether the type spinner is still at position 0.
            if (ExpenseEditorFragment.getPrevExpenseSpinner(fragment).getSelectedItemId() <= 0){

                Toast.makeText(
                                fragment.getActivity(),
                                (ExpenseEditorFragment.getExpenseTypeSpinner(fragment).getSelectedItemPosition() == 0
                                        ? StringIds.WarnPreviousExpenseNoTypeSelected
                                        : StringIds.WarnPreviousExpenseNoRecordsForThisType),
                                Toast.LENGTH_LONG)
                               .show();

                // Unchecking fires this listener again with isChecked false and no tag, which runs
                // the mode-off branch below.
                ExpenseEditorFragment.getPrevExpenseCheck(fragment).setChecked(false);

            }
            else {
                ExpenseEditorFragment.setPrevExpenseMode(fragment, true, false);
            }

        }
        else {

            ExpenseEditorFragment.setPrevExpenseMode(fragment, false, false);

        }

    }

}
