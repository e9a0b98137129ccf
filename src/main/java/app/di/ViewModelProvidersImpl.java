/*
 * Serves as the view-model component: built with a SavedStateHandle, it creates sixteen
 * ViewModelFactoryProvider instances with ids 0 to 15, each bound to the app-wide component and to
 * this object so that its view model can read savedStateHandle. Hilt's view-model factory takes
 * the class-name map from getHiltViewModelMap and calls the matching provider's get to create a
 * view model. The keys mirror ActivityComponentImpl.getViewModelKeys, so the two lists change
 * together.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelProvidersImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Shared by every view model this component creates; ViewModelFactoryProvider reads it only
     * when its get runs.
     */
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
        this.savedStateHandle = savedStateHandle;
        // Passing this lets each provider reach savedStateHandle, which is assigned above and read
        // only later, when get is called.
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

    /** The view models' providers, keyed by class name as in ActivityComponentImpl.getViewModelKeys. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The map is rebuilt on each call, but its values are the provider fields set in the
        // constructor, so repeated calls hand out the same provider objects.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
        // Each key is paired with the provider whose id creates that class; for example,
        // DocListViewModel maps to id 1 and DocumentViewModel to id 15.
        builder.put("app.loader2.BaseLoader", docLoaderProvider);
        builder.put("app.doc.filter.DocListViewModel", docListViewModelProvider);
        builder.put("app.loader2.FileListLoader", fileListLoaderProvider);
        builder.put("app.pdf.ImageScanViewModel", imageScanViewModelProvider);
        builder.put("app.hwp.viewer.FileViewModel", fileViewModelProvider);
        builder.put("app.media.grouping.ImageLibrary", imageLibraryProvider);
        builder.put("app.scan.ScanViewModel", scanViewModelProvider);
        builder.put("app.loader2.LanguageLoader", languageLoaderProvider);
        builder.put("app.ui.viewmodel.DocumentsViewModel", documentsViewModelProvider);
        builder.put("images.DefaultImageViewModel", defaultImageViewModelProvider);
        builder.put("app.favorite.ScannedPdfListViewModel", scannedPdfListViewModelProvider);
        builder.put("app.scan.search.SearchImageViewModel", searchImageViewModelProvider);
        builder.put("app.scan.search.SearchPdfViewModel", searchPdfViewModelProvider);
        builder.put("search.SearchViewModel", searchViewModelProvider);
        builder.put("app.loader.ContentSource", contentSourceProvider);
        builder.put("app.docviewer.DocumentViewModel", documentViewModelProvider);
        // The raw cast lets the map of providers be returned with the Provider<ViewModel> value
        // type.
        return (Map) LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty because none of the view models here is created with assisted arguments.
        return ImmutableMap.of();
    }
}
