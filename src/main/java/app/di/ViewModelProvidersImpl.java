package app.di;

import androidx.lifecycle.SavedStateHandle;

import components.GeneratedComponent;

import entrypoints.ViewModelScope;

/**
 * Holds one provider per view model id for a single SavedStateHandle.
 */
public final class ViewModelProvidersImpl implements ViewModelScope, GeneratedComponent {
    public final SavedStateHandle savedStateHandle;
    public ViewModelFactoryProvider docLoaderProvider;
    public ViewModelFactoryProvider docListViewModelProvider;
    public ViewModelFactoryProvider fileListLoaderProvider;
    public ViewModelFactoryProvider imageScanViewModelProvider;
    public ViewModelFactoryProvider fileViewModelProvider;
    public ViewModelFactoryProvider imageLibraryProvider;
    public ViewModelFactoryProvider scanViewModelProvider;
    public ViewModelFactoryProvider languageLoaderProvider;
    public ViewModelFactoryProvider documentsViewModelProvider;
    public ViewModelFactoryProvider defaultImageViewModelProvider;
    public ViewModelFactoryProvider scannedPdfListViewModelProvider;
    public ViewModelFactoryProvider searchImageViewModelProvider;
    public ViewModelFactoryProvider searchPdfViewModelProvider;
    public ViewModelFactoryProvider searchViewModelProvider;
    public ViewModelFactoryProvider contentSourceProvider;
    public ViewModelFactoryProvider documentViewModelProvider;

    public ViewModelProvidersImpl(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        // The handle is assigned first. Providers read it through this instance only when get()
        // runs.
        this.savedStateHandle = savedStateHandle;
        // These providers are not wrapped by Providers.provide, so each get() creates a new view
        // model. Every id must match a case in ViewModelFactoryProvider.get(). An id outside 0 to
        // 15 fails only on get().
        this.docLoaderProvider = new ViewModelFactoryProvider(singletonComponent, this, 0);
        this.docListViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 1);
        this.fileListLoaderProvider = new ViewModelFactoryProvider(singletonComponent, this, 2);
        this.imageScanViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 3);
        this.fileViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 4);
        this.imageLibraryProvider = new ViewModelFactoryProvider(singletonComponent, this, 5);
        this.scanViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 6);
        this.languageLoaderProvider = new ViewModelFactoryProvider(singletonComponent, this, 7);
        this.documentsViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 8);
        this.defaultImageViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 9);
        this.scannedPdfListViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 10);
        this.searchImageViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 11);
        this.searchPdfViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 12);
        this.searchViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 13);
        this.contentSourceProvider = new ViewModelFactoryProvider(singletonComponent, this, 14);
        this.documentViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 15);
    }
}
