/*
 * Click handler for SaveSnapDialog's buttons, chosen by action code. Code 0 starts saving the
 * image under the typed name and then closes the dialog; any other code only closes it.
 */
package app.dialogs;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;

import app.share.ImageSaver;
import app.util.CommonUtilsKt;

public final class SnapSaveClickListener implements View.OnClickListener {
    public final int action;
    public final SaveSnapDialog host;

    public SnapSaveClickListener(SaveSnapDialog host, int action) {
        super();
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        SaveSnapDialog fragment = host;
        switch (i) {
            case 0:
                int companion = SaveSnapDialog.Companion;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                SaveSnapListener listener = fragment.listener;
                // With no listener nothing is saved, but the dialog still closes. The listener is
                // cast to SnapDocActivity for ImageSaver, so it must be one. The name gets the
                // "Sc_" prefix, so typing "note" saves as "Sc_note".
                if (listener != null) {
                    String fileName = "Sc_" + fragment.getBinding().nameField.getText();
                    SnapDocActivity snapDocActivity = (SnapDocActivity) listener;
                    CommonUtilsKt.checkNotNullParameter(fileName, "name");
                    new ImageSaver(snapDocActivity, fileName).launchSave();
                }
                fragment.dismiss();
                return;
            default:
                companion = SaveSnapDialog.Companion;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
        }
    }
}
