/*
 * Shows an HWP document in a WebView, with a toolbar for search and zoom and a search bar that
 * replaces the toolbar while searching. onCreate builds the screen from a lazily held binding and
 * points the WebView at clients owned by the Hilt-provided FileViewModel. It wires the buttons to
 * FindZoomClickListener and ViewerStateHandler actions, and colours the bars for night or day
 * mode. It then counts the view in stored user data to decide whether to offer the set-as-default
 * dialog. Last, it observes five view model LiveData values, so later state changes reach the
 * screen through ViewerStateHandler. setSearchVisible switches between toolbar and search bar.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.handlers.ToolbarController;

import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.ToolbarButton;
import com.documentreader.documentviewer.office.R;

import app.launch.DocumentUtils;

import app.util.CommonUtilsKt;

import androidx.core.content.ContextCompat;

import prefs.SharedPrefs;

import app.documents.DocTypes;

import app.hwp.viewer.FileViewModel;
import app.hwp.viewer.FindZoomClickListener;
import app.hwp.viewer.ViewerStateHandler;

import java.io.File;
import java.util.ArrayList;

import app.util.DateFormatter;

import app.databinding.WebViewBinding;
import app.databinding.SearchToolbarBinding;

import app.settings.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.ui2.ScreenInvoker;

import app.ui.adapters.IntentFactory;

import app.dialogs.SetDefaultAppDialog;

import kotlin.text.StringsKt;

import views.ViewUtils;

import app.nativead.ObserverAdapter;

import app.loader2.AppUtils;

import app.context.AppContextHolder;

import kotlin.collections.CollectionsKt;

import lazy.LazyValue;

import app.hwp.viewer.HwpSearchTextWatcher;
import app.hwp.viewer.ShowSearchKeyboard;

public final class HWPDocumentViewerActivity extends Hilt_HWPDocumentViewerActivity {
    public static final IntentFactory companion = new IntentFactory(10, 0);
    /**
     * The preferences here hold the view_file_count_x counter. onCreate dereferences it for
     * non-premium users, so it must be set by then.
     */
    public SharedPrefs sharedPref;
    public boolean restored;
    public final LazyValue binding = new LazyValue(new ScreenInvoker(this, 12));
    public final ViewModelLazy viewModel;
    public final ToolbarController toolbarHelper = new ToolbarController();

    public HWPDocumentViewerActivity() {
        super();

        Function0 factoryProducer = this::getDefaultViewModelProviderFactory;
        // ViewModelLazy resolves FileViewModel from this activity's store, using the Hilt-wrapped
        // default factory and creation extras. Nothing is created until getViewModel is first
        // called.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FileViewModel.class), this::getViewModelStore, factoryProducer, this::getDefaultViewModelCreationExtras);
    }

    public final WebViewBinding getBinding() {
        return (WebViewBinding) binding.getValue();
    }

    public final FileViewModel getViewModel() {
        return (FileViewModel) viewModel.getValue();
    }

    /**
     * Swaps the toolbar (loadingState) and the search bar (errorState). Showing the search bar
     * also posts ShowSearchKeyboard to the main looper 500 ms later. Hiding it first closes the
     * keyboard for the search input, then brings the toolbar back.
     */
    public final void setSearchVisible(boolean visible) {
        if (visible) {
            ViewUtils.hide(getBinding().loadingState.root);
            ConstraintLayout searchRoot = getBinding().errorState.root;
            CommonUtilsKt.checkNotNullWithName(searchRoot, "getRoot(...)");
            ViewUtils.show(searchRoot);
            new Handler(Looper.getMainLooper()).postDelayed(new ShowSearchKeyboard(this), 500);
        } else {
            SOEditText searchInput = (SOEditText) getBinding().errorState.toolbar;
            CommonUtilsKt.checkNotNullWithName(searchInput, "searchTextInput1");
            DocumentUtils.hideKeyboard(this, searchInput);
            ViewUtils.show(getBinding().loadingState.root);
            ConstraintLayout searchRoot = getBinding().errorState.root;
            CommonUtilsKt.checkNotNullWithName(searchRoot, "getRoot(...)");
            ViewUtils.hide(searchRoot);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, so the Hilt base has prepared its saved-state holder before
        // the view model is first read below.
        super.onCreate(bundle);
        setContentView(getBinding().root);
        WebView webView = getBinding().webView;
        // Page-loading and chrome callbacks are handled by objects held in the view model, not by
        // this activity.
        webView.setWebViewClient(getViewModel().connectionListener);
        webView.setWebChromeClient(getViewModel().scanListener);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        boolean isNightMode = false;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom is allowed, but the on-screen zoom buttons stay hidden. A wide viewport with
        // overview mode and an initial scale of 100 starts the page at 100 percent.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(100);
        SearchToolbarBinding toolbarBinding = getBinding().loadingState;
        CommonUtilsKt.checkNotNullWithName(toolbarBinding, "toolbar");
        // toolbarHelper must be initialised with the toolbar binding before configure is called on
        // it.
        this.toolbarHelper.init(toolbarBinding, this);
        String name = getViewModel().fileName;
        // The title is the last path segment of the file.
        ToolbarController.configure(this.toolbarHelper, (name == null || (name = (String) CollectionsKt.lastOrNull(StringsKt.split(name, new String[]{"/"}, false, 0))) == null) ? "Unknown" : name, R.color.white, R.color.white, 0, 0, R.drawable.icon_doc_search, null, R.drawable.ic_zoom_in, R.drawable.ic_zoom_out, null, R.color.white, R.color.white, 600);
        getBinding().loadingState.button1.setOnClickListener(new FindZoomClickListener(this, 0));
        getBinding().loadingState.button2.setOnClickListener(new FindZoomClickListener(this, 1));
        FrameLayout endButton = getBinding().loadingState.endButton;
        CommonUtilsKt.checkNotNullWithName(endButton, "btnEnd");
        ViewUtils.setClickAction(endButton, new ViewerStateHandler(this, 0));
        ViewUtils.setClickAction((FrameLayout) getBinding().loadingState.backButton, new ViewerStateHandler(this, 1));
        FrameLayout settingButton = getBinding().errorState.searchFrame;
        CommonUtilsKt.checkNotNullWithName(settingButton, "btnSetting");
        // In the search bar, the setting button is hidden and the found-index text is shown.
        ViewUtils.hide(settingButton);
        TextView foundIndexText = getBinding().errorState.title;
        CommonUtilsKt.checkNotNullWithName(foundIndexText, "tvFoundIndex");
        ViewUtils.show(foundIndexText);
        // 48 masks the night bits of uiMode, and 32 within that mask means night mode is on.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            isNightMode = true;
        }
        int color = ContextCompat.getColor(this, isNightMode ? R.color.main_color_dark : R.color.file_hwp);
        // The same colour is applied to the search bar, the status bar and the toolbar, so all
        // three match.
        getBinding().errorState.root.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
        ConstraintLayout toolbarRoot = (ConstraintLayout) getBinding().loadingState.toolbar;
        toolbarRoot.setBackgroundColor(color);
        SearchToolbarBinding searchBar = getBinding().errorState;
        // -1 is opaque white as an ARGB int, used to tint the search bar icons. The input text is
        // -16777216, opaque black.
        searchBar.icon1.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        searchBar.icon2.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        ((ImageView) searchBar.guideline).setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        searchBar.title.setTextColor(-1);
        ((SOEditText) searchBar.toolbar).setTextColor(-16777216);
        FrameLayout doneButton = getBinding().errorState.button1;
        CommonUtilsKt.checkNotNullWithName(doneButton, "btnDone");
        ViewUtils.setClickAction(doneButton, new ViewerStateHandler(this, 7));
        ((SOEditText) getBinding().errorState.toolbar).addTextChangedListener(new HwpSearchTextWatcher(this));
        ImageView clearButton = (ImageView) getBinding().errorState.guideline;
        CommonUtilsKt.checkNotNullWithName(clearButton, "searchTextClear");
        ViewUtils.setClickAction(clearButton, new ViewerStateHandler(this, 8));
        SearchToolbarBinding searchButtons = getBinding().errorState;
        ((ToolbarButton) searchButtons.startIcon).setOnClickListener(new FindZoomClickListener(this, 2));
        ((ToolbarButton) searchButtons.searchView).setOnClickListener(new FindZoomClickListener(this, 3));
        ((SOEditText) getBinding().errorState.toolbar).setText("");
        ArrayList types = DocTypes.HWP.getExtensionFile();
        UserData userData = AppSettings.getUserData();
        String path = getViewModel().fileName;
        CommonUtilsKt.checkNotNull(path);
        File file = new File(path);
        // Uses the HWP extension list to check whether another viewer can open the file. If one
        // can, the dialog is never offered.
        boolean hasExternalViewer = DocumentUtils.hasExternalViewer(this, file, types);
        // The count is raised and saved before the check. The first view makes it 1 and the second
        // 2, both still eligible; the third makes it 3 and is skipped.
        userData.setCountViewSetDefault(userData.getCountViewSetDefault() + 1);
        AppSettings.saveUserData(userData);
        // The set-as-default dialog is offered at most twice, and not twice on the same day.
        if (hasExternalViewer || userData.getCountViewSetDefault() > 2 || CommonUtilsKt.areEqual(DateFormatter.format(System.currentTimeMillis(), 2), DateFormatter.format(AppSettings.getPrefs().getLong("last_time_show_default", 0), 2))) {
            // Only views that skip the dialog add one to view_file_count_x, and only for
            // non-premium users. A view that shows the dialog leaves the counter unchanged.
            if (!AppSettings.isPremium()) {
                SharedPreferences preferences = this.sharedPref.preferences;
                AppUtils.putLongPref(preferences, "view_file_count_x", preferences.getLong("view_file_count_x", 0L) + 1L);
            }
        } else {
            int defaultValue = SetDefaultAppDialog.DEFAULT_VALUE;
            // The dialog is shown for this file under the tag "AsDefaultBottomDialog".
            SetDefaultAppDialog.newInstance(file, 11).show(getSupportFragmentManager(), "AsDefaultBottomDialog");
        }
        // Each observer is tied to this activity's lifecycle, so it only receives updates while
        // the activity is active and is removed on destroy. Each ViewerStateHandler gets its own
        // index, 2 through 6.
        getViewModel().sixthState.observe(this, new ObserverAdapter(8, new ViewerStateHandler(this, 2)));
        ((LiveData) getViewModel().eighthLazy.getValue()).observe(this, new ObserverAdapter(8, new ViewerStateHandler(this, 3)));
        ((MutableLiveData) getViewModel().fifthLazy.getValue()).observe(this, new ObserverAdapter(8, new ViewerStateHandler(this, 4)));
        ((LiveData) getViewModel().tenthLazy.getValue()).observe(this, new ObserverAdapter(8, new ViewerStateHandler(this, 5)));
        getViewModel().thirdState.observe(this, new ObserverAdapter(8, new ViewerStateHandler(this, 6)));
    }
}
