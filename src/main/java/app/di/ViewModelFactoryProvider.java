/*
 * Creates one view model per get and picks its class from the providerId fixed at construction;
 * ViewModelProvidersImpl makes one instance for each id from 0 to 15 and lists them in its Hilt
 * view-model map. Unlike DependencyProvider it is not wrapped in DoubleCheck, so each call yields
 * a new view model, while the SharedPrefs, ImageRepository and PdfScanner it passes in come from
 * the app-wide component's cached providers. View models that take a SavedStateHandle receive the
 * one held by their ViewModelProvidersImpl.
 */
package app.di;

import android.content.Context;

import app.util.CommonUtilsKt;

import app.doc.filter.DocListViewModel;
import app.docviewer.DocumentViewModel;
import app.favorite.ScannedPdfListViewModel;
import app.filescan.ImageRepository;
import app.filescan.PdfScanner;
import app.hwp.viewer.FileViewModel;
import app.loader.ContentSource;
import app.loader2.BaseLoader;
import app.loader2.FileListLoader;
import app.loader2.LanguageLoader;
import app.media.grouping.ImageLibrary;
import app.pdf.ImageScanViewModel;
import app.scan.ScanViewModel;
import app.scan.search.SearchImageViewModel;
import app.scan.search.SearchPdfViewModel;
import app.ui.viewmodel.DocumentsViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import images.DefaultImageViewModel;

import prefs.SharedPrefs;

import search.SearchViewModel;

import javax.inject.Provider;

// Creates the view model selected by providerId.
public final class ViewModelFactoryProvider implements Provider {
    public final int providerId;
    public final AppComponentImpl singletonComponent;
    public final ViewModelProvidersImpl viewModelComponent;

    public ViewModelFactoryProvider(AppComponentImpl singletonComponent, ViewModelProvidersImpl viewModelComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ViewModelProvidersImpl viewModelComponent = this.viewModelComponent;
        AppComponentImpl singletonComponent = this.singletonComponent;
        switch (this.providerId) {
            case 0:
                return new BaseLoader();
            case 1:
                // The SavedStateHandle belongs to the view-model component that owns this
                // provider, so any restored state reaches the new view model.
                return new DocListViewModel((SharedPrefs) singletonComponent.sharedPrefsProvider.get(), viewModelComponent.savedStateHandle);
            case 2:
                return new FileListLoader();
            case 3:
                return new ImageScanViewModel((SharedPrefs) singletonComponent.sharedPrefsProvider.get(), viewModelComponent.savedStateHandle);
            case 4:
                {
                    // FileViewModel receives the application context from the app component, which
                    // outlives any activity.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    return new FileViewModel(context, viewModelComponent.savedStateHandle);
                }
            case 5:
                return new ImageLibrary(viewModelComponent.savedStateHandle);
            case 6:
                return new ScanViewModel((SharedPrefs) singletonComponent.sharedPrefsProvider.get(), viewModelComponent.savedStateHandle);
            case 7:
                return new LanguageLoader();
            case 8:
                {
                    SharedPrefs sharedPrefs = (SharedPrefs) singletonComponent.sharedPrefsProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextWrapper);
                    CommonUtilsKt.checkNotNull(context);
                    return new DocumentsViewModel(context, sharedPrefs);
                }
            case 9:
                // settingsProvider is DependencyProvider case 10, so cases 9 and 11 share the
                // single ImageFileScanner as their ImageRepository.
                return new DefaultImageViewModel((ImageRepository) singletonComponent.settingsProvider.get());
            case 10:
                // favoriteRepoProvider is DependencyProvider case 11; for example, id 12 builds a
                // SearchPdfViewModel over the PdfScanner, which wraps the FavoriteDao from case 1,
                // which is read from the AppDatabase of case 2.
                return new ScannedPdfListViewModel((PdfScanner) singletonComponent.favoriteRepoProvider.get());
            case 11:
                return new SearchImageViewModel((ImageRepository) singletonComponent.settingsProvider.get());
            case 12:
                return new SearchPdfViewModel((PdfScanner) singletonComponent.favoriteRepoProvider.get());
            case 13:
                return new SearchViewModel((SharedPrefs) singletonComponent.sharedPrefsProvider.get());
            case 14:
                return new ContentSource((SharedPrefs) singletonComponent.sharedPrefsProvider.get());
            case 15:
                return new DocumentViewModel((SharedPrefs) singletonComponent.sharedPrefsProvider.get());
            default:
                // An id outside 0 to 15 has no view model, and the error carries that id.
                throw new AssertionError(this.providerId);
        }
    }
}
