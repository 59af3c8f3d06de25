// Replaces the calendar date picker dialog of the date/time picker library (obfuscated as rp),
// which is not served: a support DialogFragment showing the framework DatePickerDialog.
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

public class rp extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /** Receives the picked date; the month is zero-based. */
    public interface OnDateSetListener {
        void onDateSet(rp dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;

    public static rp a(OnDateSetListener listener, int year, int month, int day) {
        rp dialog = new rp();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    public void a(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void a(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (listener != null) listener.onDateSet(this, year, month, dayOfMonth);
    }
}
