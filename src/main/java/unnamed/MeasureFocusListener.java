package unnamed;

import android.view.View;

import cw.MeasureEditText;

/**
 * Selects the whole value of a MeasureEditText when its input gains focus, so that typing
 * replaces it.
 */
public class MeasureFocusListener implements View.OnFocusChangeListener {

    private final MeasureEditText measureEditText;

    public MeasureFocusListener(MeasureEditText measureEditText) {
        this.measureEditText = measureEditText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            measureEditText.getEditText().selectAll();
    }
}
