/*
 * Click handler for the two check boxes in the search-options popup. It reads the box's new
 * checked state and stores it both in the activity's flag and through the activity's setter. The
 * popup copies those flags into its boxes each time it is built, so it reopens showing the current
 * options.
 */
package app.viewer.actions;

import android.view.View;
import android.widget.CheckBox;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import app.util.CommonUtilsKt;

public final class MatchOptionListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    public final CheckBox box;
    // 0 toggles match case, any other value toggles whole word
    public final int i;

    public MatchOptionListener(ViewDocumentActivity activity, CheckBox checkBox, int i) {
        this.i = i;
        this.activity = activity;
        this.box = checkBox;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // CompoundButton toggles itself before onClick is called, so isChecked() already
                // gives the state the user just chose.
                boolean isChecked = this.box.isChecked();
                activity.isMatchCase = isChecked;
                activity.setStrMatch(isChecked);
                return;
            }
            default: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                // Same flow as the match-case branch, applied to the whole-word flag and its
                // setter.
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                boolean isChecked2 = this.box.isChecked();
                activity.isWholeWord = isChecked2;
                activity.setStrWhole(isChecked2);
                return;
            }
        }
    }
}
