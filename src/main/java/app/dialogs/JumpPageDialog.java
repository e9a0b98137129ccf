/*
 * Shows a dialog that asks for a page number to jump to in a document. createBinding inflates the
 * layout and checks that every required view is present. initView then reads the page count from
 * the arguments, starts the OK button disabled, applies night or day colors, fills the description
 * with the range 1 to pageCount and posts a keyboard runnable 500 ms later on the main thread.
 * setupObservers wires the OK and cancel buttons and a text watcher on the page field. onAttach
 * keeps the host activity as the listener when it implements DocFileMenuListener.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import app.databinding.JumpPageBinding;
import app.util.CommonUtilsKt;

import com.documentreader.documentviewer.office.R;

public final class JumpPageDialog extends HiltBaseFragment2<JumpPageBinding> {
   public static final int DEFAULT_PAGE = 0;
   /**
    * Filled from the "arg_page_count" argument in initView and used for the description's upper
    * bound.
    */
   public int pageCount;
   /**
    * Stays null unless the host activity implements DocFileMenuListener.
    */
   public DocFileMenuListener listener;

   @Override
   public final Object createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.dialog_jump_page, null, false);
      // Each required view is looked up in turn; the first missing one is reported by its resource name.
      int id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
      if (btnCancel != null) {
         id = R.id.btn_ok;
         TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
         if (btnOk != null) {
            id = R.id.edt_page;
            AppCompatEditText edtPage = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edt_page);
            if (edtPage != null) {
               id = R.id.layout_dialog;
               LinearLayout layoutDialog = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_dialog);
               if (layoutDialog != null) {
                  // The inflated root view is itself the FrameLayout, so it is passed to the
                  // binding twice.
                  FrameLayout root = (FrameLayout) view;
                  id = R.id.tev_description;
                  TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tev_description);
                  if (tevDescription != null) {
                     id = R.id.tev_title;
                     // The title view only has to exist; it is not kept in the binding.
                     if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                        return new JumpPageBinding(root, btnCancel, btnOk, edtPage, layoutDialog, root, tevDescription);
                     }
                  }
               }
            }
         }
      }

      // id still holds the last ID tried, which is the first view that was not found.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initView(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      Integer count;
      if (arguments != null) {
         // getInt returns 0 when the key is absent, so count is null only when there is no
         // arguments Bundle at all.
         count = arguments.getInt("arg_page_count", 0);
      } else {
         count = null;
      }

      CommonUtilsKt.checkNotNull(count);

      this.pageCount = count;
      // OK starts gray and disabled before anything has been typed.
      this.updateButtonState(false);
      int darkBg = this.requireContext().getColor(R.color.dark_bg);
      int white = this.requireContext().getColor(R.color.white);
      int darkDescription = this.requireContext().getColor(R.color.dark_description);
      int lightDescription = this.requireContext().getColor(R.color.light_description);
      // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) and comparing with 32 (UI_MODE_NIGHT_YES)
      // picks the dark palette. For example, a pageCount of 12 later gives the description
      // arguments 1 and 12.
      if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
         ((JumpPageBinding)this.getBinding()).layoutDialog.setBackgroundColor(darkBg);
         ((JumpPageBinding)this.getBinding()).tevDescription.setTextColor(darkDescription);
         ((JumpPageBinding)this.getBinding()).edtPage.setBackgroundTintList(this.requireContext().getColorStateList(R.color.dark_search));
         ((JumpPageBinding)this.getBinding()).edtPage.setTextColor(this.requireContext().getColorStateList(R.color.white));
      } else {
         ((JumpPageBinding)this.getBinding()).layoutDialog.setBackgroundColor(white);
         ((JumpPageBinding)this.getBinding()).tevDescription.setTextColor(lightDescription);
         ((JumpPageBinding)this.getBinding()).edtPage.setBackgroundTintList(this.requireContext().getColorStateList(R.color.light_field));
         ((JumpPageBinding)this.getBinding()).edtPage.setTextColor(this.requireContext().getColorStateList(R.color.light_title));
      }

      ((JumpPageBinding)this.getBinding()).tevDescription
              .setText(this.getString(R.string.description_dialog_go_to_page, Integer.valueOf(1), Integer.valueOf(this.pageCount)));
      (new Handler(Looper.getMainLooper())).postDelayed(new ShowKeyboardRunnable(this, 13), 500L);
   }

   @Override
   public final void setupListeners() {
   }

   /**
    * The listener code picks the behavior: code 0 goes on OK and code 1 on cancel. A text watcher
    * with code 1 is added to the page field.
    */
   @Override
   public final void setupObservers() {
      ((JumpPageBinding)this.getBinding()).btnOk.setOnClickListener(new GoToPageClickListener(this, 0));
      ((JumpPageBinding)this.getBinding()).btnCancel.setOnClickListener(new GoToPageClickListener(this, 1));
      ((JumpPageBinding)this.getBinding()).edtPage.addTextChangedListener(new InputTextWatcher(this, 1));
   }

   /**
    * Each state sets a matching background, text color and enabled flag, so the look of the button
    * always agrees with whether it can be clicked.
    */
   public final void updateButtonState(boolean isEnable) {
      if (isEnable) {
         ((JumpPageBinding)this.getBinding()).btnOk.setBackgroundResource(R.drawable.bg_border_normal_all_main_color);
         ((JumpPageBinding)this.getBinding()).btnOk.setTextColor(this.requireContext().getColor(R.color.white));
         ((JumpPageBinding)this.getBinding()).btnOk.setEnabled(isEnable);
      } else {
         ((JumpPageBinding)this.getBinding()).btnOk.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
         ((JumpPageBinding)this.getBinding()).btnOk.setTextColor(this.requireContext().getColor(R.color.main_description));
         ((JumpPageBinding)this.getBinding()).btnOk.setEnabled(isEnable);
      }
   }

   @Override
   public final void onAttach(Context context) {
      CommonUtilsKt.checkNotNullParameter(context, "context");
      super.onAttach(context);
      FragmentActivity activity = this.requireActivity();
      CommonUtilsKt.checkNotNullWithName(activity, "requireActivity(...)");
      if (activity instanceof DocFileMenuListener) {
         this.listener = (DocFileMenuListener)activity;
      }
   }
}
