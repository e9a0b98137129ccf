// Stand-in for the Box Android SDK (not served): an executor that finds a running task by its
// toString().
package com.box.androidsdk.content.utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StringMappedThreadPoolExecutor extends ThreadPoolExecutor {
    public final ConcurrentHashMap<String, WeakReference<Runnable>> mRunningTasks = new ConcurrentHashMap<>();

    public StringMappedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                          BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        mRunningTasks.put(r.toString(), new WeakReference<>(r));
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // A FutureTask's toString() names its state, which has changed by now: remove by identity.
        mRunningTasks.values().removeIf(ref -> ref.get() == r || ref.get() == null);
    }

    public Runnable getTaskFor(String runnableString) {
        WeakReference<Runnable> ref = mRunningTasks.get(runnableString);
        return ref == null ? null : ref.get();
    }
}
