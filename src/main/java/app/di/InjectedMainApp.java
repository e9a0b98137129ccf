/*
 * Serves as the base of the application class: it owns the Hilt application component manager and,
 * in onCreate, sets up the context holder and WorkManager, injects the app's fields from the
 * app-wide component once, and then runs the base application's startup. Because the injection
 * casts this to App, it only works when App is the concrete application class.
 */
package app.di;

import com.zalvifen.fileviewer.reader.App;
import com.artifex.sonui.MainApp;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.context.AppContextHolder;

import app.consent.ConsentInfoHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.data.dao.BookmarkDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FileRecordDao;
import app.data.dao.RecentFileDao;

import prefs.SharedPrefs;

import app.notification.scheduler.WorkerScheduler;

import app.support2.UriProvider;

public abstract class InjectedMainApp extends MainApp implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new UriProvider(this, 13));
    public boolean injected = false;

    @Override
    public void onCreate() {
        AppContextHolder.init(this);
        // WorkManager starts here with the default configuration (the manifest leaves it out of androidx.startup,
        // whose provider Robolectric runs only after Application.onCreate, when the daily worker is already scheduled).
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(this, new androidx.work.Configuration.Builder().build());
        }
        // Field injection runs once, before the base application starts
        if (!injected) {
            injected = true;
            // generatedComponent asks the manager, which creates the AppComponentImpl on its first
            // call and returns the same component after that.
            SingletonComponent applicationComponent = (SingletonComponent) generatedComponent();
            App app = (App) this;
            AppComponentImpl appComponent = (AppComponentImpl) applicationComponent;
            app.sharedPref = (SharedPrefs) appComponent.sharedPrefsProvider.get();
            app.favoriteDAO = (FavoriteDao) appComponent.favoriteDaoProvider.get();
            // Each field is taken from the provider case that yields its type: bookmarkDaoProvider
            // gives the FileRecordDao, historyDaoProvider the RecentFileDao, and recentDaoProvider
            // the BookmarkDao.
            app.docDAO = (FileRecordDao) appComponent.bookmarkDaoProvider.get();
            app.recentDAO = (RecentFileDao) appComponent.historyDaoProvider.get();
            app.folderRuleDAO = (BookmarkDao) appComponent.recentDaoProvider.get();
            // Fetched so that the shared consent holder is created during startup; the reference
            // itself is not stored.
            ConsentInfoHolder consentInfoHolder = (ConsentInfoHolder) appComponent.reviewProvider.get();
            app.workerScheduler = (WorkerScheduler) appComponent.downloadProvider.get();
        }
        // Because this runs after injection, the base onCreate already sees the injected fields.
        super.onCreate();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
