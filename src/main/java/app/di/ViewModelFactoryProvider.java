package app.di;

import android.content.Context;

import app.util.CommonUtilsKt;

import filescan.FileScanner;
import app.filescan.PdfScanner;

import prefs.SharedPrefs;

import providers.Provider;

// Creates the view model selected by providerId.
public final class ViewModelFactoryProvider implements Provider {
    /**
     * Valid ids are 0 to 15, in the same order as the keys in
     * ActivityComponentImpl.buildViewModelFactory.
     */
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
        // Fields are read on each call, so every get() builds a new view model.
        ViewModelProvidersImpl viewModelComponent = this.viewModelComponent;
        AppComponentImpl singletonComponent = this.singletonComponent;
        switch (this.providerId) {
            case 0:
                return new x4.a();
            case 1:
                // The saved state comes from the ViewModelProvidersImpl that owns this provider,
                // so view models under different owners do not share it.
                return new l5.e((SharedPrefs) singletonComponent.sharedPrefsProvider.get(), viewModelComponent.savedStateHandle);
            case 2:
                return new x4.c();
            case 3:
                return new f6.f((SharedPrefs) singletonComponent.sharedPrefsProvider.get(), viewModelComponent.savedStateHandle);
            case 4:
                {
                    // A null context fails here, before the view model is created.
                    Context context = singletonComponent.contextWrapper.a;
                    CommonUtilsKt.checkNotNull(context);
                    return new i6.m(context, viewModelComponent.savedStateHandle);
                }
            case 5:
                return new c7.d(viewModelComponent.savedStateHandle);
            case 6:
                return new y5.l((SharedPrefs) singletonComponent.sharedPrefsProvider.get(), viewModelComponent.savedStateHandle);
            case 7:
                return new x4.d();
            case 8:
                {
                    SharedPrefs sharedPrefs = (SharedPrefs) singletonComponent.sharedPrefsProvider.get();
                    Context context = singletonComponent.contextWrapper.a;
                    CommonUtilsKt.checkNotNull(context);
                    return new m6.a(context, sharedPrefs);
                }
            case 9:
                // settingsProvider supplies DependencyProvider case 10, an ImageFileScanner, cast
                // here to FileScanner. Case 11 below does the same.
                return new z5.h((FileScanner) singletonComponent.settingsProvider.get());
            case 10:
                // favoriteRepoProvider supplies DependencyProvider case 11, a PdfScanner. Case 12
                // below does the same.
                return new a6.l((PdfScanner) singletonComponent.favoriteRepoProvider.get());
            case 11:
                return new d6.d((FileScanner) singletonComponent.settingsProvider.get());
            case 12:
                return new d6.g((PdfScanner) singletonComponent.favoriteRepoProvider.get());
            case 13:
                return new r6.h((SharedPrefs) singletonComponent.sharedPrefsProvider.get());
            case 14:
                return new f7.j((SharedPrefs) singletonComponent.sharedPrefsProvider.get());
            case 15:
                return new h7.h((SharedPrefs) singletonComponent.sharedPrefsProvider.get());
            default:
                // The error carries the unknown id.
                throw new AssertionError(this.providerId);
        }
    }
}
