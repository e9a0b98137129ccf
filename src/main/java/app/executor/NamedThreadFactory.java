/*
 * Wraps another thread factory so that each thread it makes runs its task inside a TaskRunnable
 * that holds this factory. Each thread is named from a fixed prefix, the factory's name and a
 * running counter.
 */
package app.executor;

import app.tasks.TaskRunnable;
import app.threads.BaseThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final ThreadFactory delegate;
    public final ErrorHandler errorHandler;
    public final String name;
    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(BaseThreadFactory threadFactory, String str, boolean daemon) {
        ErrorHandler errorHandler;
        // The error handler is not a constructor parameter, so every instance gets the shared
        // default.
        errorHandler = ErrorHandler.defaultPool;
        this.delegate = threadFactory;
        this.name = str;
        this.errorHandler = errorHandler;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadFactory threadFactory = this.delegate;
        TaskRunnable taskRunnable = new TaskRunnable(this, runnable, 16);
        Thread thread = threadFactory.newThread(taskRunnable);
        // The counter starts at 0 and is atomic, so concurrent calls still get distinct names:
        // with name "disk" the threads become glide-disk-thread-0, glide-disk-thread-1, and so on.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
