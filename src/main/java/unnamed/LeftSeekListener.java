/*
 * Drives the remaining-charge bar of an electric fill-up. While it is dragged, its value is kept
 * no higher than the charge-level bar's value captured when the touch began. The quantity field is
 * set to the capacity share between the two bars.
 */
package unnamed;

import android.widget.SeekBar;

class LeftSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FillUpEditorFragment fragment;
    int startProgress;

    LeftSeekListener(FillUpEditorFragment aFragment) {
        fragment = aFragment;
        startProgress = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() > startProgress)
            seekBar.setProgress(startProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The cap is the charge-level bar's value at touch start, not the left bar's own earlier
        // value.
        startProgress = fragment.rightSeekBar.getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Display percentage
        if (progress > startProgress) progress = startProgress;
        fragment.leftPercentText.setText(String.valueOf(progress) + "%");
        // Refer percentage difference to current vehicle capacity
        fragment.quantityEdit.setValue(
                fragment.fillUp.vehicleFuelCapacity
                        * (startProgress - progress) / 100f);
    }
}
