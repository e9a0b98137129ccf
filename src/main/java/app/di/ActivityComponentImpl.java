/*
 * Serves as the activity-level Hilt component: it holds the app-wide and activity-retained
 * components it was built from, and passes both, with itself, to the builders of fragment, view
 * and view-model components. Its view-model factory joins the class-name keys from
 * getViewModelKeys with a new ViewModelCBuilder, whose components supply the actual providers. The
 * inject methods fill an activity's fields from the app-wide providers, which are wrapped in
 * DoubleCheck, so every activity receives the same SharedPrefs, BillingManager, ConsentInfoHolder
 * and SettingItemsBuilder instances. The only state it keeps is the two parent components and its
 * own reference.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;

import java.util.Map;

import app.consent.ConsentInfoHolder;

import billing.BillingManager;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import prefs.SharedPrefs;

import settings.ui.SettingItemsBuilder;

public final class ActivityComponentImpl implements dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponentImpl singletonComponent;
    /**
     * Assigned during field initialization, before the constructor body runs, and handed to the
     * fragment and view builders so those child components point back at this activity component.
     */
    public final ActivityComponentImpl selfRef = this;

    public ActivityComponentImpl(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Sixteen entries, matching the expected size; the same names appear in the same order in
        // ViewModelProvidersImpl.getHiltViewModelMap, which holds each one's provider, so a view
        // model added here also needs an entry there.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);

        // Class names of the view models known to the factory (LazyClassKeyMap loads a class only
        // when it is looked up)
        builder.put("app.loader2.BaseLoader", Boolean.valueOf(true));
        builder.put("app.doc.filter.DocListViewModel", Boolean.valueOf(true));
        builder.put("app.loader2.FileListLoader", Boolean.valueOf(true));
        builder.put("app.pdf.ImageScanViewModel", Boolean.valueOf(true));
        builder.put("app.hwp.viewer.FileViewModel", Boolean.valueOf(true));
        builder.put("app.media.grouping.ImageLibrary", Boolean.valueOf(true));
        builder.put("app.scan.ScanViewModel", Boolean.valueOf(true));
        builder.put("app.loader2.LanguageLoader", Boolean.valueOf(true));
        builder.put("app.ui.viewmodel.DocumentsViewModel", Boolean.valueOf(true));
        builder.put("images.DefaultImageViewModel", Boolean.valueOf(true));
        builder.put("app.favorite.ScannedPdfListViewModel", Boolean.valueOf(true));
        builder.put("app.scan.search.SearchImageViewModel", Boolean.valueOf(true));
        builder.put("app.scan.search.SearchPdfViewModel", Boolean.valueOf(true));
        builder.put("search.SearchViewModel", Boolean.valueOf(true));
        builder.put("app.loader.ContentSource", Boolean.valueOf(true));
        builder.put("app.docviewer.DocumentViewModel", Boolean.valueOf(true));
        // Every value is true, and ImmutableMap.build rejects duplicate keys, so a class name
        // listed twice would fail at this point.
        ImmutableMap map = builder.build();

        return LazyClassKeyMap.of(map);
    }

    public final DefaultViewModelFactories.InternalFactoryFactory buildViewModelFactory() {
        // Both the key map and the factory are built afresh on each call; nothing is cached here.
        Map<Class<?>, Boolean> factory = getViewModelKeys();

        // The builder carries the app-wide and retained components, so view models created through
        // it draw on the same singletons as the activity.
        ViewModelComponentBuilder helper = new ComponentBuilders.ViewModelCBuilder(this.singletonComponent, this.activityRetainedComponent);

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(factory, helper);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return buildViewModelFactory();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call, bound to the same two parents that
        // buildViewModelFactory uses.
        return new ComponentBuilders.ViewModelCBuilder(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment component gets this activity component as its parent, which is how a
        // fragment reaches the activity's view-model factory.
        return new ComponentBuilders.FragmentCBuilder(this.singletonComponent, this.activityRetainedComponent, this.selfRef);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ComponentBuilders.ViewCBuilder(this.singletonComponent, this.activityRetainedComponent, this.selfRef);
    }

    // Members injection of the activities that have injected fields; the others have none.

    public void injectSplashMainActivity(SplashMainActivity activity) {
        // Each value comes from the DependencyProvider case behind the field: networkProvider is
        // case 8, which builds the BillingManager, and reviewProvider is case 6, the
        // ConsentInfoHolder.
        activity.sharedPref = (SharedPrefs) this.singletonComponent.sharedPrefsProvider.get();
        activity.billingManager = (BillingManager) this.singletonComponent.networkProvider.get();
        activity.consentManager = (ConsentInfoHolder) this.singletonComponent.reviewProvider.get();
    }

    public void injectMainDocumentActivity(MainDocumentActivity activity) {
        activity.sharedPref = (SharedPrefs) this.singletonComponent.sharedPrefsProvider.get();
        // favoriteWriterProvider is DependencyProvider case 9, a SettingItemsBuilder built over
        // the shared SharedPrefs.
        activity.settingProvider = (SettingItemsBuilder) this.singletonComponent.favoriteWriterProvider.get();
        activity.billingManager = (BillingManager) this.singletonComponent.networkProvider.get();
    }

    public void injectSettingActivity(SettingActivity activity) {
        activity.billingManager = (BillingManager) this.singletonComponent.networkProvider.get();
        activity.settingProvider = (SettingItemsBuilder) this.singletonComponent.favoriteWriterProvider.get();
        activity.googleMobileAdsConsentManager = (ConsentInfoHolder) this.singletonComponent.reviewProvider.get();
        // The AdManager is created on each injection rather than taken from a provider, so each
        // SettingActivity gets its own instance.
        activity.adManager = new ads.AdManager();
    }

    public void injectLifeTimeSubscriptionActivity(LifeTimeSubscriptionActivity activity) {
        activity.billingManager = (BillingManager) this.singletonComponent.networkProvider.get();
        activity.sharedPref = (SharedPrefs) this.singletonComponent.sharedPrefsProvider.get();
    }

    public void injectHWPDocumentViewerActivity(HWPDocumentViewerActivity activity) {
        // Only the SharedPrefs is injected into this viewer.
        activity.sharedPref = (SharedPrefs) this.singletonComponent.sharedPrefsProvider.get();
    }
}
