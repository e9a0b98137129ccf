/*
 * Click handler that serves several buttons of a DocFileDetailDialog, choosing its behaviour by
 * the action code given at construction. Code 0 starts a FileDeleteCoroutine for the dialog, and
 * every other code dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import app.settings.AppSettings;
import app.util.CommonUtilsKt;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final DocFileDetailDialog host;

    public ButtonClickListener(DocFileDetailDialog host, int action) {
        super();
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        DocFileDetailDialog fragment = host;
        switch (i) {
            case 0:
                int companion = DocFileDetailDialog.Companion;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                // The delete is handed to launch on whatever AppSettings.get returns for the
                // fragment, and this branch does not dismiss the dialog itself.
                AppSettings.get(fragment).launch(new FileDeleteCoroutine(fragment, null));
                return;
            default:
                companion = DocFileDetailDialog.Companion;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
        }
    }
}
