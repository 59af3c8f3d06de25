/*
 * Rebuilds ExpenseEditorFragment$Expense objects from a Parcel by passing it to that type's Parcel
 * constructor, and allocates typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvedex.android.monicar.core.app.ExpenseEditorFragment$Expense;

public final class ExpenseParcelCreator implements Parcelable.Creator<ExpenseEditorFragment$Expense> {

    @Override
    public ExpenseEditorFragment$Expense createFromParcel(Parcel source) {

        return new ExpenseEditorFragment$Expense(source);

    }


    @Override
    public ExpenseEditorFragment$Expense[] newArray(int size) {

        // Entries of the new array start null.
        return new ExpenseEditorFragment$Expense[size];

    }

}
