package unnamed;

import cw.DateTimeInput;

/**
 * Hands the time picked in the simple time dialog to its DateTimeInput.
 */
public class TimeSetListener implements tj.OnTimeSetListener {
    final DateTimeInput input;

    public TimeSetListener(DateTimeInput input) {
        this.input = input;
    }

    @Override
    public void onTimeSet(tj dialog, int hourOfDay, int minute) {
        input.setTimeOfDayAndNotify(hourOfDay, minute);
    }
}
