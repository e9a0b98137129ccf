/*
 * Kotlin Function0 that supplies the ViewModelProvider.Factory for a view model owned by whatever
 * ownerProvider yields. It uses the owner's own default factory when the owner provides one, and
 * otherwise the fragment's. index selects a switch branch, but every branch in getViewModelFactory
 * and in invoke runs the same steps, so the result does not depend on index. The lazy owner is
 * resolved only when invoke runs.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.util.CommonUtilsKt;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * Any int is accepted; cases 0 to 3 and default all give the same factory.
     */
    public final int index;
    public final Fragment fragment;
    /**
     * Must yield a ViewModelStoreOwner, since each branch casts its value to that type.
     */
    public final Lazy ownerProvider;

    public ViewModelFactoryLambda(Fragment fragment, Lazy ownerProvider, int index) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {

        switch (this.index)
        {
            case 0:
            {
                Lazy owner = this.ownerProvider;
                Fragment fragment = this.fragment;
                // getValue initializes the lazy on its first call, so the owner is created only
                // when a factory is requested.
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                // The instanceof check gives null for an owner without a default factory, which
                // sends control to the fragment fallback below.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
                ViewModelProvider.Factory ownerFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // For example, an owner implementing HasDefaultViewModelProviderFactory with a
                // non-null factory gives that factory; a plain ViewModelStoreOwner gives
                // fragment.getDefaultViewModelProviderFactory().
                ViewModelProvider.Factory factory = ownerFactory == null ? fragment.getDefaultViewModelProviderFactory() : ownerFactory;
                // Throws with the given label if neither source produced a factory, so callers
                // never receive null.
                CommonUtilsKt.checkNotNullWithName(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
            case 1:
            {
                Lazy owner2 = this.ownerProvider;
                Fragment fragment2 = this.fragment;
                // Same steps as case 0.
                androidx.lifecycle.ViewModelStoreOwner storeOwner2 = (androidx.lifecycle.ViewModelStoreOwner) owner2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner2 : null;
                ViewModelProvider.Factory ownerFactory2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                ViewModelProvider.Factory factory2 = ownerFactory2 == null ? fragment2.getDefaultViewModelProviderFactory() : ownerFactory2;
                CommonUtilsKt.checkNotNullWithName(factory2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory2;
            }
            case 2:
            {
                Lazy owner3 = this.ownerProvider;
                Fragment fragment3 = this.fragment;
                // Same steps as case 0.
                androidx.lifecycle.ViewModelStoreOwner storeOwner3 = (androidx.lifecycle.ViewModelStoreOwner) owner3.getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner3 : null;
                ViewModelProvider.Factory ownerFactory3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelProviderFactory() : null;
                ViewModelProvider.Factory factory3 = ownerFactory3 == null ? fragment3.getDefaultViewModelProviderFactory() : ownerFactory3;
                CommonUtilsKt.checkNotNullWithName(factory3, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory3;
            }
            case 3:
            {
                Lazy owner4= this.ownerProvider;
                Fragment fragment4 = this.fragment;
                // Same steps as case 0.
                androidx.lifecycle.ViewModelStoreOwner storeOwner4 = (androidx.lifecycle.ViewModelStoreOwner) owner4.getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner4 : null;
                ViewModelProvider.Factory ownerFactory4 = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelProviderFactory() : null;
                ViewModelProvider.Factory factory4 = ownerFactory4 == null ? fragment4.getDefaultViewModelProviderFactory() : ownerFactory4;
                CommonUtilsKt.checkNotNullWithName(factory4, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory4;
            }
            default:
            {
                Lazy owner5 = this.ownerProvider;
                Fragment fragment5 = this.fragment;
                // Same steps as case 0; reached for any index outside 0 to 3.
                androidx.lifecycle.ViewModelStoreOwner storeOwner5 = (androidx.lifecycle.ViewModelStoreOwner) owner5.getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner5 : null;
                ViewModelProvider.Factory ownerFactory5 = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelProviderFactory() : null;
                ViewModelProvider.Factory factory5 = ownerFactory5 == null ? fragment5.getDefaultViewModelProviderFactory() : ownerFactory5;
                CommonUtilsKt.checkNotNullWithName(factory5, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory5;
            }
        }
        }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getViewModelFactory();
            case 1:
                return getViewModelFactory();
            case 2:
                return getViewModelFactory();
            case 3:
                return getViewModelFactory();
            default:
                return getViewModelFactory();
        }
    }
}
