/*
 * Turns seek-bar progress into the crop view's stroke width, with a floor of 10; both kind values
 * run the same code.
 */
package app.share;

import android.widget.SeekBar;

import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;

public final class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final SnapDocActivity activity;

    public StrokeWidthSeekListener(SnapDocActivity snapDocActivity, int i) {
        this.kind = i;
        this.activity = snapDocActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.kind) {
            case 0:
                // Values below 10 snap the bar back to 10 and use width 10: progress 4 gives width
                // 10.0, progress 25 gives width 25. The setProgress call reports the change back
                // through this listener with 10, which then takes the plain path.
                if (i < 10) {
                    if (seekBar != null) {
                        seekBar.setProgress(10);
                    }
                    this.activity.getBinding().cropImageView.setWidthStroke(10.0f);
                    return;
                }
                // Progress is widened from int to float unchanged.
                this.activity.getBinding().cropImageView.setWidthStroke(i);
                return;
            default:
                if (i < 10) {
                    if (seekBar != null) {
                        seekBar.setProgress(10);
                    }
                    this.activity.getBinding().cropImageView.setWidthStroke(10.0f);
                    return;
                }
                this.activity.getBinding().cropImageView.setWidthStroke(i);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
