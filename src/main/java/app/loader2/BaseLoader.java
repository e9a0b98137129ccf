/*
 * ViewModel that tracks native ad requests for one list mode. Each request id maps to a LiveData
 * of AdResource held in a lazily created HashMap. load creates or reuses that entry and enqueues
 * it on the queue NativeAdBinder.holderFor returns for this loader's mode. Clearing destroys
 * loaded ads and removes their ids from that queue. Every map access here holds the map's own
 * monitor.
 */
package app.loader2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lazy.LazyValue;

import app.nativead.ListMode;
import app.nativead.NativeAdBinder;
import app.nativead.NativeAdQueue;
import app.nativead.NativeAdQueue2;
import app.nativead.NativeAdSupplier;

import app.adstate.AdResource;
import app.adstate.AdStatus;

import app.util.CommonUtilsKt;

public class BaseLoader extends ViewModel {
    public final LazyValue requestMap;
    public final ListMode loaderType;

    public BaseLoader() {
        this(ListMode.DEFAULT);
    }

    /**
     * Destroys each NativeAd found in a request state, removes every request id from the mode's
     * queue, then empties the map.
     */
    @Override
    public void onCleared() {
        LazyValue holder = NativeAdBinder.defaultHolder;
        NativeAdQueue2 queue = NativeAdBinder.holderFor(loaderType);
        synchronized (getRequestMap()) {
            Iterable entries = getRequestMap().entrySet();
            CommonUtilsKt.checkNotNullWithName(entries, "<get-entries>(...)");
            for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                AdResource state = (AdResource) ((MutableLiveData) entry.getValue()).getValue();
                NativeAd ad = state != null ? (NativeAd) state.value : null;
                if (ad != null) {
                    ad.destroy();
                }
                Object key = entry.getKey();
                CommonUtilsKt.checkNotNullWithName(key, "<get-key>(...)");
                queue.removeByPath((String) key);
            }
            getRequestMap().clear();
        }
    }

    /**
     * New entries start as IDLE with no value; later calls with the same id return that same
     * LiveData.
     */
    public final MutableLiveData getOrCreateRequestState(String requestId) {
        CommonUtilsKt.checkNotNullParameter(requestId, "requestId");
        synchronized (getRequestMap()) {
            Object obj = getRequestMap().get(requestId);
            if (obj == null) {
                obj = new MutableLiveData(new AdResource(AdStatus.IDLE, null));
                getRequestMap().put(requestId, obj);
            }
            return (MutableLiveData) obj;
        }
    }

    public final HashMap getRequestMap() {
        return (HashMap) requestMap.getValue();
    }

    /**
     * Each call enqueues a new queue entry, even for an id already present. The nested lock taken
     * by getOrCreateRequestState is the same monitor, which Java lets a thread re-enter.
     */
    public final MutableLiveData load(String requestId) {
        CommonUtilsKt.checkNotNullParameter(requestId, "requestId");
        synchronized (getRequestMap()) {
            final MutableLiveData obj = getOrCreateRequestState(requestId);
            LazyValue holder = NativeAdBinder.defaultHolder;
            NativeAdBinder.holderFor(loaderType).enqueue(new NativeAdQueue(requestId, obj));
            return obj;
        }
    }


    public BaseLoader(ListMode loaderType) {
        super();
        CommonUtilsKt.checkNotNullParameter(loaderType, "loaderType");
        this.loaderType = loaderType;
        this.requestMap = new LazyValue(new NativeAdSupplier(6));
    }
}
