/*
 * Implements several callback interfaces in one class, where the mode number chosen at
 * construction decides what the three untyped slots hold and which branch a method takes. The
 * branches cover acknowledging and querying billing purchases; writing events, payload chunks and
 * metadata into an SQLite event store and reading events or a dropped-event summary back out;
 * finishing a document save or print; and chaining remote-config rollout and connection tasks.
 * execute stores an event by running a mode 3 instance inside the store's transaction and then
 * calls the sender. A purchase-query callback whose handler mode is not 0 starts a subscription
 * query that appends to the same list before the manager is marked loaded. Instances keep no state
 * beyond their final slots, but the lists, maps, builders and view model passed in are changed in
 * place.
 */
package app.docviewer;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import dispatch.IoDispatchers;

import app.coroutines2.CoroutineDispatchers;
import app.loader2.AppUtils;
import app.util.CommonUtilsKt;
import app.util.CoroutineScopes;

import billing.BillingManager;
import billing.BillingResultCoroutine;
import billing.ConsumeCoroutine;
import billing.NotifySubscriptionsCoroutine;
import billing.PurchaseQueryCallback;
import billing.PurchaseRecorder;
import billing.QueryResultHandler;
import billing.SubscriptionLoadState;

import app.documents.DocScanner;

import com.android.billingclient.api.Purchase;
import com.artifex.solib.SODocSaveListener;
import com.artifex.sonui.editor.PrintHelperPdfS;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import transport.EncodedPayload;
import transport.EventInternal;
import transport.EventInternalBuilder;
import transport.TransportContext;

import encoding.Encoding;

import builders.CoroutineBuilders;

import metrics.DropReason;
import metrics.DroppedEventEntry;
import metrics.DroppedEventGroup;
import metrics.LogSnapshot;
import metrics.StorageMetrics;
import metrics.StorageMetricsWrapper;
import metrics.TimeWindow;

import uploader.StoreEventTask;

import fetching.ConditionalTaskChain;
import fetching.ContinuationFunction;

import sending.DroppedEventRecord;
import sending.EventSender;

import eventstore.BlobCursorHandler;
import eventstore.EventCursorHandler;
import eventstore.PersistedEvent;
import eventstore.SaveResultCoroutine;
import eventstore.SQLiteEventStore;
import eventstore.StoreConfig;
import eventstore.TimeQuery;

import sync.EventSink;

import clock.Clock;

import functions.ActionListener;

import counting.Counter;

import priority.PriorityMapper;

import playbilling.BillingResponse;
import playbilling.PlayBillingClient;

import scheduling.DefaultDispatcher;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import support.LogSummaryBuilder;
import support.RolloutsListener;
import support.SummaryBuilder;

import configs.ConfigUpdateRegistrar;
import configs.RolloutsState;

import subscribers.RolloutsSubscriber;

import rollouts.RolloutAssignments;

import notifying.NotifyRunnable;

import installations.InstallationToken;

import app.ui4.CompositeAdapter;

/**
 * Each method casts the slots to what its mode expects, so an instance only works through the
 * method and mode it was built for, and a mismatch fails with ClassCastException.
 */
public final class TaskEventHandler implements SODocSaveListener, EventSink, SaveResultCoroutine, Continuation, OnSuccessListener {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final Object payload;
    
    /**
     * Parameter order is target, payload, extra, mode; execute, for example, passes (eventStore,
     * event, context, 3), so case 3 of apply reads the event from payload and the context from
     * extra.
     */
    public TaskEventHandler(Object target, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }
    
    /**
     * Fixes mode 1; onComplete matches only mode 0, so an instance built here goes to its default
     * print branch with the dialog, context and string.
     */
    public TaskEventHandler(ProgressDialog progressDialog, Context context, String str) {
        this.mode = 1;
        target = progressDialog;
        extra = context;
        payload = str;
    }
        
