/*
 * Forms the app-wide Hilt component: the constructor wraps each DependencyProvider case in
 * DoubleCheck, so each dependency is created on its first get and the same instance is returned
 * after that. The providers reach each other only through this object's fields at get time, which
 * is why all of them are assigned before the constructor returns and none is fetched during it.
 * Activity-retained and service components are built from selfRef and take their singletons from
 * here.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import app.entrypoint.AppEntryPoint;
import app.ui.adapters.IntentFactory;

import app.support.AppCallbacks;

import javax.inject.Provider;

public final class AppComponentImpl implements SingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, AppEntryPoint, GeneratedComponent {
    public final IntentFactory sharedStateHolder;
    public final ApplicationContextModule contextWrapper;
    public final AppCallbacks applicationModule;
    public final AppComponentImpl selfRef = this;
    public Provider sharedPrefsProvider;
    public Provider databaseProvider;
    public Provider favoriteDaoProvider;
    public Provider bookmarkDaoProvider;
    public Provider historyDaoProvider;
    public Provider recentDaoProvider;
    public Provider reviewProvider;
    public Provider downloadProvider;
    public Provider networkProvider;
    public Provider favoriteWriterProvider;
    public Provider settingsProvider;
    public Provider favoriteRepoProvider;

    public AppComponentImpl(AppCallbacks applicationModule, ApplicationContextModule contextWrapper, IntentFactory sharedStateHolder) {
        this.applicationModule = applicationModule;
        this.contextWrapper = contextWrapper;
        this.sharedStateHolder = sharedStateHolder;
        // The integer passed to DependencyProvider sets what each provider yields: 0 gives
        // SharedPrefs, 1 FavoriteDao, 2 AppDatabase, 3 FileRecordDao, 4 RecentFileDao, 5
        // BookmarkDao, 6 ConsentInfoHolder, 7 WorkerScheduler, 8 BillingManager, 9
        // SettingItemsBuilder, 10 ImageFileScanner and 11 PdfScanner.
        this.sharedPrefsProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        // The order of these assignments does not matter because nothing is fetched until get; the
        // DAO cases 1, 3, 4 and 5 all read the single database that case 2 creates.
        this.databaseProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.favoriteDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.bookmarkDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.historyDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.recentDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.reviewProvider = DoubleCheck.provider(new DependencyProvider(this, 6));
        this.downloadProvider = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.networkProvider = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.favoriteWriterProvider = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.settingsProvider = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.favoriteRepoProvider = DoubleCheck.provider(new DependencyProvider(this, 11));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set contributes no value to the fragment-context flag.
        return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder; every retained component it produces shares this
        // app-wide component.
        return new ComponentBuilders.ActivityRetainedCBuilder(this.selfRef);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ComponentBuilders.ServiceCBuilder(this.selfRef);
    }
}
