/*
 * A zero-argument Kotlin function that returns the ViewModelStore of a lazily held
 * ViewModelStoreOwner; the first invoke forces the Lazy. Every caseIndex branch in invoke and
 * viewModelStore runs the same steps, so the index never changes the result.
 */
package app.dialogs;

import androidx.lifecycle.ViewModelStore;

import app.util.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Any int is accepted; values outside 0 to 3 take the default branch, which is identical.
    */
   public final int caseIndex;
   /**
    * Must resolve to a ViewModelStoreOwner; the unchecked cast throws ClassCastException
    * otherwise.
    */
   public final kotlin.Lazy owner;

   public ViewModelStoreSupplier(kotlin.Lazy owner, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   /**
    * Reads the store from the owner on each call and passes it to checkNotNullExpressionValue,
    * under the name owner.viewModelStore, before returning it.
    */
   public final ViewModelStore viewModelStore() {
      switch (this.caseIndex) {
         case 0: {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         case 1: {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         case 2: {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         case 3: {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
         default: {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            CommonUtilsKt.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
         }
      }
   }

   /**
    * Function0 entry point; it forwards to viewModelStore for every caseIndex.
    */
   @Override
   public final Object invoke() {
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
