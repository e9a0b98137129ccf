/*
 * Provides two no-argument callbacks of DetailActivity, chosen by type. Type 0 builds and returns
 * a LayoutRequestPermissionController bound to the activity and to the layoutPermissionAllFiles
 * part of its binding. Any other type acts as the back action. If the adapter is in selection
 * mode, it leaves that mode and refreshes the UI; otherwise it finishes the activity.
 */
package app.detail.handlers;

import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController;
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;

import app.databinding.FragmentDocDetailBinding;
import app.databinding.EmptyStateBinding;
import kotlin.jvm.functions.Function0;
import app.util.CommonUtilsKt;
import app.ui.DocFileAdapter;

/**
 * Type 0 creates the permission controller; otherwise handles back: leaves selection mode or finishes.
 */
public final class PermissionControllerProvider implements Function0<Object> {
    public final int type;
    public final DetailActivity activity;

    public PermissionControllerProvider(DetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // z ends true only when favAdapter exists and is in selection mode. A null adapter counts
        // as not selecting, so back then finishes the activity.
        boolean z = true;
        int i = this.type;
        DetailActivity detailActivity = this.activity;
        switch (i) {
            case 0:
                int companionVar = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                EmptyStateBinding layout = ((FragmentDocDetailBinding) detailActivity.getBinding()).layoutPermissionAllFiles;
                CommonUtilsKt.checkNotNullExpressionValue(layout, "layoutPermissionAllFiles");
                // A new controller is created on every call and returned to the caller in place of
                // Unit.
                return new LayoutRequestPermissionController(detailActivity, layout);
            default:
                int companionVar2 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                DocFileAdapter favAdapter = detailActivity.favAdapter;
                if (favAdapter == null || !favAdapter.selectionMode) {
                    z = false;
                }
                if (z) {
                    if (favAdapter != null) {
                        favAdapter.setSelectionMode(false);
                    }
                    detailActivity.updateUi();
                } else {
                    detailActivity.finish();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
