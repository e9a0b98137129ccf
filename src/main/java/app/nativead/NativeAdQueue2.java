/*
 * Serves native ads to waiting requests in first-in, first-out order. enqueue marks a request
 * LOADING and appends it. drainQueue then hands pooled ads to requests from the head, stopping at
 * the first one the pool cannot serve, and finally calls requestNextAd to start another load when
 * there is room. The request list and the ad pool are both created lazily, and the list object
 * itself is the lock for queue changes.
 */
package app.nativead;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.adstate.AdResource;
import app.adstate.AdStatus;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import lazy.LazyValue;

public final class NativeAdQueue2 {
    public final LazyValue cacheLazy;
    public final Context context;
    public final LazyValue queueLazy;

    /**
     * Upper bound on ads held in the pool plus loads still in flight.
     */
    public final int maxAds;

    public final String adUnitId;

    /**
     * Count of loads started; requestNextAd adds one for each load it starts.
     */
    public int pendingLoads;

    public boolean loadingEnabled;

    public final void enqueue(NativeAdQueue request) {
        synchronized (getQueue()) {
            AdResource currentAd = (AdResource) request.adState.getValue();
            // Skip requests that are already loading or have a result
            boolean alreadyRequested = false;
            if (currentAd != null) {
                AdStatus type = currentAd.status;
                if (type != null) {
                    // A request in any of these three states is ignored, so enqueue does not retry
                    // one that ended in ERROR.
                    alreadyRequested = type == AdStatus.LOADED || type == AdStatus.LOADING || type == AdStatus.ERROR;
                }
            }
            if (alreadyRequested) return;
            // The duplicate check relies on NativeAdQueue equality.
            if (getQueue().contains(request)) return;

            request.adState.setValue(new AdResource(AdStatus.LOADING, null));
            getQueue().add(request);
        }
        // The pool size is read outside the lock and is used only for the log line.
        int cache = getCache().size();
        Log.d("TAG", "enqueueNativeAds: " + this + " " + cache);
        // Drains without forceError, so requests that get no ad stay queued.
        drainQueue(false);
    }

    public final NativeAdPool getCache() {
        return (NativeAdPool) this.cacheLazy.getValue();
    }

    public final List getQueue() {
        return (List) this.queueLazy.getValue();
    }

    /**
     * With forceError true, every request the pool cannot serve is set to ERROR and removed, which
     * empties the queue.
     */
    public final void drainQueue(boolean forceError) {
        synchronized (getQueue()) {
            while (!((Collection) getQueue()).isEmpty()) {
                NativeAdQueue request = (NativeAdQueue) CollectionsKt.firstOrNull(getQueue());
                if (request == null) break;

                // Asks the pool for an ad under the head request's queueID; null means none is
                // available for it.
                NativeAd ad = getCache().pollAd(request.queueID);
                MutableLiveData adState = request.adState;
                if (ad != null) {
                    adState.setValue(new AdResource(AdStatus.LOADED, ad));
                } else if (forceError) {
                    adState.setValue(new AdResource(AdStatus.ERROR, null));
                } else {
                    // Stops at the first unserved request, so later requests are never served
                    // ahead of it.
                    break;
                }
                List queue = getQueue();

                Intrinsics.checkNotNullParameter(queue, "<this>");
                if (queue.isEmpty())
                    throw new NoSuchElementException("List is empty.");
                // Removes the head that was just served or failed; the loop condition already
                // ensured the list is not empty.
                queue.remove(0);
            }
            // Runs even when the loop stops early, so a load can start for the request still
            // waiting at the head.
            requestNextAd();
        }
    }

    public final void requestNextAd() {
        int cache = getCache().size();

        // For example, maxAds 3, a pool of 1 and pendingLoads 1 give 2 > 1, so one load starts and
        // pendingLoads becomes 2. The next call sees 2 > 2 and starts nothing. At most one load
        // starts per call.
        if (this.maxAds - cache > this.pendingLoads) {
            this.pendingLoads++;

            NativeAdKeeper loader = new NativeAdKeeper(
                    this.context,
                    this.adUnitId,
                    new NativeAdAction(1),
                    new AdLoadCallback(this, 0),
                    new AdLoadCallback(this, 1));

            ((AdLoader) loader.lazy.getValue()).loadAds(new AdManagerAdRequest.Builder().build(), 1);
        }
    }

    public NativeAdQueue2(Context context, String adUnitId, int maxAds) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.maxAds = maxAds;

        // Suppliers 1 and 2 build the pool and the request list on first access.
        NativeAdSupplier cacheSupplier = new NativeAdSupplier(1);
        this.cacheLazy = new LazyValue(cacheSupplier);

        NativeAdSupplier queueSupplier = new NativeAdSupplier(2);
        this.queueLazy = new LazyValue(queueSupplier);
    }

    public final void removeByPath(final String path) {

        // Locks the same list as enqueue and drainQueue, so removal cannot interleave with a
        // drain.
        synchronized (this.getQueue()) {
            CollectionsKt.removeAll(this.getQueue(), new DispatchLambda(path, 0));
        }
    }
}
