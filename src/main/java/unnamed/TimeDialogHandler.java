package unnamed;

import cw.DateTimeInput;

/**
 * Hands the time picked through the time picker builder to its DateTimeInput.
 */
public class TimeDialogHandler implements ut.TimePickerDialogHandler {
    final DateTimeInput input;

    public TimeDialogHandler(DateTimeInput input) {
        this.input = input;
    }

    @Override
    public void onDialogTimeSet(int reference, int hourOfDay, int minute) {
        input.setTimeOfDayAndNotify(hourOfDay, minute);
    }
}
