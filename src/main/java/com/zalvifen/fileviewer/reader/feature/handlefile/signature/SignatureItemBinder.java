/*
 * Adapter for a list whose items are signature Files. createAdViewHolder inflates item_signature
 * into a RelativeButtonBinding after checking both required child views. bindItem swaps in a fresh
 * signature view built by SignatureViewFactory and hides the container when the file is missing or
 * cannot be rendered. It also wires the delete button to an ActionLambda and the container to an
 * ItemClickListener.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.documentreader.documentviewer.office.R;

import app.databinding.RelativeButtonBinding;

import app.dialogs.ActionLambda;

import app.util.CommonUtilsKt;


import app.ui.adapters.ClickActionHandler;

import app.ui2.DocListAdapter;

import gallery.ui.ItemClickListener;

import androidx.viewbinding.ViewBinding;

import prefs.FileNameUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import views.ViewUtils;

import java.io.File;

public final class SignatureItemBinder extends DocListAdapter {
    /**
     * Stored at construction; bindItem passes the adapter itself, not these functions, to the
     * listeners it creates.
     */
    public final Function2 deleteAction;
    public final Function0 clickAction;

    public SignatureItemBinder(
           Function2 deleteAction, Function0 clickAction) {
        super();
        this.deleteAction = deleteAction;
        this.clickAction = clickAction;
    }

    @Override
    public final void bindItem(final ViewBinding holder, Object item, int position, Context context) {
        final RelativeButtonBinding binding = (RelativeButtonBinding) holder;
        // Each item must be a File; any other type fails this cast.
        File freeHandItem = (File) item;
        CommonUtilsKt.checkNotNullParameter(binding, "binding");
        Log.d("TAG", "bindData: 000000000000");
        if (freeHandItem.exists()) {
            Log.d("TAG", "bindData: 11111111111111");
            try {
                RelativeLayout root = binding.container;
                // The view tag remembers the signature view added by an earlier bind, so a
                // recycled holder ends up with one signature view, not a growing stack.
                View previous = (View) root.getTag(R.id.signatureview);
                if (previous != null) {
                    root.removeView(previous);
                    root.setTag(R.id.signatureview, null);
                }
                // This may throw on an unreadable file; the catch below then hides the container
                // instead of failing the bind.
                View signature = SignatureViewFactory.createView(context, freeHandItem);
                root.addView(signature);
                root.setTag(R.id.signatureview, signature);
                ViewUtils.show(root);
            } catch (Exception e) {
                // The signature file could not be turned into a view, so the item stays hidden
                RelativeLayout root = binding.container;
                CommonUtilsKt.checkNotNullWithName(root, "freeHandItem");
                ViewUtils.hide(root);
            }
        } else {
            Log.d("TAG", "bindData: 2222222222222");
            RelativeLayout root = binding.container;
            CommonUtilsKt.checkNotNullWithName(root, "freeHandItem");
            ViewUtils.hide(root);
        }
        // Listeners are set whether or not the file exists, so a hidden item's delete button is
        // still wired.
        AppCompatImageButton imageView = binding.button;
        CommonUtilsKt.checkNotNullWithName(imageView, "deleteSignature");
        ViewUtils.setOnClick(imageView, new ActionLambda(2, freeHandItem, this));
        RelativeLayout relativeLayout = binding.container;
        // Mode 1 listener carrying this adapter, the file and its position; rebinding replaces the
        // previous listener.
        relativeLayout.setOnClickListener(new ItemClickListener(this, freeHandItem, position, 1));
    }

    @Override
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent, as the list will add the view itself.
        View view = FileNameUtils.inflate(parent, "parent", R.layout.item_signature, parent, false);
        // Tracks the id named in the error: deleteSignature if that button is missing, otherwise
        // signatureview.
        int i = R.id.deleteSignature;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.deleteSignature);
        if (appCompatImageButton != null) {
            RelativeLayout root = (RelativeLayout) view;
            // The SignatureView is only checked for presence and is not kept in the binding;
            // bindItem adds its own views to the container.
            SignatureView flush = (SignatureView) ViewBindings.findChildViewById(view, R.id.signatureview);
            if (flush == null) {
                i = R.id.signatureview;
            } else {
                return new RelativeButtonBinding(root, appCompatImageButton, root);
            }
        }
        String missingId = view.getResources().getResourceName(i);
        // Fails fast with the resource name of the missing child, so a layout that lacks either
        // view breaks at holder creation, not at bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
