/*
 * Click handler for quality options in QualityBottomDialog. Each instance holds a which index that
 * fixes the level it passes to setQuality.
 */
package app.ui3;

import android.view.View;

import app.util.CommonUtilsKt;

public final class OptionClickListener implements View.OnClickListener {
    public final int which;
    public final QualityBottomDialog dialog;

    public OptionClickListener(QualityBottomDialog qualityBottomDialog, int i) {
        this.which = i;
        this.dialog = qualityBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        QualityBottomDialog dialog = this.dialog;
        // Maps which to level by adding one: 0 gives 1, 1 gives 2 and 2 gives 3. For example,
        // which 2 calls setQuality(3).
        switch (i) {
            case 0:
                int i2 = QualityBottomDialog.NO_QUALITY;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                dialog.setQuality(1);
                return;
            case 1:
                int i3 = QualityBottomDialog.NO_QUALITY;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                dialog.setQuality(2);
                return;
            case 2:
                int i4 = QualityBottomDialog.NO_QUALITY;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                dialog.setQuality(3);
                return;
            // Any other which, including negatives or values above 3, sets level 4.
            default:
                int i5 = QualityBottomDialog.NO_QUALITY;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                dialog.setQuality(4);
                return;
        }
    }
}
