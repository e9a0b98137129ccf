package app.dialogs;

import androidx.fragment.app.DialogFragment;

import app.coroutines.CoroutineState;
import app.coroutines.builders.CoroutineBuilders;
import app.coroutines.continuation.CoroutineContinuation;
import app.coroutines.lambda.SuspendLambdaBase;
import app.coroutines2.AppCoroutineScope;
import app.lang.UnitValue;
import app.toast.ToastUtils;
import app.ui.listener.ItemActionListener;

import com.documentreader.documentviewer.office.R;

/**
 * Two-argument suspend lambda (scope, continuation). It shows the ad-load error toast and closes
 * the reward dialog.
 */
public final class AdErrorDismissCoroutine extends SuspendLambdaBase implements ItemActionListener {
   public final RewardAdDialog fragment;

   public AdErrorDismissCoroutine(RewardAdDialog fragment, CoroutineContinuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
      return new AdErrorDismissCoroutine(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      UnitValue unit = UnitValue.INSTANCE;
      ((AdErrorDismissCoroutine)this.create((AppCoroutineScope)p1, (CoroutineContinuation)p2)).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the toast or dismiss can happen.
      CoroutineBuilders.throwOnFailure(result);
      DialogFragment dialog = this.fragment;
      ToastUtils.showToast(dialog, R.string.error_load_ads);
      dialog.dismiss();
      return UnitValue.INSTANCE;
   }
}
