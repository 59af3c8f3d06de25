package unnamed;

import cw.DateTimeInput;

/**
 * Hands the date picked in the simple date dialog to its DateTimeInput.
 */
public class DateSetListener implements rp.OnDateSetListener {
    final DateTimeInput input;

    public DateSetListener(DateTimeInput input) {
        this.input = input;
    }

    @Override
    public void onDateSet(rp dialog, int year, int monthOfYear, int dayOfMonth) {
        DateTimeInput.dispatchDateSet(input, year, monthOfYear, dayOfMonth);
    }
}
