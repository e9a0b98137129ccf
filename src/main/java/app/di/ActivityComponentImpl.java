package app.di;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureAction;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureCallback;
import com.google.common.collect.ImmutableMap;

import adapters.AdapterCallback;

import alerts.DialogListener;

import checks.CollectionChecks;

import components.GeneratedComponent;

import config.Constants;

import createfile.CreateFileListener;

import app.scan.search.SearchCallback;
import app.scan.search.SearchNavigator;

import detail.DetailHandler;

import entrypoints.ActivityAction;

import factory.ViewModelFactoryHelper;
import factory.ViewModelFactoryImpl;

import app.hwp.viewer.ViewerCallback;

import imagepick.ImagePickListener;

import keys.ViewModelMap;

import language.LanguageListener;

import launch.LaunchHelper;
import launch.LaunchListener;
import launch.LaunchTracker;

import premium.PremiumListener;

import search.SearchResultListener;

import save.SaveListener;

import scandialog.ScanDialogListener;

import settings.SettingsActionListener;
import settings.SettingsListener;

import share.ShareHandler;
import share.ShareListener;

import split.SplitListener;

import tabs.TabListener;

import tool.ToolListener;

import viewer.ViewerActions;

import walkthrough.WalkthroughListener;

import app.scan.ScanListener;

/**
 * Activity-level component that keeps the app-wide and retained components it was created from.
 */
public final class ActivityComponentImpl implements DetailHandler, CreateFileListener, SaveListener, AdapterCallback, ScanDialogListener, DialogListener, TabListener, ScanListener, SearchCallback, SearchNavigator, SignatureCallback, SignatureAction, ViewerActions, ViewerCallback, LanguageListener, PremiumListener, SearchResultListener, SettingsListener, SettingsActionListener, ShareListener, ShareHandler, ToolListener, ImagePickListener, SplitListener, LaunchListener, LaunchHelper, LaunchTracker, WalkthroughListener, ActivityAction, dagger.hilt.android.internal.managers.h_2, GeneratedComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponentImpl singletonComponent;
    public final ActivityComponentImpl selfRef = this;

    public ActivityComponentImpl(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The 16 keys follow the same order as ViewModelFactoryProvider ids 0 to 15, from x4.a to
     * h7.h. A new view model needs a key here and a case there.
     */
    public final ViewModelFactoryImpl buildViewModelFactory() {
        // The builder is presized for 16 entries, one per key below. Keep the size in step with
        // the number of put calls.
        CollectionChecks.checkNonnegative(16, "expectedSize");
        ImmutableMap.Builder builder = new ImmutableMap.Builder(16);
        int mode = Constants.mode;

        // Class names of the view models known to the factory
        builder.put("x4.a", Boolean.valueOf(true));
        builder.put("l5.e", Boolean.valueOf(true));
        builder.put("x4.c", Boolean.valueOf(true));
        builder.put("f6.f", Boolean.valueOf(true));
        builder.put("i6.m", Boolean.valueOf(true));
        builder.put("c7.d", Boolean.valueOf(true));
        builder.put("y5.l", Boolean.valueOf(true));
        builder.put("x4.d", Boolean.valueOf(true));
        builder.put("m6.a", Boolean.valueOf(true));
        builder.put("z5.h", Boolean.valueOf(true));
        builder.put("a6.l", Boolean.valueOf(true));
        builder.put("d6.d", Boolean.valueOf(true));
        builder.put("d6.g", Boolean.valueOf(true));
        builder.put("r6.h", Boolean.valueOf(true));
        builder.put("f7.j", Boolean.valueOf(true));
        builder.put("h7.h", Boolean.valueOf(true));
        // Guava's build() throws on duplicate keys, so each class name may appear only once.
        ImmutableMap map = builder.build();

        ViewModelMap factory = new ViewModelMap(map);

        // The helper gets both components, so created view models can draw on app-wide and
        // retained-scope dependencies.
        ViewModelFactoryHelper helper = new ViewModelFactoryHelper(this.singletonComponent, this.activityRetainedComponent);

        return new ViewModelFactoryImpl(factory, helper, 19);
    }
}
