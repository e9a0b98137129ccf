/*
 * Shows a bottom sheet listing image albums and hands the chosen album to a listener. The binding
 * is built from the inflated layout and fails early if a required view is absent. initView fills
 * the list's adapter, and setupListeners observes the ImageLibrary view model so that each emitted
 * album list reaches that adapter through an ImagePickCallback. onAttach takes the listener from
 * the host context or, failing that, the parent fragment. Picking an album or tapping the album
 * button closes the sheet.
 */
package app.album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;


import app.databinding.DialogBottomSetAlbumBinding;

import kotlin.jvm.functions.Function1;

import app.util.CommonUtilsKt;


import androidx.viewbinding.ViewBindings;

import views.ViewUtils;

import app.nativead.ObserverAdapter;

import app.media.grouping.ImageLibrary;

import app.ui.ItemAdapter;

import app.filelist.ViewModelExtrasProvider;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;

public final class SetAlbumBottomSheet extends BaseHiltBottomSheet<DialogBottomSetAlbumBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in initView; the album list observer throws if a list arrives before then.
     */
    public ItemAdapter adapter;
    /**
     * Stays null when neither the host context nor the parent fragment implements AlbumListener.
     */
    public AlbumListener listener;
    /**
     * Created on the first getValue call, made in setupListeners.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ImageLibrary.class),
            new FragmentOwnerLambda(this, 16),
            new ViewModelExtrasProvider(this, 5),
            new FragmentOwnerLambda(this, 17));

    @Override
    public final Object createBinding() {
        // Inflated without a parent, so the root is attached later by the dialog.
        final View inflate = getLayoutInflater().inflate(R.layout.dialog_bottom_set_album, null, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one.
        int id = R.id.btnAlbum;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnAlbum);
        if (appCompatTextView != null) {
            id = R.id.btnManager;
            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnManager);
            if (constraintLayout != null) {
                id = R.id.frInfo;
                final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frInfo);
                if (frameLayout != null) {
                    id = R.id.guideline4;
                    // Several views are only checked for presence and are not kept in the binding.
                    if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline4) != null) {
                        id = R.id.ivIcon;
                        if ((RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.ivIcon) != null) {
                            id = R.id.linearLayout3;
                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout3) != null) {
                                id = R.id.lnGroupBot;
                                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.lnGroupBot) != null) {
                                    id = R.id.rcvFeature;
                                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvFeature);
                                    if (recyclerView != null) {
                                        // The root must be a ConstraintLayout for the cast to
                                        // succeed.
                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                        id = R.id.tev_name;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tev_name) != null) {
                                            id = R.id.tvNumber;
                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvNumber) != null) {
                                                id = R.id.underline;
                                                final View view = ViewBindings.findChildViewById(inflate, R.id.underline);
                                                if (view != null) {
                                                    id = R.id.view;
                                                    final View view2 = ViewBindings.findChildViewById(inflate, R.id.view);
                                                    if (view2 != null) {
                                                        return new DialogBottomSetAlbumBinding(constraintLayout2, appCompatTextView, constraintLayout, frameLayout, recyclerView, view, view2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent, naming it by resource name such as
        // app:id/btnAlbum.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setupObservers() {
        final AppCompatTextView appCompatTextView = ((DialogBottomSetAlbumBinding) getBinding()).btnAlbum;
        CommonUtilsKt.checkNotNullWithName(appCompatTextView, "btnAlbum");
        // Type 2 falls to the callback's default branch, so clicking the album button closes the
        // sheet.
        ViewUtils.setClickListener(appCompatTextView, new ImagePickCallback(this, 2));
        ConstraintLayout constraintLayout = ((DialogBottomSetAlbumBinding) getBinding()).btnManager;
        CommonUtilsKt.checkNotNullWithName(constraintLayout, "btnManager");
        // The manager button is hidden every time observers are set up.
        ViewUtils.hide(constraintLayout);
    }

    @Override
    public final void initView(Bundle bundle) {
        final int callbackType = 1;
        final int adapterType = 3;
        // Type 1 makes a row tap deliver the chosen album to the listener and dismiss.
        Function1 actionListener = new ImagePickCallback(this, callbackType);
        adapter = new ItemAdapter(adapterType, actionListener);
        ((DialogBottomSetAlbumBinding) getBinding()).rcvFeature.setAdapter(adapter);
    }

    @Override
    public final void onAttach(final Context context) {
        // Runs before super.onAttach, so a null context throws before any Hilt setup.
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host activity that implements AlbumListener wins over the parent fragment.
        if (context instanceof AlbumListener) {
            listener = (AlbumListener) context;
        } else {
            try {
                // requireParentFragment throws when the sheet has no parent fragment; the catch
                // leaves listener as it was.
                final Fragment requireParentFragment = requireParentFragment();
                CommonUtilsKt.checkNotNullWithName(requireParentFragment, "requireParentFragment(...)");
                if (requireParentFragment instanceof AlbumListener) {
                    listener = (AlbumListener) requireParentFragment;
                }
            } catch (final Exception unused) {
            }
        }
    }

    @Override
    public final void setupListeners() {
        final ImageLibrary imageLibrary = (ImageLibrary) viewModel.getValue();
        // Type 0 forwards each emitted list to the adapter.
        final Function1 actionListener = new ImagePickCallback(this, 0);
        final ObserverAdapter observerAdapter = new ObserverAdapter(15, actionListener);
        // Observed with this fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        imageLibrary.liveData.observe(this, observerAdapter);
    }
}
