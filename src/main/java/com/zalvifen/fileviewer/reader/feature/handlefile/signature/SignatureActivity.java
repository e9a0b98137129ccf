/*
 * Signature-drawing screen that inflates the hand-sign layout into a SignatureBinding, sets up the
 * toolbar and routes input to a SignatureView. createBinding confirms every required child view
 * exists before building the binding. setupObservers then caches the SignatureView in
 * signatureView and attaches the seek bar, clear-action and toolbar listeners.
 * onRadioButtonClicked recolours the stroke through that cached view, so it relies on
 * setupObservers having run. setClearButtonEnabled lets other code enable or dim the clear action,
 * and the up arrow finishes the activity.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.documentreader.documentviewer.office.R;

import androidx.viewbinding.ViewBindings;
import app.ui.adapters.IntentFactory;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.SignatureBinding;
import app.handlers.ToolbarController;
import app.remoteconfig.AdsRemoteConfig;
import app.ui2.ScreenInvoker;
import app.util.CommonUtilsKt;

import androidx.core.content.ContextCompat;

import seekbar.SeekBarListener;

import views.ViewUtils;

public final class SignatureActivity extends Hilt_SignatureActivity<SignatureBinding> {
   public static final IntentFactory companion = new IntentFactory(9, 0);
   public final ToolbarController toolbarController = new ToolbarController();
   /**
    * Null until setupObservers assigns it from the binding; onRadioButtonClicked passes it through
    * checkNotNull before use.
    */
   public SignatureView signatureView;

   /**
    * Acts only when the clicked button ends up checked, and the view id picks the colour, e.g.
    * radioRed sets R.color.red; an id outside the four radio buttons changes nothing.
    */
   public final void onRadioButtonClicked(View view) {
      boolean checked = ((RadioButton) view).isChecked();
      int id = view.getId();
      if (id == R.id.radioBlack) {
         if (checked) {
            SignatureView signature = this.signatureView;
            CommonUtilsKt.checkNotNull(signature);
            signature.setStrokeColor(ContextCompat.getColor(this, R.color.black));
         }
      } else if (id == R.id.radioRed) {
         if (checked) {
            SignatureView signature = this.signatureView;
            CommonUtilsKt.checkNotNull(signature);
            signature.setStrokeColor(ContextCompat.getColor(this, R.color.red));
         }
      } else if (id == R.id.radioBlue) {
         if (checked) {
            SignatureView signature = this.signatureView;
            CommonUtilsKt.checkNotNull(signature);
            signature.setStrokeColor(ContextCompat.getColor(this, R.color.blue_m));
         }
      } else if (id == R.id.radiogreen && checked) {
         SignatureView signature = this.signatureView;
         CommonUtilsKt.checkNotNull(signature);
         signature.setStrokeColor(ContextCompat.getColor(this, R.color.green));
      }

   }

   /**
    * The disabled state is shown by dropping alpha to 0.5, and enabling restores it to 1.0,
    * alongside the enabled flag.
    */
   public final void setClearButtonEnabled(boolean enabled) {
      TextView actionClear = ((SignatureBinding) this.getBinding()).titleView;
      actionClear.setEnabled(enabled);
      if (enabled) {
         actionClear.setAlpha(1.0F);
      } else {
         actionClear.setAlpha(0.5F);
      }

   }

   @Override
   public final Object createBinding() {
      // Inflated with no parent and not attached, so the root can be handed to the binding
      // directly; it is cast to RelativeLayout below.
      View root = this.getLayoutInflater().inflate(R.layout.activity_hand_sing, null, false);
      // missingId is set to each view's id just before that view is looked up, so a null lookup
      // falls out of the nested checks with the first absent id. For example, if bottomtoolbar is
      // missing, the exception names bottomtoolbar's resource.
      int missingId = R.id.action_clear;
      TextView actionClear = (TextView) ViewBindings.findChildViewById(root, R.id.action_clear);
      if (actionClear != null) {
         missingId = R.id.bottomtoolbar;
         // This toolbar, the cslLoad layout, the radio buttons and the panel layout are only
         // checked for presence; none of them is passed into SignatureBinding.
         if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomtoolbar) != null) {
            missingId = R.id.cslLoad;
            View loadingView = ViewBindings.findChildViewById(root, R.id.cslLoad);
            if (loadingView != null) {
               LoadingBinding.bind(loadingView);
               missingId = R.id.drawingView;
               FrameLayout drawingView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.drawingView);
               if (drawingView != null) {
                  missingId = R.id.inkSignatureOverlayView;
                  SignatureView inkSignatureView = (SignatureView) ViewBindings.findChildViewById(root, R.id.inkSignatureOverlayView);
                  if (inkSignatureView != null) {
                     RelativeLayout rootLayout = (RelativeLayout) root;
                     missingId = R.id.radioBlack;
                     if ((RadioButton) ViewBindings.findChildViewById(root, R.id.radioBlack) != null) {
                        missingId = R.id.radioBlue;
                        if ((RadioButton) ViewBindings.findChildViewById(root, R.id.radioBlue) != null) {
                           missingId = R.id.radioRed;
                           if ((RadioButton) ViewBindings.findChildViewById(root, R.id.radioRed) != null) {
                              missingId = R.id.radiogreen;
                              if ((RadioButton) ViewBindings.findChildViewById(root, R.id.radiogreen) != null) {
                                 missingId = R.id.seekBar;
                                 SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.seekBar);
                                 if (seekBar != null) {
                                    missingId = R.id.signature_baseline_view;
                                    View baselineView = ViewBindings.findChildViewById(root, R.id.signature_baseline_view);
                                    if (baselineView != null) {
                                       missingId = R.id.signature_panel_layout;
                                       if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.signature_panel_layout) != null) {
                                          missingId = R.id.toolbar;
                                          View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
                                          if (toolbarView != null) {
                                             SearchToolbarBinding toolbarBinding = SearchToolbarBinding.bind(toolbarView);
                                             return new SignatureBinding(rootLayout, actionClear, drawingView, inkSignatureView, seekBar, baselineView, toolbarBinding);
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
      }

      // Reached only after some lookup returned null; getResourceName gives the full resource name
      // for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initView(Bundle bundle) {
      // getSupportActionBar returns null when the activity has no action bar, so the up arrow is
      // enabled only when one exists.
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

      AdsRemoteConfig.logScreenView(this, "signature_pdf");
      SearchToolbarBinding toolbarBinding = ((SignatureBinding) this.getBinding()).toolbarBinding;
      ToolbarController controller = this.toolbarController;
      controller.init(toolbarBinding, this);
      String title = this.getString(R.string.popup_mode_tv_create_sign);
      // The title is the create-sign string; the colour resources, the ic_check drawable, the
      // nulls and the trailing int go to ToolbarController.setTitle as given.
      ToolbarController.setTitle(controller, title, R.color.white, R.color.white, R.color.file_pdf, 0, R.drawable.ic_check, null, null, null, null, null, null, 4048);
      SignatureUtils.prepare();
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void setupObservers() {
      // Must be set before any radio click reaches onRadioButtonClicked, which reads this field.
      this.signatureView = ((SignatureBinding) this.getBinding()).signatureView;
      ((SignatureBinding) this.getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
      TextView actionClear = ((SignatureBinding) this.getBinding()).titleView;
      // SignatureClickListener is built with 0 for the clear action and with 1 for the toolbar's
      // second button below.
      ViewUtils.setClickListener(actionClear, new SignatureClickListener(this, 0));
      ScreenInvoker backInvoker = new ScreenInvoker(this, 11);
      ToolbarController controller = this.toolbarController;
      controller.bindBackHandler(this, null, backInvoker);
      controller.setButton2Listener(new SignatureClickListener(this, 1));
   }

   @Override
   public final boolean onSupportNavigateUp() {
      // Returning true reports the up navigation as handled once finish has closed the screen.
      this.finish();
      return true;
   }
}
