// Left out of the build: SearchViewModel's original inline expansion of stateIn (kotlinx internals: ChannelFlow, SharingConfig, StartSharing, StandaloneCoroutine), verbatim; the class now calls FlowKt.stateIn.
package search;

import builders.CoroutineBuilders;

import channelflow.ChannelFlow;

import channels.BufferOverflow;
import channels.Channel;
import channels.Channels;

import collections.EmptyList;

import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import datastore.WrappedFlow;

import app.documents.DocScanner;

import flow.Flow;
import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;
import flow.StartSharing;
import flow.WhileSubscribed;

import java.util.ArrayList;

import prefs.SharedPrefs;

import scopes.CoroutineScope;
import scopes.CoroutineStart;
import scopes.LazyStandaloneCoroutine;
import scopes.StandaloneCoroutine;

import sharing.SharingConfig;

import started.SharingStarts;

import app.util.CommonUtilsKt;

import app.ui2.LoadingViewModel;
final class SearchViewModelLibraryParts {
    /**
     * Builds a state flow over source, shared in scope: it settles a buffer capacity and an
     * upstream, makes the state holder seeded with initial (or an empty list when initial is
     * null), then launches the sharing coroutine.
     */
    void stateIn(WrappedFlow source, CoroutineScope scope, ArrayList initial) {
        // Sharing stops 5000 ms after the last subscriber leaves, and a replay expiry of
        // Long.MAX_VALUE keeps the last value.
        WhileSubscribed started = new WhileSubscribed(5000L, Long.MAX_VALUE);
        Channel.COMPANION.getClass();
        int defaultBuffer = Channels.defaultBuffer;
        // The capacity is the default buffer minus one and never below 0: a default of 64 gives
        // 63, while a default of 0 or 1 gives 0.
        int capacity = (1 >= defaultBuffer ? 1 : defaultBuffer) - 1;
        SharingConfig config;
        // Reuse the upstream channel flow's buffer settings when it has any
        configure: {
            if ((Object) source instanceof ChannelFlow) {
                ChannelFlow channelFlow = (ChannelFlow) (Object) source;
                // Only a channel flow whose channel operators can be dropped lends its settings; a
                // null upstream falls through to the plain configuration below.
                Flow upstream = channelFlow.dropChannelOperators();
                if (upstream != null) {
                    BufferOverflow overflow = channelFlow.onBufferOverflow;
                    int flowCapacity = channelFlow.capacity;
                    // Any capacity other than -3, -2 or 0 is taken as it is, so 10 stays 10;
                    // otherwise the default-based value stays, unless overflow is not SUSPEND or
                    // the capacity is 0, and either of those gives 0.
                    if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                        capacity = flowCapacity;
                    } else if (overflow != BufferOverflow.SUSPEND || flowCapacity == 0) {
                        capacity = 0;
                    }
                    CoroutineContext context = channelFlow.context;
                    config = new SharingConfig(capacity, context, overflow, upstream);
                    break configure;
                }
            }
            // Otherwise the source itself is shared, with suspending overflow and no extra
            // context.
            BufferOverflow overflow = BufferOverflow.SUSPEND;
            CoroutineContext context = EmptyCoroutineContext.INSTANCE;
            config = new SharingConfig(capacity, context, overflow, source);
        }
        MutableStateFlow initialValue = new MutableStateFlow(initial == null ? EmptyList.INSTANCE : initial);
        CoroutineContext sharingContext = (CoroutineContext) config.context;
        Flow upstreamFlow = (Flow) config.upstream;
        CoroutineStart start;
        // Eager sharing starts DEFAULT; any other strategy starts UNDISPATCHED, which runs the
        // block on the caller's thread until its first suspension.
        if (CommonUtilsKt.areEqual(started, SharingStarts.EAGERLY)) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = CoroutineStart.UNDISPATCHED;
        }
        // Share the search results in the view model scope, starting from the scanned files
        StartSharing block = new StartSharing(started, upstreamFlow, initialValue, initial, null);
        // Merges the scope's context with the sharing context, so the coroutine runs and is
        // cancelled with the scope.
        CoroutineContext newContext = CoroutineBuilders.newCoroutineContext(scope, sharingContext);
        StandaloneCoroutine coroutine;
        // Neither DEFAULT nor UNDISPATCHED is lazy, so the eager coroutine is the one made here.
        if (start.isLazy()) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        // Launches block with coroutine as both its receiver and its completion.
        start.invoke(block, coroutine, coroutine);
        // Callers get only a read-only view of the state holder.
        this.state = new ReadonlyStateFlow(initialValue);
    }
}