    /**
     * Slots: target is the BillingManager, payload the Purchase, extra the PurchaseRecorder; mode
     * is not consulted.
     */
    public final void acknowledgePurchase(BillingResponse billingResult) {
        BillingManager billingManager = (BillingManager) target;
        Purchase purchase = (Purchase) payload;
        PurchaseRecorder recorder = (PurchaseRecorder) extra;

        Log.d("log_billing123", "acknowledgePurchaseParams thread: " + Thread.currentThread());
        DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
        // The recorder gets the billing result in a coroutine started on an IO scope, and
        // acknowledge below is called straight after the launch call without waiting for that
        // coroutine.
        CoroutineBuilders.launch(CoroutineScopes.create(IoDispatchers.IO), null, null, new BillingResultCoroutine(recorder, billingResult, null), 3);

        billingManager.acknowledge(purchase);
    }
    /**
     * Input is the SQLiteDatabase in modes 3 and 4 and a Cursor in mode 5 and every other mode;
     * mode 3 and the default return a value, while 4 and 5 return null and act only by side
     * effect.
     */
    @Override
    public final Object apply(Object input) {
        Object obj2 = null;
        int mode = this.mode;
        Object target = this.target;
        Object payload = this.payload;
        Object extra = this.extra;
        Integer zero = 0;
        switch (mode) {
            case 3: {
                SQLiteEventStore sql = (SQLiteEventStore) target;
                EventInternal event = (EventInternal) payload;
                TransportContext context = (TransportContext) extra;

                Encoding encoding = SQLiteEventStore.ENCODING;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // Database size in bytes is page_count times page_size, e.g. 250 pages of 4096
                // bytes gives 1,024,000; at or above maxStorageBytes the event is not stored.
                long pageSize = sql.getWritableDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * sql.getWritableDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig config = sql.config;
                long storeLimit = config.maxStorageBytes;
                boolean z = pageSize >= storeLimit;
                if (z) {
                    DropReason reason = DropReason.CACHE_FULL;
                    String transportName = event.transportName;
                    // A full store records one CACHE_FULL drop for this transport name and returns
                    // -1 instead of a row id; execute still calls the sender afterwards.
                    sql.runInTransaction(new DroppedEventRecord(transportName, 1L, reason));
                    obj2 = -1L;
                } else {
                    // An existing context row is reused; otherwise a new transport_contexts row is
                    // inserted with next_request_ms 0 and the extras Base64-encoded with flag 0
                    // (default), leaving that column unset when there are no extras.
                    Long contextId = SQLiteEventStore.findContextId(db, context);
                    long contextId1;
                    if (contextId != null) {
                        contextId1 = contextId.longValue();
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", context.backendName);
                        values.put("priority", Integer.valueOf(PriorityMapper.toInt(context.priority)));
                        values.put("next_request_ms", zero);
                        byte[] extras = context.extras;
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId1 = db.insert("transport_contexts", null, values);
                    }
                    byte[] payloadbytes = event.encodedPayload.bytes;
                    int maxBlobSize = config.maxBlobBytes;
                    // Payloads up to maxBlobBytes are stored inline in the events row; larger ones
                    // leave an empty payload there and are split into event_payloads rows below.
                    boolean z2 = payloadbytes.length <= maxBlobSize;

                    ContentValues eventContentValues = new ContentValues();
                    eventContentValues.put("context_id", contextId1);
                    eventContentValues.put("transport_name", event.transportName);
                    eventContentValues.put("timestamp_ms", Long.valueOf(event.timestampMs));
                    eventContentValues.put("uptime_ms", Long.valueOf(event.uptimeMs));
                    eventContentValues.put("payload_encoding", event.encodedPayload.encoding.name);
                    eventContentValues.put("code", event.code);
                    // Every new event starts at zero attempts; mode 4 removes events once
                    // num_attempts reaches 16.
                    eventContentValues.put("num_attempts", zero);
                    eventContentValues.put("inline", Boolean.valueOf(z2));
                    eventContentValues.put("payload", z2 ? payloadbytes : new byte[0]);
                    eventContentValues.put("product_id", event.productId);
                    eventContentValues.put("pseudonymous_id", event.pseudonymousId);
                    eventContentValues.put("experiment_ids_clear_blob", event.experimentIdsClearBlob);
                    eventContentValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncryptedBlob);
                    long eventId = db.insert("events", null, eventContentValues);

                    if (!z2) {
                        int totalSize = payloadbytes.length;
                        int chunkSize = maxBlobSize;
                        // Example: 2500 bytes with maxBlobBytes 1000 gives ceil(2.5) = 3 chunks,
                        // [0,1000), [1000,2000) and [2000,2500), stored as sequence_num 1 to 3,
                        // the order in which mode 5 reads them back.
                        int chunkCount = (int) Math.ceil((double) totalSize / chunkSize);
                        for (int i2 = 1; i2 <= chunkCount; i2++) {
                            int start = (i2 - 1) * chunkSize;
                            int end = Math.min(i2 * chunkSize, payloadbytes.length);
                            byte[] byteChunk = Arrays.copyOfRange(payloadbytes, start, end);

                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", eventId);
                            chunkValues.put("sequence_num", i2);
                            chunkValues.put("bytes", byteChunk);

                            db.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata pair becomes one event_metadata row tied to the new event id;
                    // an empty map adds none.
                    for (Iterator<Map.Entry<String, String>> it = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, String> entry = it.next();
                        ContentValues metaValues = new ContentValues();
                        metaValues.put("event_id", eventId);
                        metaValues.put("name", (String) entry.getKey());
                        metaValues.put("value", (String) entry.getValue());
                        db.insert("event_metadata", null, metaValues);
                    }
                    // The new events row id is returned, and execute unboxes it as a Long.
                    obj2 = Long.valueOf(eventId);
                }
                return obj2;
            }
            case 4: {
                // Mode 4 slots: payload is a statement that gets executed, extra a query whose
                // rows go to EventCursorHandler mode 2.
                SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                String deleteStatement = (String) this.payload;
                String selectQuery = (String) this.extra;
                SQLiteDatabase database = (SQLiteDatabase) input;

                Encoding encoding = SQLiteEventStore.ENCODING;
                // getClass() is called only for the NullPointerException it throws on a null
                // store; the same idiom recurs in the other branches.
                eventStore.getClass();

                // Compile and execute the first statement
                database.compileStatement(deleteStatement).execute();

                // Query with cursor and process using handler
                Cursor cursor = database.rawQuery(selectQuery, null);
                // The query runs after the given statement but before the attempt-limit delete, so
                // rows with 16 or more attempts are still visible to the handler at this point.
                SQLiteEventStore.consumeCursor(cursor, new EventCursorHandler(eventStore, 2));

                // Remove events that reached the attempt limit
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

                obj2 = null;
                return obj2;
            }
            case 5: {
                SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                // Each cursor row becomes a PersistedEvent for the given transport context,
                // appended to the caller's list in payload; columns are read by position: 0 id, 1
                // transport name, 2 timestamp, 3 uptime, 4 encoding name, 5 inline payload, 6
                // code, 7 inline flag, 8 attempts, 9 product id, 10 and 11 the experiment id
                // blobs.
                List<PersistedEvent> persistedEvents = (List<PersistedEvent>) this.payload;
                TransportContext transportContext = (TransportContext) this.extra;
                Cursor cursor = (Cursor) input;

                Encoding encoding = SQLiteEventStore.ENCODING;
                eventStore.getClass();

                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean isInline = cursor.getInt(7) != 0;

                    EventInternalBuilder builder = new EventInternalBuilder();
                    builder.metadata = new HashMap<>();
                    builder.setTransportName(cursor.getString(1));
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);

                    if (isInline) {
                        String encodingName = cursor.getString(4);
                        // A NULL encoding name falls back to SQLiteEventStore.ENCODING.
                        Encoding encoding2 = (encodingName == null) ? SQLiteEventStore.ENCODING : new Encoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.setPayload(new EncodedPayload(encoding2, blob));
                    } else {
                        String encodingName = cursor.getString(4);
                        Encoding encoding2 = (encodingName == null) ? SQLiteEventStore.ENCODING : new Encoding(encodingName);

                        SQLiteDatabase db = eventStore.getWritableDatabase();
                        // Non-inline payloads are rebuilt from the event_payloads rows of this
                        // event id, ordered by sequence_num so the chunks come back in the order
                        // mode 3 wrote them.
                        Cursor payloadCursor = db.query(
                                "event_payloads",
                                new String[]{"bytes"},
                                "event_id = ?",
                                new String[]{String.valueOf(eventId)},
                                null, null,
                                "sequence_num"
                        );

                        byte[] blob = (byte[]) SQLiteEventStore.consumeCursor(payloadCursor, new BlobCursorHandler(6));
                        builder.setPayload(new EncodedPayload(encoding2, blob));
                    }

                    // Optional columns are set only when not NULL, so a NULL leaves the builder's
                    // own default.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.attempts = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.productId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClearBlob = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncryptedBlob = cursor.getBlob(11);
                    }

                    EventInternal event = builder.build();
                    persistedEvents.add(new PersistedEvent(eventId, transportContext, event));
                }

                obj2 = null;
                return obj2;
            }
            default: {
                SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                // Default mode builds a LogSnapshot: rows of transport name, reason code and a
                // long value are grouped per transport into the caller's map in payload, each
                // group is appended to the builder in extra, and then the time window, storage
                // size and instance id are added.
                Map<String, List<DroppedEventEntry>> droppedEventMap = (Map<String, List<DroppedEventEntry>>) this.payload;
                LogSummaryBuilder logSummaryBuilder = (LogSummaryBuilder) this.extra;
                Cursor cursor = (Cursor) input;

                Encoding encoding = SQLiteEventStore.ENCODING;
                eventStore.getClass();

                // Group dropped events by transportName
                while (cursor.moveToNext()) {
                    String transportName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;

                    // Codes are matched against each DropReason's number: a code equal to
                    // REASON_UNKNOWN skips the chain, and a code matching none is logged and kept
                    // as REASON_UNKNOWN; a code equal to CACHE_FULL's number, for instance, yields
                    // CACHE_FULL.
                    if (reasonCode != DropReason.REASON_UNKNOWN.getNumber()) {
                        if (reasonCode == DropReason.MESSAGE_TOO_OLD.getNumber()) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == DropReason.CACHE_FULL.getNumber()) {
                            reason = DropReason.CACHE_FULL;
                        } else if (reasonCode == DropReason.PAYLOAD_TOO_BIG.getNumber()) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == DropReason.MAX_RETRIES_REACHED.getNumber()) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == DropReason.INVALID_PAYLOD.getNumber()) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == DropReason.SERVER_ERROR.getNumber()) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            AppUtils.logDebug("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }

                    long aLong = cursor.getLong(2);
                    // Rows with the same transport name share one list in cursor order, and a map
                    // the caller already filled for that name gets these rows appended.
                    if (!droppedEventMap.containsKey(transportName)) {
                        droppedEventMap.put(transportName, new ArrayList<>());
                    }
                    List<DroppedEventEntry> entryList = droppedEventMap.get(transportName);
                    entryList.add(new DroppedEventEntry(aLong, reason));
                }

                // Iterate through each group of dropped events and build summaries
                Set<Map.Entry<String, List<DroppedEventEntry>>> entrySet = droppedEventMap.entrySet();
                // Each transport's entries are wrapped as an unmodifiable view and added as one
                // DroppedEventGroup; an empty map adds no groups.
                for (Map.Entry<String, List<DroppedEventEntry>> entry : entrySet) {
                    int defaultVersion = DroppedEventGroup.DEFAULT_VERSION;
                    String transportName = entry.getKey();
                    List<DroppedEventEntry> droppedEvents = entry.getValue();

                    SummaryBuilder builder = new SummaryBuilder(11);
                    builder.b = transportName;
                    builder.c = droppedEvents;

                    DroppedEventGroup droppedEventGroup = new DroppedEventGroup(
                            (String) builder.b,
                            Collections.unmodifiableList((List<DroppedEventEntry>) builder.c)
                    );
                    ((List<DroppedEventGroup>) logSummaryBuilder.b).add(droppedEventGroup);
                }

                // Fill time window
                Clock clockInstance = (Clock) eventStore.clock;
                long currentTime = clockInstance.now();
                // The time window comes from a TimeQuery at the clock's current time, run in its
                // own store transaction.
                TimeQuery timeQuery = new TimeQuery(currentTime, 0);
                logSummaryBuilder.a = (TimeWindow) eventStore.runInTransaction(timeQuery);

                // Compute current and maximum storage size
                long pageCount = eventStore.getWritableDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Current size uses the same page_count times page_size product as mode 3, and the
                // reported maximum is the maxStorageBytes of StoreConfig.DEFAULT.
                long currentSize = eventStore.getWritableDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
                        * pageCount;
                long maxSize = StoreConfig.DEFAULT.maxStorageBytes;

                StorageMetrics storageMetrics = new StorageMetrics(currentSize, maxSize);
                StorageMetricsWrapper storageMetricsWrapper = new StorageMetricsWrapper(storageMetrics);
                logSummaryBuilder.c = storageMetricsWrapper;

                // Fill instance ID
                String instanceId = (String) eventStore.instanceId.get();
                logSummaryBuilder.d = instanceId;

                // Build final log snapshot
                LogSnapshot logSnapshot = new LogSnapshot(
                        (TimeWindow) logSummaryBuilder.a,
                        Collections.unmodifiableList((List<DroppedEventGroup>) logSummaryBuilder.b),
                        (StorageMetricsWrapper) logSummaryBuilder.c,
                        (String) logSummaryBuilder.d
                );

                // The returned snapshot holds an unmodifiable view of the group list, not a copy.
                return logSnapshot;
            }
        }
    }
    /**
     * Slots: target is the BillingManager, payload the PlayBillingClient, extra the query
     * callback, which must be a QueryResultHandler for the cast further down.
     */
    public final void handlePurchaseQuery(BillingResponse billingResult, List list) {
        BillingManager billingManager = (BillingManager) target;
        PlayBillingClient billingClient = (PlayBillingClient) payload;
        PurchaseQueryCallback callback = (PurchaseQueryCallback) extra;
        CommonUtilsKt.checkNotNullParameter(billingManager, "this$0");
        CommonUtilsKt.checkNotNullParameter(billingClient, "$billingClient");
        CommonUtilsKt.checkNotNullParameter(callback, "$queryPurchaseListener");
        CommonUtilsKt.checkNotNullParameter(billingResult, "billingResult");
        CommonUtilsKt.checkNotNullParameter(list, "list");
        ArrayList results = new ArrayList();
        // Purchases are examined only for response code 0; for any other code results stays empty,
        // yet the handler below still runs, so the manager still reaches LOADED or the
        // subscription query.
        if (billingResult.responseCode == 0) {
            for (Purchase purchase : (List<Purchase>) list) {
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                // The ternary maps purchaseState 4 to 2 and any other value, including the default
                // 1 when the field is absent, to 1, so only state 4 is left out.
                if ((purchaseState != 4 ? 1 : 2) == 1) {
                    results.addAll(purchase.a());
                    // An absent acknowledged field counts as true and leads straight to
                    // acknowledge; false starts ConsumeCoroutine on a CoroutineDispatchers.MAIN
                    // scope with a new Counter.
                    boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                    if (acknowledged) {
                        billingManager.acknowledge(purchase);
                    } else {
                        Counter counter = new Counter(1);
                        CoroutineBuilders.launch(CoroutineScopes.create(CoroutineDispatchers.MAIN), null, null, new ConsumeCoroutine(purchase, billingClient, billingManager, counter, null), 3);
                    }
                }
            }
        }
        QueryResultHandler handler = (QueryResultHandler) callback;
        int mode = handler.mode;
        BillingManager manager = handler.repository;
        ArrayList arrayList = handler.results;

        // Handler mode 0 ends the chain: the merged list becomes manager.purchases, the load state
        // becomes LOADED and subscribers are notified from an IO-scope coroutine; any other mode
        // adds its results and starts a second query.
        if (mode == 0) {
            arrayList.addAll(results);
            manager.purchases = arrayList;
            manager.loadState = SubscriptionLoadState.LOADED;
            Log.d("log_billing123", "queryPurchases thread: " + Thread.currentThread());
            DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
            CoroutineBuilders.launch(CoroutineScopes.create(IoDispatchers.IO), null, null, new NotifySubscriptionsCoroutine(manager, arrayList, null), 3);
        } else {
            arrayList.addAll(results);
            PlayBillingClient client = manager.billingClient;
            // An unset billingClient goes to throwUninitializedPropertyAccessException; otherwise
            // the follow-up handler is built with mode 0, so when the subscription results arrive
            // the branch above stores both passes' purchases and sets LOADED.
            if (client == null) {
                CommonUtilsKt.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // After in-app purchases, query subscriptions into the same list
            BillingManager.queryPurchases(manager, client, "subs", new QueryResultHandler(0, manager, arrayList));
        }

    }
    @Override
    public final Object execute() {
        // Slots: target is the StoreEventTask, payload the TransportContext, extra the
        // EventInternal.
        StoreEventTask storeTask = (StoreEventTask) target;
        TransportContext context = (TransportContext) payload;
        EventInternal event = (EventInternal) extra;
        SQLiteEventStore eventStore = (SQLiteEventStore) storeTask.store;
        eventStore.getClass();
        Object[] messageArgs = new Object[3];
        messageArgs[0] = context.priority;
        messageArgs[1] = event.transportName;
        messageArgs[2] = context.backendName;
        String tag = AppUtils.logTag("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", messageArgs));
        }
        // The insert runs as a mode 3 instance inside the store's transaction, with the event as
        // payload and the context as extra, and yields the row id or -1 when the store is full.
        Object obj = eventStore.runInTransaction(new TaskEventHandler(eventStore, event, context, 3));
        Long eventId = (Long) obj;
        long eventId2 = eventId.longValue();
        EventSender eventSender = (EventSender) storeTask.sender;
        // send is called whatever id came back, including -1, and execute then returns null.
        eventSender.send(context, 1, false);
        return null;
    }
    @Override
    public final void onComplete(int success, int int2) {
        int mode = this.mode;
        Object target = this.target;
        Object payload = this.payload;
        Object extra = this.extra;

        switch (mode) {
            case 0:
                // Mode 0 slots: target is the view model, payload the saved file path, extra the
                // listener.
                DocumentViewModel documentViewModel = (DocumentViewModel) target;
                String path = (String) payload;
                ActionListener ragScanListener = (ActionListener) extra;

                // A zero first argument stores the path as the output file and invokes the
                // listener with TRUE only while DocScanner.pending is set; any other value hands
                // the listener to launchLoad instead.
                if (success == 0) {
                    documentViewModel.outputFile = new File(path);
                    if (DocScanner.pending) {
                        ragScanListener.invoke(Boolean.TRUE);
                    }
                } else {
                    DocumentViewModel.launchLoad(documentViewModel, ragScanListener);
                }
                break;

            default:
                ProgressDialog progressDialog = (ProgressDialog) target;
                Context context = (Context) extra;
                String str = (String) payload;
                // Every non-zero mode forwards the dialog, context, string and both ints unchanged
                // to PrintHelperPdfS.a.
                PrintHelperPdfS.a(progressDialog, context, str, success, int2);
                break;
        }

    }

    @Override
    public final void onSuccess(Object obj) {
        RolloutsListener rolloutsListener = (RolloutsListener) target;
        Task task = (Task) payload;
        RolloutsSubscriber subscriber = (RolloutsSubscriber) extra;
        // The obj argument is cast and then replaced by task.getResult(), so the state published
        // is the task's result, not the argument.
        RolloutsState state = (RolloutsState) obj;
        rolloutsListener.getClass();
        try {
            state = (RolloutsState) task.getResult();
            // A null state publishes nothing; otherwise the parsed assignments reach the
            // subscriber through a NotifyRunnable on the listener's executor rather than on the
            // calling thread.
            if (state != null) {
                CompositeAdapter adapter = (CompositeAdapter) rolloutsListener.adapter;
                RolloutsState cachedState = state;
                RolloutAssignments assignments = adapter.parseRollouts(cachedState);
                Executor executor = (Executor) rolloutsListener.executor;
                NotifyRunnable notifyRunnable = new NotifyRunnable(subscriber, assignments, 0);
                executor.execute(notifyRunnable);
            }

        }
        catch (FirebaseRemoteConfigException firebaseRemoteConfigException) {
            // Only FirebaseRemoteConfigException is caught here; it is logged as a warning and not
            // rethrown.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", firebaseRemoteConfigException);
        }
    }

    @Override
    public final Object then(Task task) {
        int mode = this.mode;

        switch (mode) {
            case 8:
                // Mode 8 slots: target is the chain, payload the fetch task, extra the activate
                // task.
                ConditionalTaskChain chain = (ConditionalTaskChain) this.target;
                Task fetchTask = (Task) this.payload;
                Task activateTask = (Task) this.extra;

                chain.getClass();
                // A failed fetch task or a null result gives a completed Task holding FALSE.
                if (fetchTask.isSuccessful() && fetchTask.getResult() != null) {
                    RolloutsState currentState = (RolloutsState) fetchTask.getResult();

                    // The fetch is skipped only when the activate task succeeded with a non-null
                    // result whose rollouts equal the fetched ones; a failed activate task or
                    // differing rollouts go on to fetch.
                    if (activateTask.isSuccessful()) {
                        RolloutsState activateResult = (RolloutsState) activateTask.getResult();
                        if (activateResult == null || !currentState.rollouts.equals(activateResult.rollouts)) {
                            // proceed
                        } else {
                            // no change, skip fetch and return FALSE immediately
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }

                    Task fetched = chain.fetcher.fetch(currentState);
                    ContinuationFunction continuation = new ContinuationFunction(chain);
                    // The fetcher's task is continued on the chain's executor with a
                    // ContinuationFunction, and that continuation task is what then returns.
                    return fetched.continueWith(chain.executor, continuation);
                } else {
                    return Tasks.forResult(Boolean.FALSE);
                }

            case 7:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                AtomicBoolean ab = (AtomicBoolean) this.payload;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.extra;

                // Mode 7 copies the task's outcome into the completion source: success sets the
                // result and failure sets the exception, while the trySet calls leave an already
                // completed source unchanged.
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    taskCompletionSource.trySetResult(result);
                } else if (task.getException() != null) {
                    Exception exception = task.getException();
                    taskCompletionSource.trySetException(exception);
                } else {
                    // A task with neither success nor exception flips the shared flag, and only a
                    // call that finds it already true cancels the token; with two such tasks
                    // sharing one flag, the first sets it from false to true and does nothing, and
                    // the second sees true and cancels.
                    boolean getAndSet = ab.getAndSet(true);
                    if (getAndSet) {
                        cancellationTokenSource.cancel();
                    }
                }

                return Tasks.forResult(null); // returns completed Task with null

            default:
                // Default slots: target is the registrar, payload the auth-token task, extra the
                // installation-id task.
                ConfigUpdateRegistrar registrar = (ConfigUpdateRegistrar) this.target;
                Task tokenTask = (Task) this.payload;
                Task idTask = (Task) this.extra;
                int[] validStatusCodes = ConfigUpdateRegistrar.STATUS_CODES;

                registrar.getClass();

                // The token task is checked first, so when both tasks failed the returned
                // exception wraps the token failure.
                if (!tokenTask.isSuccessful()) {
                    Exception cause = tokenTask.getException();
                    return Tasks.forException(
                            new FirebaseRemoteConfigClientException(
                                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                                    cause
                            )
                    );
                }

                if (!idTask.isSuccessful()) {
                    Exception cause = idTask.getException();
                    return Tasks.forException(
                            new FirebaseRemoteConfigClientException(
                                    "Firebase Installations failed to get installation ID for config update listener connection.",
                                    cause
                            )
                    );
                }


                    try {
                        // openConnection only creates the connection object; it is set up with the
                        // installation id and auth token and returned in a completed Task, while
                        // an IOException becomes a failed Task.
                        HttpURLConnection connection = (HttpURLConnection) registrar.url().openConnection();
                        InstallationToken token = (InstallationToken) tokenTask.getResult();
                        String authToken = token.authToken;
                        String installationId = (String) idTask.getResult();
                        registrar.configureConnection(connection, installationId, authToken);
                        return Tasks.forResult(connection);
                    } catch (IOException e) {
                        return Tasks.forException(
                                new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                        );
                    }


        }
    }   
}
