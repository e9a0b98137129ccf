/*
 * Builds each app-wide dependency on demand and picks what to build from the switchId fixed at
 * construction. AppComponentImpl creates one instance for each id from 0 to 11 and wraps it in
 * DoubleCheck, so each case runs at most once per component. Cases that need other dependencies
 * fetch them through the component's providers: the AppDatabase from case 2 backs all four DAO
 * cases, and the SharedPrefs from case 0 backs case 9. The application context comes from the
 * component's context module and is null-checked before use.
 */
package app.di;

import android.content.Context;

import com.zalvifen.fileviewer.reader.data.database.AppDatabase;

import app.ui.adapters.IntentFactory;

import billing.BillingManager;

import app.util.CommonUtilsKt;

import app.consent.ConsentInfoHolder;

import app.data.dao.BookmarkDao;
import dao.DatabaseMigrations;
import app.data.dao.FavoriteDao;
import app.data.dao.FileRecordDao;
import app.data.dao.RecentFileDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.filescan.ImageFileScanner;
import app.filescan.PdfScanner;

import app.support.AppCallbacks;

import prefs.SharedPrefs;

import products.BillingConfig;

import javax.inject.Provider;

import app.notification.scheduler.WorkerScheduler;

import settings.ui.SettingItemsBuilder;

// Creates the application-wide dependency selected by switchId.
public final class DependencyProvider implements Provider {
    public final AppComponentImpl singletonComponent;
    public final int switchId;

    public DependencyProvider(AppComponentImpl singletonComponent, int switchId) {
        this.singletonComponent = singletonComponent;
        this.switchId = switchId;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    // getClass only makes a null module fail fast with an exception; its result is
                    // discarded, and the same pattern repeats in the other cases.
                    applicationModule.getClass();
                    return new SharedPrefs(context);
                }
            case 1:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    // Requesting the database here runs case 2 on first use, so asking for a DAO
                    // before anything else still builds the database.
                    AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                    applicationModule.getClass();
                    CommonUtilsKt.checkNotNullParameter(database, "database");
                    FavoriteDao favoriteDao = database.favoriteDao();
                    CommonUtilsKt.checkNotNull(favoriteDao);
                    return favoriteDao;
                }
            case 2:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    applicationModule.getClass();
                    // Room keeps this database in the app's databases directory; the registered
                    // migrations let an older on-disk schema be upgraded instead of failing to
                    // open.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "document_d29.db");
                    builder.addMigrations(DatabaseMigrations.MIGRATIONS);
                    return builder.build();
                }
            case 3:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                    applicationModule.getClass();
                    CommonUtilsKt.checkNotNullParameter(database, "database");
                    // This FileRecordDao is the one that InjectedMainApp stores as docDAO.
                    FileRecordDao fileRecordDao = database.fileRecordDao();
                    CommonUtilsKt.checkNotNull(fileRecordDao);
                    return fileRecordDao;
                }
            case 4:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                    applicationModule.getClass();
                    CommonUtilsKt.checkNotNullParameter(database, "database");
                    // This RecentFileDao is the one that InjectedMainApp stores as recentDAO.
                    RecentFileDao recentFileDao = database.recentFileDao();
                    CommonUtilsKt.checkNotNull(recentFileDao);
                    return recentFileDao;
                }
            case 5:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                    applicationModule.getClass();
                    CommonUtilsKt.checkNotNullParameter(database, "database");
                    // This BookmarkDao is the one that InjectedMainApp stores as folderRuleDAO.
                    BookmarkDao bookmarkDao = database.bookmarkDao();
                    CommonUtilsKt.checkNotNull(bookmarkDao);
                    return bookmarkDao;
                }
            case 6:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    applicationModule.getClass();
                    // Lazily created single instance, guarded by double-checked locking
                    Object lock = ConsentInfoHolder.sharedLock;
                    ConsentInfoHolder consentInfoHolder = ConsentInfoHolder.instance;
                    // The static instance makes the holder shared beyond this component, and the
                    // second check inside the lock stops two threads that both saw null from
                    // creating two holders.
                    if (consentInfoHolder == null) {
                        synchronized (lock) {
                            consentInfoHolder = ConsentInfoHolder.instance;
                            if (consentInfoHolder == null) {
                                consentInfoHolder = new ConsentInfoHolder(context);
                                ConsentInfoHolder.instance = consentInfoHolder;
                            }
                        }
                    }
                    return consentInfoHolder;
                }
            case 7:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    applicationModule.getClass();
                    // Built over the application context; InjectedMainApp fetches it during
                    // startup.
                    return new WorkerScheduler(context);
                }
            case 8:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    applicationModule.getClass();
                    // The BillingManager receives the three id lists from BillingConfig as they
                    // stand when this case first runs.
                    return new BillingManager(context, BillingConfig.productIds, BillingConfig.subscriptionIds, BillingConfig.promotionIds);
                }
            case 9:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    AppCallbacks applicationModule = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    // Fetching through the provider gives the same SharedPrefs instance that the
                    // activities receive.
                    SharedPrefs sharedPrefs = (SharedPrefs) this.singletonComponent.sharedPrefsProvider.get();
                    applicationModule.getClass();
                    CommonUtilsKt.checkNotNullParameter(sharedPrefs, "sharedPref");
                    return new SettingItemsBuilder(context, sharedPrefs);
                }
            case 10:
                {
                    this.singletonComponent.sharedStateHolder.getClass();
                    // Takes no arguments; ViewModelFactoryProvider casts this result to
                    // ImageRepository for its cases 9 and 11.
                    return new ImageFileScanner();
                }
            case 11:
                {
                    AppComponentImpl singletonComponent = this.singletonComponent;
                    IntentFactory intentFactory = singletonComponent.sharedStateHolder;
                    FavoriteDao favoriteDao = (FavoriteDao) singletonComponent.favoriteDaoProvider.get();
                    intentFactory.getClass();
                    CommonUtilsKt.checkNotNullParameter(favoriteDao, "favoriteDao");
                    // The PdfScanner wraps the shared FavoriteDao from case 1; view-model cases 10
                    // and 12 read it through favoriteRepoProvider.
                    return new PdfScanner(favoriteDao);
                }
            default:
                // An id outside 0 to 11 has no dependency, and the error carries that id.
                throw new AssertionError(this.switchId);

        }
    }
}
