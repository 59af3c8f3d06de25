package unnamed;

import cw.DateTimeInput;

/**
 * Hands the date picked through the date picker builder to its DateTimeInput.
 */
public class DateDialogHandler implements sk.DatePickerDialogHandler {
    final DateTimeInput input;

    public DateDialogHandler(DateTimeInput input) {
        this.input = input;
    }

    @Override
    public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
        DateTimeInput.dispatchDateSet(input, year, monthOfYear, dayOfMonth);
    }
}
