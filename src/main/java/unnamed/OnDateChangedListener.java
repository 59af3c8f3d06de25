package unnamed;

import cw.DateTimeInput;

/**
 * Told when the user picked a new date or time in a DateTimeInput.
 */
public interface OnDateChangedListener {
    void onDateChanged(DateTimeInput input);
}
