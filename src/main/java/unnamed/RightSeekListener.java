/*
 * Drives the charge-level bar of an electric fill-up. It keeps the bar from going below the
 * remaining-charge bar and sets the quantity field to the capacity share between them. Releasing
 * it at 100 selects the full type.
 */
package unnamed;

import android.widget.SeekBar;

class RightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FillUpEditorFragment fragment;
    int startProgress = 0;

    RightSeekListener(FillUpEditorFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() < startProgress) {
            seekBar.setProgress(startProgress);
        }
        // Checking full fires TypeChangeListener, which updates the model type and the field
        // enablement.
        if (seekBar.getProgress() == 100
                && fragment.typeGroup.isEnabled()) {
            fragment.typeGroup.check(R.id.typeFull);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startProgress = fragment.leftSeekBar.getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Display percentage
        if (progress < startProgress) progress = startProgress;
        fragment.rightPercentText.setText(String.valueOf(progress) + "%");
        // Refer percentage difference to current vehicle capacity
        fragment.quantityEdit.setValue(
                fragment.fillUp.vehicleFuelCapacity
                        * (progress - startProgress) / 100f);
    }
}
