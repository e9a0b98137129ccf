// Library internals moved verbatim out of ActionClickListener (Facebook SDK WebDialog/login internals, not on the class path; an unknown search dialog and reset controller): no app caller builds these kinds; stays out of the build.
package app.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.facebook.internal.w0_2;
import com.facebook.login.l_2;
import app.search.ResettableController;
import app.search.SearchDialog;
import app.util.CommonUtilsKt;

final class ActionClickListenerLibraryParts {
    Object $onClickListener;

    void onClick(int variant, View view) {
        switch (variant) {
            case 25:
                w0_2 facebookDialog = (w0_2) this.$onClickListener;
                int dialogField = w0_2.m;
                CommonUtilsKt.checkNotNullParameter(facebookDialog, "this$0");
                facebookDialog.cancel();
                return;
            case 26:
                l_2 loginHandler = (l_2) this.$onClickListener;
                int loginField = l_2.l;
                CommonUtilsKt.checkNotNullParameter(loginHandler, "this$0");
                loginHandler.j();
                return;
            case 27:
                SearchDialog searchDialog = (SearchDialog) this.$onClickListener;
                EditText editText = searchDialog.searchInput;
                // When searchInput is null, neither the clear nor refresh runs. A null Editable
                // skips the clear but still refreshes.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchDialog.refresh();
                }
                return;
            default:
                ((ResettableController) this.$onClickListener).reset();
                return;
        }
    }
}
