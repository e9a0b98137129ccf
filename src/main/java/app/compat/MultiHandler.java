/*
 * Handles messages along one of several paths chosen by the kind fixed at construction, casting
 * owner to the type that path expects. Kind 1 flushes a LocalBroadcastManager, kind 2 drives a
 * CountdownTimer, kind 3 passes a message bundle to its owner and then unbinds, and kind 0 acts on
 * a FragmentActivity. Kind 4, and any other value, handles session updates on a coroutine
 * dispatcher. The two-argument constructor accepts any kind and owner, so they must match, or
 * handleMessage throws ClassCastException.
 */
package app.compat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.supportv1.v4.app.FragmentActivity;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.CommonUtilsKt;


import crash.CrashGuard;
import dispatch.DispatchContext;
import sessions.SessionUpdateTask;
import timer.CountdownTimer;

/**
 * Handler whose message handling depends on {@code kind} and the type of {@code owner}.
 */
public final class MultiHandler extends Handler {
    public final int kind;
    public final Object owner;

    /**
     * Handler() binds to the calling thread's looper, so this must run on a thread that has one.
     */
    public MultiHandler(Object observer, int arg) {
        super();
        kind = arg;
        owner = observer;
    }

    /**
     * Always delivers on the main thread, and kind 4 routes into the default branch.
     */
    public MultiHandler(DispatchContext dispatcher) {
        super(Looper.getMainLooper());
        kind = 4;
        CommonUtilsKt.checkNotNullParameter(dispatcher, "backgroundDispatcher");
        owner = dispatcher;
    }

    public MultiHandler(LocalBroadcastManager m, Looper looper) {
        super(looper);
        kind = 1;
        owner = m;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 1:
                // Only what 1 flushes pending broadcasts; other codes go to Handler's default
                // handling.
                if (msg.what == 1) {
                    ((LocalBroadcastManager)owner).executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
                break;
            case 2:
                // Holding the timer's monitor makes the cancelled check, the tick and the
                // rescheduling one step with respect to other code locked on the same timer.
                synchronized ((CountdownTimer)owner) {
                    if (!((CountdownTimer)owner).cancelled) {
                        final long millisLeft = ((CountdownTimer)owner).stopTimeMillis - SystemClock.elapsedRealtime();
                        if (millisLeft <= 0L) {
                            ((CountdownTimer)owner).finish();
                        } else {
                            // Taken before the tick so that the tick's own running time is
                            // subtracted from the next delay.
                            final long start = SystemClock.elapsedRealtime();
                            ((CountdownTimer)owner).tickListener.onTick(millisLeft);
                            long delay = ((CountdownTimer)owner).intervalMillis + start - SystemClock.elapsedRealtime();
                            // Example: with a 1000 ms interval and a tick that takes 1300 ms, the
                            // delay is -300, which becomes 700. Missed intervals are skipped, not
                            // queued.
                            while (delay < 0L) {
                                delay += ((CountdownTimer)owner).intervalMillis;
                            }
                            // The rescheduled message has what 1, but this branch never checks
                            // what.
                            sendMessageDelayed(obtainMessage(1), delay);
                        }
                    }
                }
                break;
            case 3:
                // Returns early when CrashGuard reports this handler as crashing; any throwable
                // below is passed to CrashGuard.handle instead of escaping the looper.
                if (CrashGuard.isCrashing(this)) return;
                try {
                    if (CrashGuard.isCrashing(this)) return;
                    try {
                        CommonUtilsKt.checkNotNullParameter(msg, "message");
                        com.facebook.login.n_2 provider = (com.facebook.login.n_2) owner;

                        // Only a message whose what equals the owner's g is handled; any other is
                        // dropped without calling super.
                        if (msg.what == provider.g) {
                            Bundle data = msg.getData();
                            // If the bundle carries an error type, null is passed in place of the
                            // data.
                            if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                provider.a(null);
                            } else {
                                provider.a(data);
                            }
                            try {
                                provider.a.unbindService(provider);
                            } catch (IllegalArgumentException e) {
                                // Do nothing, the connection was already unbound
                            }
                        }
                    } catch (Throwable th) {
                        CrashGuard.handle(this, th);
                    }
                } catch (Throwable th2) {
                    CrashGuard.handle(this, th2);
                }
                break;
            // default comes before case 0 in the source, but kind 0 still goes to its own case;
            // default catches kind 4 and any unmatched value.
            default:
                CommonUtilsKt.checkNotNullParameter(msg, "msg");
                if (msg.what == 3) {
                    Bundle data = msg.getData();
                    // A missing bundle or missing key leaves an empty model name.
                    String modelName = data != null ? data.getString("SessionUpdateExtra") : null;
                    if (modelName == null) {
                        modelName = "";
                    }
                    Log.d("SessionLifecycleClient", "Session update received.");
                    // Launches SessionUpdateTask on a scope built from the dispatcher, with the
                    // default start mode.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((DispatchContext) owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionUpdateTask(modelName, null));
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + msg);
                    super.handleMessage(msg);
                }

                break;
            case 0:
                // Only what 2 calls e and then c.o on the activity; other codes fall back to
                // Handler.
                if (msg.what == 2) {
                    FragmentActivity m = (FragmentActivity) owner;
                    m.e();
                    m.c.o();
                } else {
                    super.handleMessage(msg);
                }
        }
    }
}
