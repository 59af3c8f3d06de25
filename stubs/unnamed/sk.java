// Replaces the date picker builder of the date/time picker library (obfuscated as sk), which is
// not served: it shows the rp date dialog (the style is not used) and hands the date on.
package unnamed;

import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class sk implements rp.OnDateSetListener {

    /** Receives the picked date; the month is zero-based. */
    public interface DatePickerDialogHandler {
        void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
    }

    private FragmentManager fragmentManager;
    private DatePickerDialogHandler handler;
    private final Calendar calendar = Calendar.getInstance();

    public sk a(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public sk a(int styleResId) {
        return this;
    }

    public sk a(DatePickerDialogHandler handler) {
        this.handler = handler;
        return this;
    }

    public sk d(int year) {
        calendar.set(Calendar.YEAR, year);
        return this;
    }

    public sk b(int month) {
        calendar.set(Calendar.MONTH, month);
        return this;
    }

    public sk c(int day) {
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return this;
    }

    public void a() {
        rp.a(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).a(fragmentManager, "date_picker_dialog");
    }

    @Override
    public void onDateSet(rp dialog, int year, int monthOfYear, int dayOfMonth) {
        if (handler != null) handler.onDialogDateSet(0, year, monthOfYear, dayOfMonth);
    }
}
