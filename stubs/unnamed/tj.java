// Replaces the radial time picker dialog of the date/time picker library (obfuscated as tj),
// which is not served: a support DialogFragment showing the framework TimePickerDialog.
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.TimePicker;

public class tj extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /** Receives the picked time of day. */
    public interface OnTimeSetListener {
        void onTimeSet(tj dialog, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;
    private int hour;
    private int minute;
    private boolean is24Hour;

    public static tj a(OnTimeSetListener listener, int hour, int minute, boolean is24Hour) {
        tj dialog = new tj();
        dialog.listener = listener;
        dialog.hour = hour;
        dialog.minute = minute;
        dialog.is24Hour = is24Hour;
        return dialog;
    }

    public void a(OnTimeSetListener listener) {
        this.listener = listener;
    }

    public void a(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), this, hour, minute, is24Hour);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (listener != null) listener.onTimeSet(this, hourOfDay, minute);
    }
}
