// Replaces the time picker builder of the date/time picker library (obfuscated as ut), which is
// not served: it shows the tj time dialog (the style is not used) and hands the time on.
package unnamed;

import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class ut implements tj.OnTimeSetListener {

    /** Receives the picked time of day. */
    public interface TimePickerDialogHandler {
        void onDialogTimeSet(int reference, int hourOfDay, int minute);
    }

    private FragmentManager fragmentManager;
    private TimePickerDialogHandler handler;

    public ut a(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public ut a(int styleResId) {
        return this;
    }

    public ut a(TimePickerDialogHandler handler) {
        this.handler = handler;
        return this;
    }

    public void a() {
        Calendar now = Calendar.getInstance();
        tj.a(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true)
                .a(fragmentManager, "time_picker_dialog");
    }

    @Override
    public void onTimeSet(tj dialog, int hourOfDay, int minute) {
        if (handler != null) handler.onDialogTimeSet(0, hourOfDay, minute);
    }
}
