package app.detail.handlers;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;

import app.coroutine.CoroutineBuilders;
import app.coroutines.CoroutineState;
import app.listeners.ItemActionListener;
import events.RemoveMultipleFilesEvent;
import app.eventbus.EventBusHolder;

import java.util.ArrayList;

/**
 * Clears the list held by the view model and posts a {@link RemoveMultipleFilesEvent}.
 */
public final class DetailLoadCoroutine extends el.g_2 implements ItemActionListener {
    public final DetailActivity activity;

    /**
     * Each instance is bound to one activity, and p copies it for each new continuation.
     */
    public DetailLoadCoroutine(DetailActivity detailActivity, cl.f continuation) {
        super(2, continuation);
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) p((vl.y_2) obj, (cl.f) obj2);
        zk.k_2 unit = zk.k_2.a;
        detailLoadCoroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(Object obj, cl.f continuation) {
        return new DetailLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object s(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Checked before any work, so when it throws nothing is cleared and no event is posted.
        CoroutineBuilders.throwOnFailure(obj);
        int companionVar = DetailActivity.Companion;
        // The list is emptied before the event goes out, and nothing here suspends.
        this.activity.getViewModel().scrollOffset.g(new ArrayList<>());
        EventBusHolder.getBus().post(new RemoveMultipleFilesEvent());
        return zk.k_2.a;
    }
}
