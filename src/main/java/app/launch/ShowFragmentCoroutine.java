/*
 * Shows a DialogFragment from a coroutine, at most once per dialog class. invoke builds a fresh
 * instance through create and runs invokeSuspend at once, and invokeSuspend never suspends. The
 * dialog's simple class name is its fragment tag for both the duplicate check and the add. A
 * second request for the same class is therefore dropped while the first is still held by the
 * FragmentManager.
 */
package app.launch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppActivity activity;
    public final DialogFragment fragment;

    public ShowFragmentCoroutine(AppActivity appActivity, DialogFragment dialogFragment, Continuation continuation) {
        super(2, continuation);
        this.activity = appActivity;
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new coroutine object bound to the given continuation, so one
        // instance can be started more than once.
        return ((ShowFragmentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new app.launch.ShowFragmentCoroutine(activity, fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppActivity appActivity = activity;
        FragmentManager supportFragmentManager = appActivity.getSupportFragmentManager();
        DialogFragment dialogFragment = fragment;
        // The reflection round trip yields the same Class as getClass(), so this tag equals the
        // one used by show and add below.
        Fragment existing = supportFragmentManager.findFragmentByTag(
                JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(dialogFragment.getClass())).getSimpleName());
        Unit unit = Unit.INSTANCE;
        if (existing != null) {
            return unit;
        }
        // show() commits normally, which throws IllegalStateException once the activity's state is
        // saved. That case, and a finishing activity, take the else branch, where a dialog added
        // this way can be lost if the activity is recreated.
        boolean canShow = !appActivity.isStateSaved() && !appActivity.isFinishing();
        if (canShow) {
            dialogFragment.show(appActivity.getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        } else {
            // Add the dialog through a transaction that tolerates state loss
            FragmentManager supportFragmentManager2 = appActivity.getSupportFragmentManager();
            supportFragmentManager2.getClass();
            Integer num = supportFragmentManager2.beginTransaction().add(dialogFragment, dialogFragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
        return unit;
    }
}
