package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewBinding;
import app.components.HiltGeneratedComponentOwner;
import app.data.dao.FavoriteDao;
import app.data.dao.RecentFileDao;
import app.di.AppComponentImpl;
import app.di.ViewModelComponentImpl;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;

/**
 * Base bottom sheet that builds its component objects lazily. It injects once per instance,
 * whichever onAttach overload runs first.
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseBottomSheet<T> implements HiltGeneratedComponentOwner {
    public dagger.hilt.android.internal.managers.j_2 componentManager;

    public boolean contextAvailable;

    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;

    public final Object lock = new Object();

    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextAvailable is still false.
        // Otherwise it returns componentManager, creating it on first use.
        if ((super.getContext() == null) && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.facebook.internal.o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Initializes the component manager
     * */
    public final void initComponentManager() {
        // Created once; later calls keep the first instance and the contextAvailable value
        // computed with it.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.j_2(super.getContext(), this);
            contextAvailable = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * Injects the BaseHiltFragment if it has not yet been injected.
     * */
    public final void injectOnce() {
        if (!injectionDone) {
            // The flag is set before the work, so the second onAttach overload or a repeated
            // attach does nothing here.
            injectionDone = true;
            // The casts require the component to be a ViewModelComponentImpl and this instance an
            // InjectedBottomSheet; any other type throws ClassCastException.
            HiltGeneratedInjector injector = (HiltGeneratedInjector) generatedComponent();
            InjectedBottomSheet fragment = (InjectedBottomSheet) this;
            AppComponentImpl appComponent = ((ViewModelComponentImpl) injector).singletonComponent;
            FavoriteDao favoriteDao = (FavoriteDao) appComponent.favoriteDaoProvider.get();
            RecentFileDao recentFileDao = (RecentFileDao) appComponent.recentFileDaoProvider.get();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field with lock means only one g_2 is ever created,
        // even when the first calls run concurrently.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.generatedComponent.x();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j_2 wrapper = componentManager;
        // The first attach passes because componentManager is still null. A later attach must
        // satisfy the g_2.b(wrapper) comparison with this activity, or checkState fails with the
        // message shown.
        CommonUtilsKt.checkState(wrapper == null || dagger.hilt.android.internal.managers.g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
