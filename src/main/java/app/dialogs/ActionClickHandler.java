/*
 * Serves as the click callback for the set-as-default dialog's two buttons and picks its behaviour
 * from the type code given at construction. Code 0 opens the dialog's file through FileOpener and
 * then dismisses the dialog. Any other code only dismisses it. SetDefaultAppDialog builds one
 * instance per button, and both instances hold the same dialog.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.files.FileOpener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.CommonUtilsKt;

import java.io.File;

public final class ActionClickHandler implements Function1 {
    public final SetDefaultAppDialog dialog;
    /**
     * Selects the branch in invoke: 0 for the open-file action, and any other value for plain
     * dismissal.
     */
    public final int type;

    public ActionClickHandler(SetDefaultAppDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int action = this.type;
        SetDefaultAppDialog _this = this.dialog;
        switch (action) {
            case 0: {
                int defaultValue = SetDefaultAppDialog.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(_this, "this$0");
                CommonUtilsKt.checkNotNullParameter((View) obj, "it");
                Context reqContext = _this.requireContext();
                CommonUtilsKt.checkNotNullWithName(reqContext, "requireContext(...)");
                File file2 = _this.file;
                // The file field is filled in the dialog's initView, so a click that arrives
                // before then reaches this uninitialized-property path instead of opening a null
                // file.
                if (file2 == null) {
                    CommonUtilsKt.throwUninitializedProperty("file");
                    throw null;
                }
                FileOpener.openFile(-1, reqContext, file2);
                _this.dismiss();
                return unit;
            }
            default: {
                int defaultValue = SetDefaultAppDialog.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(_this, "this$0");
                CommonUtilsKt.checkNotNullParameter((View) obj, "it");
                _this.dismiss();
                return unit;
            }
        }
    }
}
