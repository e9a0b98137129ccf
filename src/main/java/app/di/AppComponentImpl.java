package app.di;

import androidx.emoji2.text.q_2;

import app.ui.adapters.IntentFactory;

import components.GeneratedComponent;

import app.support.AppCallbacks;

import providers.Provider;
import providers.Providers;

import services.ServiceComponent;

import startup.ApplicationInjector;

/**
 * App-wide component holding one provider per DependencyProvider case.
 */
public final class AppComponentImpl implements ApplicationComponent, ApplicationInjector, ServiceComponent, dagger.hilt.android.internal.managers.c_2, GeneratedComponent {
    public final IntentFactory sharedStateHolder;
    public final q_2 contextWrapper;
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

    public AppComponentImpl(AppCallbacks applicationModule, q_2 contextWrapper, IntentFactory sharedStateHolder) {
        this.applicationModule = applicationModule;
        this.contextWrapper = contextWrapper;
        this.sharedStateHolder = sharedStateHolder;
        // Field names do not always match what the case builds. bookmarkDaoProvider yields
        // FileRecordDao (3), historyDaoProvider RecentFileDao (4), recentDaoProvider BookmarkDao
        // (5), reviewProvider ConsentInfoHolder (6), downloadProvider WorkerScheduler (7),
        // networkProvider BillingManager (8), favoriteWriterProvider SettingItemsBuilder (9),
        // settingsProvider ImageFileScanner (10) and favoriteRepoProvider PdfScanner (11).
        this.sharedPrefsProvider = Providers.provide(new DependencyProvider(this, 0));
        // The cases read sibling fields such as databaseProvider only inside get(), so every field
        // must be assigned before the first get().
        this.databaseProvider = Providers.provide(new DependencyProvider(this, 2));
        this.favoriteDaoProvider = Providers.provide(new DependencyProvider(this, 1));
        this.bookmarkDaoProvider = Providers.provide(new DependencyProvider(this, 3));
        this.historyDaoProvider = Providers.provide(new DependencyProvider(this, 4));
        this.recentDaoProvider = Providers.provide(new DependencyProvider(this, 5));
        this.reviewProvider = Providers.provide(new DependencyProvider(this, 6));
        this.downloadProvider = Providers.provide(new DependencyProvider(this, 7));
        this.networkProvider = Providers.provide(new DependencyProvider(this, 8));
        this.favoriteWriterProvider = Providers.provide(new DependencyProvider(this, 9));
        this.settingsProvider = Providers.provide(new DependencyProvider(this, 10));
        this.favoriteRepoProvider = Providers.provide(new DependencyProvider(this, 11));
    }
}
