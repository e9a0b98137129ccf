/*
 * Drives a search-capable toolbar held in a SearchToolbarBinding for one FragmentActivity. init
 * must run first, because every other method reads the binding field, and configure and
 * setupSearch also read fragmentActivity; an unset field is reported through
 * CommonUtilsKt.throwUninitializedProperty. configure, also reached through setTitle, showFiles
 * and setupWithDefaults, sets the title, the icons, the guideline and the day or night background
 * colors. The listener methods connect the back, button1, end and search views to caller
 * callbacks. setupSearch caches views from inside the SearchView, and setSearchVisibility and
 * toggleSearch use them to clear text and swap icons as the search frame opens and closes.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.SearchToolbarBinding;
import app.launch.DocumentUtils;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.documentreader.documentviewer.office.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import views.ViewUtils;
import androidx.core.content.ContextCompat;

public final class ToolbarController {
    /**
     * Copied from setupSearch's showOnStart; when true, setupSearch schedules SearchFocusRunnable
     * after 400 ms.
     */
    public boolean showSearchOnStart;
    public SearchToolbarBinding binding;
    /**
     * searchEditText, searchCloseButton and searchIconView stay null until setupSearch looks them
     * up inside the SearchView.
     */
    public EditText searchEditText;
    public ImageView searchCloseButton;
    public ImageView searchIconView;
    public FragmentActivity fragmentActivity;

    public ToolbarController() {
        Handler uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Must be called before any other method, since it stores the binding and activity that all
     * later calls read. Only fragmentActivity is null-checked here, so a null binding surfaces
     * later as the uninitialized-property report.
     */
    public final void init(SearchToolbarBinding binding, FragmentActivity fragmentActivity) {
        CommonUtilsKt.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.binding = binding;
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Puts ChoiceClickListener on the back button. When owner is not null, it also registers
     * BackPressCallback with the dispatcher, tied to owner's lifecycle. Both wrap the same
     * backListener; with a null owner, only the on-screen button reacts.
     */
    public final void bindBackHandler(ComponentActivity fragmentActivity, LifecycleOwner owner, Function0 backListener) {
        CommonUtilsKt.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        ((FrameLayout) searchToolbarBinding.backButton).setOnClickListener(new ChoiceClickListener(0, this, backListener));
        if (owner != null) {
            fragmentActivity.getOnBackPressedDispatcher().addCallback(owner, new BackPressCallback(this, backListener));
        }
    }

    /** configure under the name SignatureActivity calls (same arguments and mask). */
    public static void setTitle(ToolbarController toolbarController, String title, int startIconColor, int titleColor, int lightBackgroundColor, int darkBackgroundColor, Integer endIconRes, Integer startIconRes, Integer button1IconRes, Integer button2IconRes, Integer endIconColor, Integer button1IconColor, Integer button2IconColor, int defaultsMask) {
        configure(toolbarController, title, startIconColor, titleColor, lightBackgroundColor, darkBackgroundColor, endIconRes, startIconRes, button1IconRes, button2IconRes, endIconColor, button1IconColor, button2IconColor, defaultsMask);
    }

    /** configure with the files' names (joined by ", ") as the title (SnapResultActivity: the snapshot's name). */
    public static void showFiles(ToolbarController toolbarController, java.util.List<java.io.File> files, int startIconColor, int titleColor, int lightBackgroundColor, int darkBackgroundColor, Integer endIconRes, Integer startIconRes, Integer button1IconRes, Integer button2IconRes, Integer endIconColor, Integer button1IconColor, Integer button2IconColor, int defaultsMask) {
        // A null or empty list gives an empty title; for files a.pdf and b.pdf the loop builds
        // "a.pdf, b.pdf", adding the separator only once names is non-empty.
        StringBuilder names = new StringBuilder();
        if (files != null) {
            for (java.io.File file : files) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(file.getName());
            }
        }
        configure(toolbarController, names.toString(), startIconColor, titleColor, lightBackgroundColor, darkBackgroundColor, endIconRes, startIconRes, button1IconRes, button2IconRes, endIconColor, button1IconColor, button2IconColor, defaultsMask);
    }

    /** configure under the name LifeTimeSubscriptionActivity calls. */
    public static void setupWithDefaults(ToolbarController toolbarController, String title, int startIconColor, int titleColor, int lightBackgroundColor, int darkBackgroundColor, Integer endIconRes, Integer startIconRes, Integer button1IconRes, Integer button2IconRes, Integer endIconColor, Integer button1IconColor, Integer button2IconColor, int defaultsMask) {
        configure(toolbarController, title, startIconColor, titleColor, lightBackgroundColor, darkBackgroundColor, endIconRes, startIconRes, button1IconRes, button2IconRes, endIconColor, button1IconColor, button2IconColor, defaultsMask);
    }

    /**
     * Applies a complete toolbar look in one call. The mask bits follow parameter order, from 1
     * for title up to 2048 for button2IconColor. For example, mask 96 (32 + 64) drops the end icon
     * and uses icon_back as the start icon, while keeping every other argument. The background
     * colors are color resource ids resolved through ContextCompat.getColor, and the other color
     * defaults are R.color ids as well.
     */
    public static void configure(ToolbarController toolbarController, String title, int startIconColor, int titleColor, int lightBackgroundColor, int darkBackgroundColor, Integer endIconRes, Integer startIconRes, Integer button1IconRes, Integer button2IconRes, Integer endIconColor, Integer button1IconColor, Integer button2IconColor, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        String titleText;
        if ((defaultsMask & 1) != 0) {
            titleText = "";
        } else {
            titleText = title;
        }

        if ((defaultsMask & 2) != 0) {
            startIconColor = R.color.black;
        }
        if ((defaultsMask & 4) != 0) {
            titleColor = R.color.black;
        }
        if ((defaultsMask & 8) != 0) {
            lightBackgroundColor = R.color.primary2;
        }
        if ((defaultsMask & 16) != 0) {
            darkBackgroundColor = R.color.primary5;
        }
        if ((defaultsMask & 32) != 0) {
            endIconRes = null;
        }
        if ((defaultsMask & 64) != 0) {
            startIconRes = Integer.valueOf(R.drawable.icon_back);
        }
        if ((defaultsMask & 128) != 0) {
            button1IconRes = null;
        }
        if ((defaultsMask & 256) != 0) {
            button2IconRes = null;
        }
        if ((defaultsMask & 512) != 0) {
            endIconColor = null;
        }
        if ((defaultsMask & 1024) != 0) {
            button1IconColor = null;
        }
        if ((defaultsMask & 2048) != 0) {
            button2IconColor = null;
        }
        // Checked after masking, so setting bit 1 lets a null title through as the empty string.
        CommonUtilsKt.checkNotNullParameter(titleText, "title");
        if (toolbarController.binding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        // Set to 1 in night mode. uiMode & 48 keeps only the night bits, and 32 is
        // Configuration.UI_MODE_NIGHT_YES; for example, a uiMode of 33 gives 33 & 48 = 32, which
        // selects darkBackgroundColor.
        int color = 0;
        // With no end icon, the end button is set to 4 (INVISIBLE), so it keeps its layout space.
        // A tint is applied only when endIconColor is given.
        if (endIconRes != null) {
            toolbarController.binding.endIcon.setImageResource(endIconRes);
            if (endIconColor != null) {
                int intValue = endIconColor;
                ImageView imageView = toolbarController.binding.endIcon;
                CommonUtilsKt.checkNotNullWithName(imageView, "ivBtEnd");
                ViewUtils.applyColor(imageView, intValue, 1);
            }
            FrameLayout frameLayout = toolbarController.binding.endButton;
            CommonUtilsKt.checkNotNullWithName(frameLayout, "btnEnd");
            ViewUtils.show(frameLayout);
        } else {
            View view = toolbarController.binding.endButton;
            CommonUtilsKt.checkNotNullWithName(view, "btnEnd");
            view.setVisibility(4);
        }
        // With a start icon, the icon is tinted with startIconColor, the back button is shown and
        // the guideline moves to 0.15. Without one, the guideline goes to 0 and the back button is
        // hidden.
        if (startIconRes != null) {
            ((ImageViewRtl) toolbarController.binding.startIcon).setImageResource(startIconRes);
            ImageViewRtl imageViewRtl = (ImageViewRtl) toolbarController.binding.startIcon;
            CommonUtilsKt.checkNotNullWithName(imageViewRtl, "ivstart");
            ViewUtils.applyColor(imageViewRtl, startIconColor, 1);
            FrameLayout frameLayout2 = (FrameLayout) toolbarController.binding.backButton;
            CommonUtilsKt.checkNotNullWithName(frameLayout2, "ivBack");
            ViewUtils.show(frameLayout2);
            ((Guideline) toolbarController.binding.guideline).setGuidelinePercent(0.15f);
        } else {
            ((Guideline) toolbarController.binding.guideline).setGuidelinePercent(0.0f);
            FrameLayout frameLayout3 = (FrameLayout) toolbarController.binding.backButton;
            CommonUtilsKt.checkNotNullWithName(frameLayout3, "ivBack");
            ViewUtils.hide(frameLayout3);
        }
        // Unlike the end button, button1 and button2 are only shown here and never hidden, so a
        // null icon leaves their earlier visibility unchanged. setButton1Visibility is the way to
        // hide button1 again.
        if (button1IconRes != null) {
            FrameLayout frameLayout = toolbarController.binding.button1;
            CommonUtilsKt.checkNotNullWithName(frameLayout, "btnButton1");
            ViewUtils.show(frameLayout);
            toolbarController.binding.icon1.setImageResource(button1IconRes);
            if (button1IconColor != null) {
                int intValue = button1IconColor;
                AppCompatImageView appCompatImageView = toolbarController.binding.icon1;
                CommonUtilsKt.checkNotNullWithName(appCompatImageView, "iv1");
                ViewUtils.applyColor(appCompatImageView, intValue, 1);
            }
        }
        if (button2IconRes != null) {
            FrameLayout frameLayout = toolbarController.binding.button2;
            CommonUtilsKt.checkNotNullWithName(frameLayout, "btnButton2");
            ViewUtils.show(frameLayout);
            toolbarController.binding.icon2.setImageResource(button2IconRes);
            if (button2IconColor != null) {
                int intValue2 = button2IconColor;
                AppCompatImageView appCompatImageView2 = toolbarController.binding.icon2;
                CommonUtilsKt.checkNotNullWithName(appCompatImageView2, "iv2");
                ViewUtils.applyColor(appCompatImageView2, intValue2, 1);
            }
        }
        FragmentActivity fragmentActivity = toolbarController.fragmentActivity;
        if (fragmentActivity == null) {
            CommonUtilsKt.throwUninitializedProperty("fragmentActivity");
            throw null;
        }
        // Night mode uses the dark background color.
        if ((fragmentActivity.getResources().getConfiguration().uiMode & 48) == 32) {
            color = 1;
        }
        // The chosen color is applied to the toolbar, the search frame and the window status bar,
        // so all three match.
        if (color != 0) {
            ((ConstraintLayout) toolbarController.binding.toolbar).setBackgroundColor(ContextCompat.getColor(fragmentActivity, darkBackgroundColor));
            toolbarController.binding.searchFrame.setBackgroundColor(ContextCompat.getColor(fragmentActivity, darkBackgroundColor));
            fragmentActivity.getWindow().setStatusBarColor(ContextCompat.getColor(fragmentActivity, darkBackgroundColor));
        } else {
            ((ConstraintLayout) toolbarController.binding.toolbar).setBackgroundColor(ContextCompat.getColor(fragmentActivity, lightBackgroundColor));
            toolbarController.binding.searchFrame.setBackgroundColor(ContextCompat.getColor(fragmentActivity, lightBackgroundColor));
            fragmentActivity.getWindow().setStatusBarColor(ContextCompat.getColor(fragmentActivity, lightBackgroundColor));
        }
        // titleColor goes through ViewUtils.applyColor in the same way as the icon colors, with
        // R.color.black as its default.
        toolbarController.binding.title.setText(titleText);
        TextView textView = toolbarController.binding.title;
        CommonUtilsKt.checkNotNullWithName(textView, "tvTitle");
        ViewUtils.applyColor(textView, titleColor, 1);
    }

    /**
     * Only View.VISIBLE counts as open; an INVISIBLE or GONE search frame reads as closed.
     */
    public final boolean isSearchVisible() {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        return searchToolbarBinding.searchFrame.getVisibility() == View.VISIBLE;
    }

    public final void setButton1Listener(Function1 actionListener) {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        // button1 gets FuncClickListener with index 0, wrapping actionListener.
        FuncClickListener onClickListener = new FuncClickListener(0, actionListener);
        searchToolbarBinding.button1.setOnClickListener(onClickListener);
    }

    /**
     * The listener goes on endButton, which configure shows or makes invisible according to
     * endIconRes, using FuncClickListener index 1; button2 itself gets no listener here.
     */
    public final void setButton2Listener(Function1 actionListener) {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        FuncClickListener onClickListener = new FuncClickListener(1, actionListener);
        searchToolbarBinding.endButton.setOnClickListener(onClickListener);
    }

    /**
     * Needs init first. It finds the SearchView's text field, close button and magnifier icon by
     * id, and styles the text and icon with size_small and pr9. It then schedules
     * SearchFocusRunnable if showOnStart is true, wires the close button, and installs
     * CorruptionHandler, built around actionListener, as the query-text listener.
     */
    public final void setupSearch(Function1 actionListener, boolean showOnStart) {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        this.searchEditText = (EditText) ((SearchView) searchToolbarBinding.searchView).findViewById(R.id.search_src_text);
        SearchToolbarBinding searchToolbarBinding_2 = this.binding;
        if (searchToolbarBinding_2 == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        this.searchCloseButton = (ImageView) ((SearchView) searchToolbarBinding_2.searchView).findViewById(R.id.search_close_btn);
        SearchToolbarBinding searchToolbarBinding_3 = this.binding;
        if (searchToolbarBinding_3 == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        this.searchIconView = (ImageView) ((SearchView) searchToolbarBinding_3.searchView).findViewById(R.id.search_mag_icon);
        TextView editText = this.searchEditText;
        // findViewById gives null when the SearchView holds no view with that id, so the two views
        // styled here are checked first.
        CommonUtilsKt.checkNotNull(editText);
        Context context = this.fragmentActivity;
        if (context == null) {
            CommonUtilsKt.throwUninitializedProperty("fragmentActivity");
            throw null;
        }
        // getDimension already returns pixels, so COMPLEX_UNIT_PX sets the size without scaling it
        // a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_small));
        editText.setTextColor(ContextCompat.getColor(this.fragmentActivity, R.color.pr9));
        ImageView iconView = this.searchIconView;
        CommonUtilsKt.checkNotNull(iconView);
        ViewUtils.setTint(iconView, R.color.pr9);
        // The decision to show search at start reads the field, which is assigned just before
        // this branch.
        this.showSearchOnStart = showOnStart;
        if (showSearchOnStart) {
            // Uses the same 400 ms delay and runnable that setSearchVisibility posts when it opens
            // the frame.
            new Handler(Looper.getMainLooper()).postDelayed(new SearchFocusRunnable(this, 11), 400L);
        }
        View view = this.searchCloseButton;
        CommonUtilsKt.checkNotNull(view);
        // ActionClickListener with index 0 handles taps on the SearchView's close button.
        view.setOnClickListener(new ActionClickListener(this, 0));
        SearchToolbarBinding searchToolbarBinding_4 = this.binding;
        if (searchToolbarBinding_4 == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        ((SearchView) searchToolbarBinding_4.searchView).setOnQueryTextListener(new CorruptionHandler(actionListener));
    }

    /**
     * Sets the frame's visibility, then reads it back through isSearchVisible to choose a branch,
     * so 4 (INVISIBLE) takes the same closing path as 8 (GONE). Closing clears the text and hides
     * the keyboard only when setupSearch has run, sets icon_back on the start icon whatever
     * configure chose, and shows the end icon. Opening posts SearchFocusRunnable after 400 ms,
     * sets ic_back_feature and hides the end icon.
     */
    public final void setSearchVisibility(int visibility) {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        } else {
            searchToolbarBinding.searchFrame.setVisibility(visibility);
            if (!isSearchVisible()) {
                EditText textView = this.searchEditText;
                if (textView != null) {
                    textView.setText("");
                    FragmentActivity fragmentActivity = this.fragmentActivity;
                    if (fragmentActivity == null) {
                        CommonUtilsKt.throwUninitializedProperty("fragmentActivity");
                        throw null;
                    }
                    DocumentUtils.hideKeyboard(fragmentActivity, textView);
                }
                SearchToolbarBinding searchToolbarBinding_2 = this.binding;
                if (searchToolbarBinding_2 == null) {
                    CommonUtilsKt.throwUninitializedProperty("binding");
                    throw null;
                }
                ((ImageViewRtl) searchToolbarBinding_2.startIcon).setImageResource(R.drawable.icon_back);
                SearchToolbarBinding searchToolbarBinding_3 = this.binding;
                if (searchToolbarBinding_3 == null) {
                    CommonUtilsKt.throwUninitializedProperty("binding");
                    throw null;
                }
                ImageView imageView = searchToolbarBinding_3.endIcon;
                CommonUtilsKt.checkNotNullWithName(imageView, "ivBtEnd");
                ViewUtils.show(imageView);
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new SearchFocusRunnable(this, 11), 400L);
            SearchToolbarBinding searchToolbarBinding_4 = this.binding;
            if (searchToolbarBinding_4 == null) {
                CommonUtilsKt.throwUninitializedProperty("binding");
                throw null;
            }
            ((ImageViewRtl) searchToolbarBinding_4.startIcon).setImageResource(R.drawable.ic_back_feature);
            SearchToolbarBinding searchToolbarBinding_5 = this.binding;
            if (searchToolbarBinding_5 == null) {
                CommonUtilsKt.throwUninitializedProperty("binding");
                throw null;
            }
            ImageView imageView2 = searchToolbarBinding_5.endIcon;
            CommonUtilsKt.checkNotNullWithName(imageView2, "ivBtEnd");
            ViewUtils.hide(imageView2);
        }
    }

    /**
     * Sets button1's visibility directly; this is the only way to hide it again, since configure
     * never hides it.
     */
    public final void setButton1Visibility(int visibility) {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        searchToolbarBinding.button1.setVisibility(visibility);
    }

    /**
     * Acts on endButton, the same view setButton2Listener uses, not on button2.
     */
    public final void setButton2Visibility(int visibility) {
        SearchToolbarBinding searchToolbarBinding = this.binding;
        if (searchToolbarBinding == null) {
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
        searchToolbarBinding.endButton.setVisibility(visibility);
    }

    /**
     * Switches between 8 (GONE) and 0 (VISIBLE); an INVISIBLE frame counts as closed and is
     * therefore opened.
     */
    public final void toggleSearch() {
        if (isSearchVisible()) {
            setSearchVisibility(8);
        } else {
            setSearchVisibility(0);
        }
    }
}
