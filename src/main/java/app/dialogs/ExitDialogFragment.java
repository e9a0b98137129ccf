/*
 * Bottom-sheet dialog with cancel, close and remove-ads buttons and a native ad area.
 * createBinding inflates the layout and checks every required child view. initView then either
 * binds an ad for users without the "vip" preference or hides the remove-ads row, applies night or
 * day colours, and hides the remove-ads button unless the remote premium flag is set.
 * setupObservers routes the three buttons to PurchaseDialogClickListener. onAttach keeps the host
 * activity so that onDetach can call releaseInstance on it.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;
import app.databinding.ExitDialogBinding;
import app.loader2.AdsViewModel;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.remoteconfig.AdsRemoteConfig;
import app.util.CommonUtilsKt;
import views.ViewUtils;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import app.nativead.NativeAdBinder;
import prefs.FileNameUtils;

public final class ExitDialogFragment extends HiltInjectedFragment<ExitDialogBinding> {
    public static final int DEFAULT_POS = 0;
    /**
     * Set in onAttach by casting the context, so attaching to any other host type throws
     * ClassCastException.
     */
    public MainDocumentActivity parentActivity;
    /**
     * Resolved lazily on first getValue, which happens in initView when the ad is bound.
     */
    public final ViewModelLazy viewModel;

    public ExitDialogFragment() {
        // The owner is the fragment itself, so the view model is scoped to this dialog and not
        // shared with the activity.
        Function0 ownerProducer = () -> this;
        // The owner lazy does no thread synchronization.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // The store, the creation extras and the factory are all taken from the same owner lazy,
        // so they refer to one owner.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AdsViewModel.class), new ViewModelStoreSupplier(ownerLazy, 0), new CreationExtrasSupplier(ownerLazy, 0), new ViewModelFactoryLambda(this, ownerLazy, 0));
    }

    @Override // app.ui2.BaseBottomSheet
    public final Object createBinding() {
        // Inflated without a parent; the root is later cast to FrameLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        // i always holds the ID of the view being looked up, so the exception names the first
        // missing one; for example, if btn_close is absent, the message names R.id.btn_close.
        int i = R.id.btn_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (textView != null) {
            i = R.id.btn_close;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_close);
            if (textView2 != null) {
                i = R.id.btn_remove_ads;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_remove_ads);
                if (textView3 != null) {
                    i = R.id.column;
                    View findView = ViewBindings.findChildViewById(inflate, R.id.column);
                    if (findView != null) {
                        i = R.id.layoutAds;
                        // This shimmer layout later serves as the container for the native ad.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.layoutAds);
                        if (shimmerFrameLayout != null) {
                            i = R.id.layout_remove;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_remove);
                            if (linearLayout != null) {
                                i = R.id.row2;
                                View findView2 = ViewBindings.findChildViewById(inflate, R.id.row2);
                                if (findView2 != null) {
                                    i = R.id.tev_description;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_description);
                                    if (textView4 != null) {
                                        // The order of the arguments must match the binding's
                                        // constructor; the binding fields are used throughout
                                        // initView and setupObservers.
                                        return new ExitDialogBinding((FrameLayout) inflate, textView, textView2, textView3, findView, shimmerFrameLayout, linearLayout, findView2, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ui2.BaseBottomSheet
    public final void initView(Bundle bundle) {
        App app = App.instance;
        // Users without the "vip" flag (it defaults to false) get an ad; vip users get the
        // remove-ads row hidden instead.
        if (!FileNameUtils.getPreferenceBoolean("preference_file_key", 0, "vip", false)) {
            Context context = getContext();
            // Returning here when detached also skips the colour setup and the premium-button
            // check below.
            if (context == null) {
                return;
            }
            // Binds the ads that the view model holds for the "quit_dialog" placement into
            // layoutAds, using the given template layout.
            NativeAdBinder.bind(context, this, ((AdsViewModel) this.viewModel.getValue()).getAdsFor("quit_dialog"), ((ExitDialogBinding) getBinding()).layoutAds, R.layout.native_ads_template_3);
        } else {
            LinearLayout linearLayout = ((ExitDialogBinding) getBinding()).layoutRemove;
            CommonUtilsKt.checkNotNullWithName(linearLayout, "layoutRemove");
            ViewUtils.hide(linearLayout);
        }
        ((ExitDialogBinding) getBinding()).btnRemoveAds.setSelected(true);
        // These are the night-mode bits of Configuration.uiMode: the dark theme uses white text
        // with dark_line dividers, the light theme black text with light_line dividers.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((ExitDialogBinding) getBinding()).tevDescription.setTextColor(requireContext().getColor(R.color.white));
            ((ExitDialogBinding) getBinding()).column.setBackgroundColor(requireContext().getColor(R.color.dark_line));
            ((ExitDialogBinding) getBinding()).row2.setBackgroundColor(requireContext().getColor(R.color.dark_line));
        } else {
            ((ExitDialogBinding) getBinding()).tevDescription.setTextColor(requireContext().getColor(R.color.black));
            ((ExitDialogBinding) getBinding()).column.setBackgroundColor(requireContext().getColor(R.color.light_line));
            ((ExitDialogBinding) getBinding()).row2.setBackgroundColor(requireContext().getColor(R.color.light_line));
        }
        // When the remote premium setup is off, the remove-ads button is hidden even for users who
        // see ads.
        if (!AdsRemoteConfig.setupPremium) {
            TextView textView = ((ExitDialogBinding) getBinding()).btnRemoveAds;
            CommonUtilsKt.checkNotNullWithName(textView, "btnRemoveAds");
            ViewUtils.hide(textView);
        }
    }

    @Override // app.dialogs.HiltInjectedFragment
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Keeps a typed reference for onDetach.
        this.parentActivity = (MainDocumentActivity) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        // onDetach needs onAttach to have run first; otherwise parentActivity is unset and the
        // helper below reports the uninitialized property.
        super.onDetach();
        MainDocumentActivity mainDocumentActivity = this.parentActivity;
        if (mainDocumentActivity != null) {
            mainDocumentActivity.releaseInstance();
        } else {
            CommonUtilsKt.throwUninitializedProperty("parentActivity");
            throw null;
        }
    }

    /**
     * Left empty; the click handlers are attached in setupObservers.
     */
    @Override // app.ui2.BaseBottomSheet
    public final void setupListeners() {
    }

    @Override // app.ui2.BaseBottomSheet
    public final void setupObservers() {
        ((ExitDialogBinding) getBinding()).btnCancel.setOnClickListener(new PurchaseDialogClickListener(this, 0));
        ((ExitDialogBinding) getBinding()).btnClose.setOnClickListener(new PurchaseDialogClickListener(this, 1));
        ((ExitDialogBinding) getBinding()).btnRemoveAds.setOnClickListener(new PurchaseDialogClickListener(this, 2));
    }
}
