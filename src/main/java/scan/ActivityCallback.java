/*
 * Runs one of two actions on invoke, chosen by kind. Kind 1 returns a new controller object; every
 * other kind runs the back logic and returns Unit.
 */
package scan;

import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;

import app.databinding.ImageDetailBinding;
import app.ui.DocFileAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks of ImageDetailActivity: kind 1 makes the all-files permission controller
 * (over layoutLocked); kind 0 handles back: leaves selection mode, or finishes outside it.
 */
public final class ActivityCallback implements Function0<Object> {
    public final ImageDetailActivity activity;
    public final int kind;

    public ActivityCallback(ImageDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return new LayoutRequestPermissionController(activity, ((ImageDetailBinding) activity.getBinding()).layoutLocked);
        }
        DocFileAdapter adapter = activity.favAdapter;
        // A null adapter counts as not selecting, so back then closes the screen; after leaving
        // selection mode, updateSelectionUi refreshes the selection UI.
        if (adapter != null && adapter.selectionMode) {
            adapter.setSelectionMode(false);
            activity.updateSelectionUi();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
