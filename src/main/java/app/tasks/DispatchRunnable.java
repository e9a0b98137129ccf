/*
 * Packages one deferred call as a Runnable. The kind field picks the branch in run, arg is cast to
 * the type that branch expects, and position is the int handed to the scroll or cancel call. A
 * kind and arg that do not match fail with ClassCastException only when run executes, not when the
 * object is built.
 */
package app.tasks;

import android.supportv1.v7.widget.l0_2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import app.history.EventStore;
import app.lists.ItemRecyclerView;
import com.google.android.material.datepicker.o_2;

// Runnable whose action is selected by kind, applied to arg with an int position.
public final class DispatchRunnable implements Runnable {
    /**
     * Any value other than 0 to 3 falls to the default branch, so a kind of 7 behaves like 4.
     */
    public final int kind;
    public final Object arg;
    public final int position;

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object target = this.arg;
        switch (kind) {
            case 0:
                ((l0_2) target).getClass();
                return;
            case 1:
                ((RecyclerView) target).smoothScrollToPosition(position);
                return;
            case 2:
                ((SystemForegroundService) target).e.cancel(position);
                return;
            case 3:
                try {
                    ((EventStore) target).getClass();
                    throw null;
                } catch (Throwable ignored) {
                    return;
                }
            default:
                ((o_2) target).h.smoothScrollToPosition(position);
                return;
        }
    }

    /**
     * Fixes kind to 1, so run casts list to RecyclerView and smooth-scrolls it to position.
     */
    public DispatchRunnable(ItemRecyclerView list, int position) {
        this.kind = 1;
        this.position = position;
        this.arg = list;
    }

    /**
     * Takes position first and kind second, so swapping the two ints silently selects the wrong
     * branch.
     */
    public DispatchRunnable(int position, int kind, Object obj) {
        this.kind = kind;
        this.arg = obj;
        this.position = position;
    }
}
