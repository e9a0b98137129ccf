/*
 * Bottom sheet offering ad removal, with a remove label and a close button; a touch outside the
 * sheet does not close it. When its view is set up, it clears the remove-ad prompt flag in the
 * saved user data and clears the interstitial manager's pending-show flag.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import app.databinding.LinearCompatTextBinding;
import app.settings.AppSettings;
import views.ViewUtils;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.documentreader.documentviewer.office.R;

public final class RemoveAdDialogFragment extends HiltInjectedDialog<LinearCompatTextBinding> {
    public static final int defaultInt = 0;

    @Override
    public final LinearCompatTextBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_remove_ad, null, false);
        // id starts at btn_close and switches to tvRemove only after the close button is found, so
        // the exception names whichever lookup failed; the root must be a LinearLayoutCompat for
        // the cast to succeed.
        int id = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            LinearLayoutCompat root = (LinearLayoutCompat) view;
            TextView tvRemove = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemove);
            if (tvRemove != null) {
                return new LinearCompatTextBinding(root, btnClose, tvRemove);
            }
            id = R.id.tvRemove;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return false;
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupObservers() {
        TextView tvRemove = getBinding().label;
        // classId 0 on the remove label opens the subscription screen; 1 on the close frame only
        // dismisses.
        ViewUtils.setOnSafeClickListener(tvRemove, new RemoveAdClickListener(this, 0));
        FrameLayout btnClose = getBinding().frame;
        ViewUtils.setOnSafeClickListener(btnClose, new RemoveAdClickListener(this, 1));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The user data is read, changed and saved back through saveUserData, and this runs each
        // time the view is set up.
        UserData insUserData = AppSettings.getUserData();
        insUserData.setShowDialogRemoveAd(false);
        AppSettings.saveUserData(insUserData);
        InterstitialManager.pendingShow = false;
    }
}
