/*
 * Applies the stroke bar's progress to the signature view each time it changes, including changes
 * made from code, since fromUser is ignored; the touch start and stop callbacks do nothing.
 */
package seekbar;

import android.widget.SeekBar;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureView;

/** The signature screen's stroke-width bar: the width in pixels follows the bar (at least 1). */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SignatureActivity activity;

    public SeekBarListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // If the activity has no signature view yet, the change is dropped, and this listener does
        // not apply it later.
        SignatureView signatureView = this.activity.signatureView;
        if (signatureView != null) {
            // Progress 0 would make a zero-width stroke, so max raises it to 1; progress 7 stays
            // 7.
            signatureView.setStrokeWidth(Math.max(1, progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
