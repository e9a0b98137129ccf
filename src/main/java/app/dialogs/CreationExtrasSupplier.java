package app.dialogs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.ViewModelDelegates;

/**
 * Supplies creation extras for `owner`'s store owner. The result is never null.
 */
public final class CreationExtrasSupplier extends ml.j_2 implements ll.a_2 {
   public final int caseIndex;
   public final zk.d_2 owner;

   public CreationExtrasSupplier(zk.d_2 owner, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   public final l2.b_2 creationExtras() {
      // Reset to null on every call, so extras from an earlier call are never reused.
      l2.b_2 extras = null;
      // Every caseIndex, including values outside 0–3, runs the same lookup.
      switch (this.caseIndex) {
         case 0: {
            ViewModelStoreOwner storeOwner = ViewModelDelegates.getStoreOwner(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            // Only store owners that also implement HasDefaultViewModelProviderFactory can
            // contribute extras. Any other owner gets the fallback.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            // Also falls back to l2.a_2.b when the factory owner returns null extras.
            return extras == null ? l2.a_2.b : extras;
         }
         case 1: {
            ViewModelStoreOwner storeOwner = ViewModelDelegates.getStoreOwner(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? l2.a_2.b : extras;
         }
         case 2: {
            ViewModelStoreOwner storeOwner = ViewModelDelegates.getStoreOwner(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? l2.a_2.b : extras;
         }
         case 3: {
            ViewModelStoreOwner storeOwner = ViewModelDelegates.getStoreOwner(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? l2.a_2.b : extras;
         }
         default: {
            ViewModelStoreOwner storeOwner = ViewModelDelegates.getStoreOwner(this.owner);
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? l2.a_2.b : extras;
         }
      }
   }

   @Override
   public final Object l() {
      // Returns creationExtras() for every caseIndex.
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
