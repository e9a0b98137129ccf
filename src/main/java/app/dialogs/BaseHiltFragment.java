/*
 * Attaches a bottom-sheet fragment to Dagger Hilt by wrapping its context in a Hilt context
 * wrapper, building the fragment component lazily and pulling dependencies from it once. Both
 * onAttach overloads run initComponentManager before injectOnce, so the wrapper exists before
 * injection starts. getContext and onGetLayoutInflater hand out the wrapped context, so lookups
 * and inflated views see the component. generatedComponent uses double-checked locking on lock, so
 * concurrent callers share one FragmentComponentManager.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.data.dao.FavoriteDao;
import app.data.dao.RecentFileDao;
import app.di.AppComponentImpl;
import app.di.ViewModelComponentImpl;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;

    /**
     * Set from CommonUtilsKt.isFragmentGetContextFixEnabled; when true, getContext keeps returning
     * the wrapper even after super.getContext() has become null.
     */
    public boolean contextAvailable;

    /**
     * Volatile so that a thread skipping the synchronized block in generatedComponent sees a fully
     * built manager, not a partly constructed one.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;

    public final Object lock = new Object();

    /**
     * Guards against running injection twice, since both onAttach overloads call injectOnce.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag was not set; in every other
        // case the wrapper is returned, and it is created first if needed.
        if ((super.getContext() == null) && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory in Hilt's fragment factory so Hilt-provided view
        // models can be built through the default provider.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Initializes the component manager
     * */
    public final void initComponentManager() {
        // The wrapper is created only once; later calls keep the first one, which is why the
        // Activity onAttach checks that it still points at the same activity.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * Injects the BaseHiltFragment if it has not yet been injected.
     * */
    public final void injectOnce() {
        if (!injectionDone) {
            // The flag is set before any lookup, so a repeated call returns at once even if the
            // lookups below throw.
            injectionDone = true;
            Object injector = generatedComponent();
            FileRenameDialog fragment = (FileRenameDialog) this;
            // The injector is read as a ViewModelComponentImpl, and both DAO providers come from
            // its singletonComponent.
            AppComponentImpl appComponent = ((ViewModelComponentImpl) injector).singletonComponent;
            FavoriteDao favoriteDao = (FavoriteDao) appComponent.favoriteDaoProvider.get();
            RecentFileDao recentFileDao = (RecentFileDao) appComponent.historyDaoProvider.get();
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
        // Cloning the inflater with a wrapped context makes views inflated by this fragment
        // resolve against the Hilt context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Returns the component held inside the manager, not the manager itself.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentManager;
        // Fails when a wrapper already exists but belongs to a different activity, that is, when
        // the same instance is re-attached elsewhere.
        CommonUtilsKt.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
