/*
 * Runs as a coroutine body that shows the error_load_ads toast on the held RewardAdDialog's
 * context and then dismisses that dialog. create copies the held dialog into a fresh instance for
 * each new continuation, and invoke builds that instance and runs invokeSuspend on it at once.
 */
package app.dialogs;

import androidx.fragment.app.DialogFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.launch.DocumentUtils;
import kotlin.jvm.functions.Function2;

import com.documentreader.documentviewer.office.R;

public final class AdErrorDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RewardAdDialog fragment;

   public AdErrorDismissCoroutine(RewardAdDialog fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new AdErrorDismissCoroutine(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Unit unit = Unit.INSTANCE;
      ((AdErrorDismissCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A result that carries a failure is rethrown here, before any toast or dismiss.
      ResultKt.throwOnFailure(result);
      DialogFragment dialog = this.fragment;
      // requireContext throws if the dialog is no longer attached, so neither the toast nor the
      // dismiss happens in that case.
      DocumentUtils.showToast(dialog.requireContext(), R.string.error_load_ads);
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
