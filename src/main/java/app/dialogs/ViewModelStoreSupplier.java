package app.dialogs;

import androidx.lifecycle.ViewModelStore;

import app.util.CommonUtilsKt;
import app.viewmodel.ViewModelDelegates;

/**
 * Looks up the view-model store of `owner` each time it is called. No store is cached between
 * calls.
 */
public final class ViewModelStoreSupplier extends ml.j_2 implements ll.a_2 {
   public final int caseIndex;
   public final zk.d_2 owner;

   public ViewModelStoreSupplier(zk.d_2 owner, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   public final ViewModelStore viewModelStore() {
      // Every caseIndex, including values outside 0–3, resolves the same store from
      // getStoreOwner(owner).
      switch (this.caseIndex) {
         case 0: {
            ViewModelStore viewModelStore = ViewModelDelegates.getStoreOwner(this.owner).getViewModelStore();
            // Fails immediately with the "owner.viewModelStore" message if the owner returns a
            // null store, so callers never receive null.
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         case 1: {
            ViewModelStore viewModelStore = ViewModelDelegates.getStoreOwner(this.owner).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         case 2: {
            ViewModelStore viewModelStore = ViewModelDelegates.getStoreOwner(this.owner).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         case 3: {
            ViewModelStore viewModelStore = ViewModelDelegates.getStoreOwner(this.owner).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         default: {
            ViewModelStore viewModelStore = ViewModelDelegates.getStoreOwner(this.owner).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
      }
   }

   @Override
   public final Object l() {
      // Returns viewModelStore() for every caseIndex, so l() and viewModelStore() always give the
      // same result.
      switch (this.caseIndex) {
         case 0:
            return viewModelStore();
         case 1:
            return viewModelStore();
         case 2:
            return viewModelStore();
         case 3:
            return viewModelStore();
         default:
            return viewModelStore();
      }
   }
}
