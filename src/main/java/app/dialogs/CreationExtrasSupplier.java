/*
 * A zero-argument Kotlin function that resolves a lazily held ViewModelStoreOwner and returns its
 * default CreationExtras, for use where a ViewModel is created. The owner is read through
 * kotlin.Lazy, so the first invoke triggers the Lazy's initialisation. Both invoke and
 * creationExtras dispatch on caseIndex, but every branch runs the same steps, so each caseIndex
 * yields the same result.
 */
package app.dialogs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;


public final class CreationExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Selects a branch in invoke and creationExtras; values 0 to 3 and the default branch all
    * behave identically.
    */
   public final int caseIndex;
   /**
    * Must resolve to a ViewModelStoreOwner; getValue() is cast without a check, so any other type
    * throws ClassCastException.
    */
   public final kotlin.Lazy owner;

   public CreationExtrasSupplier(kotlin.Lazy owner, int caseIndex) {
      // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments.
      super(0);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   /**
    * Returns the owner's default extras, or CreationExtras.Empty when the owner does not implement
    * HasDefaultViewModelProviderFactory or reports null extras, so the result is never null.
    */
   public final androidx.lifecycle.viewmodel.CreationExtras creationExtras() {
      androidx.lifecycle.viewmodel.CreationExtras extras = null;
      switch (this.caseIndex) {
         case 0: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner without a default factory leaves factoryOwner null, so extras stays null
            // and the Empty fallback is used.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            // Example: a plain ViewModelStoreOwner that is not a
            // HasDefaultViewModelProviderFactory yields CreationExtras.Empty.INSTANCE here.
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
         }
         case 1: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
         }
         case 2: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
         }
         case 3: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
         }
         // The default branch also covers negative caseIndex values and any value above 3.
         default: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
         }
      }
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0:
            return creationExtras();
         case 1:
            return creationExtras();
         case 2:
            return creationExtras();
         case 3:
            return creationExtras();
         default:
            return creationExtras();
      }
   }
}
