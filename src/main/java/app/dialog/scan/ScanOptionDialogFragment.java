/*
 * Shows a bottom dialog that offers scanning a document or creating one, with an optional native
 * ad below. The host that handles the choices is found at attach time: the activity if it
 * implements ScanOptionHost, otherwise the parent fragment. Buttons are wired in setupObservers to
 * ScanOptionClickListener, which calls the host and dismisses the dialog. The ad is loaded through
 * a LoaderViewModel and skipped entirely for VIP users.
 */
package app.dialog.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.zalvifen.fileviewer.reader.App;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;


import app.databinding.ScanOptionDialogBinding;

import app.dialogs.CreationExtrasSupplier;
import app.dialogs.ViewModelFactoryLambda;
import app.dialogs.ViewModelStoreSupplier;


import app.util.CommonUtilsKt;

import app.loader2.LoaderViewModel;

import app.nativead.NativeAdBinder;

import prefs.FileNameUtils;

import androidx.viewbinding.ViewBindings;

import views.ViewUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ScanOptionDialogFragment extends BaseHiltFragment<ScanOptionDialogBinding> {
    public static final int defaultCode = 0;
    /**
     * Set in onAttach; stays null if neither the activity nor the parent fragment implements
     * ScanOptionHost, in which case button clicks only dismiss the dialog.
     */
    public ScanOptionHost listener;
    /**
     * Resolved lazily on first getValue, using the store, creation extras and factory of the owner
     * that FragmentOwnerLambda supplies.
     */
    public final ViewModelLazy viewModel;

    public ScanOptionDialogFragment() {
        FragmentOwnerLambda fragmentOwnerProvider = new FragmentOwnerLambda(this, 2);
        // LazyThreadSafetyMode.NONE is used, so the owner lookup is not synchronised; it is meant
        // to be read from one thread.
        Lazy createLazy = CommonUtilsKt.createLazy(LazyThreadSafetyMode.NONE, fragmentOwnerProvider);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoaderViewModel.class), new ViewModelStoreSupplier(createLazy, 1), new CreationExtrasSupplier(createLazy, 1), new ViewModelFactoryLambda(this, createLazy, 1));
    }

    @Override
    public void initView(Bundle bundle) {
        App app = App.instance;
        // Users whose vip preference is true get no ad request and no ad view binding at all.
        if (FileNameUtils.readBooleanPref("preference_file_key", 0, "vip", false)) {
            return;
        }

        Lazy adLoader = NativeAdBinder.defaultHolder;
        Context context = getContext();
        // A detached fragment has no context, so ad binding is skipped instead of failing.
        if (context == null) {
            return;
        }
        // The string passed to loadAd identifies this placement; the returned LiveData delivers
        // the ad to NativeAdBinder, which fills layoutAds from the native_ads_template layout.
        MutableLiveData nativeAd = ((LoaderViewModel) viewModel.getValue()).loadAd("scan_option_dialog");
        ShimmerFrameLayout layoutAds = ((ScanOptionDialogBinding) getBinding()).layoutAds;
        CommonUtilsKt.checkNotNullWithName(layoutAds, "layoutAds");
        NativeAdBinder.bind(context, this, nativeAd, layoutAds, R.layout.native_ads_template);
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Inflates the layout and looks up each required child, returning a binding only when all four
     * exist.
     */
    public final Object createBinding() {
        LayoutInflater from = getLayoutInflater();
        int viewId = R.layout.dialog_bottom_scan_option;
        View inflate = from.inflate(viewId, null, false);
        // id is reassigned before each lookup so that, if one is missing, the exception below
        // names that exact view.
        int id = R.id.btnCreate;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, id);
        if (linearLayoutCompat != null) {
            id = R.id.btnScan;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
            if (appCompatTextView != null) {
                id = R.id.iv1;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                if (frameLayout != null) {
                    id = R.id.layoutAds;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, id);
                    if (shimmerFrameLayout != null) {
                        return new ScanOptionDialogBinding((LinearLayoutCompat) inflate, linearLayoutCompat, appCompatTextView, frameLayout, shimmerFrameLayout);
                    }
                }
            }
        }
        // Reports the resource name of the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The activity is checked first, so it wins when both it and the parent fragment implement
        // ScanOptionHost.
        FragmentActivity requireActivity = requireActivity();
        CommonUtilsKt.checkNotNullWithName(requireActivity, "requireActivity(...)");
        if (requireActivity instanceof ScanOptionHost) {
            this.listener = (ScanOptionHost) requireActivity;
            return;
        }
        // requireParentFragment throws if this dialog has no parent fragment, so an activity host
        // that does not implement ScanOptionHost causes attachment to fail.
        Fragment requireParentFragment = requireParentFragment();
        CommonUtilsKt.checkNotNullWithName(requireParentFragment, "requireParentFragment(...)");
        if (requireParentFragment instanceof ScanOptionHost) {
            this.listener = (ScanOptionHost) requireParentFragment;
        }
    }

    public final void setupObservers() {
        AppCompatTextView appCompatTextView = ((ScanOptionDialogBinding) getBinding()).btnScan;
        CommonUtilsKt.checkNotNullWithName(appCompatTextView, "btnScan");
        ViewUtils.setOnClick(appCompatTextView, new ScanOptionClickListener(this, 0));
        LinearLayoutCompat linearLayoutCompat = ((ScanOptionDialogBinding) getBinding()).btnCreate;
        CommonUtilsKt.checkNotNullWithName(linearLayoutCompat, "btnCreate");
        ViewUtils.setOnClick(linearLayoutCompat, new ScanOptionClickListener(this, 1));
    }
}
