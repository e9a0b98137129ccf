package app.support2;

import android.os.HandlerThread;
import android.os.Looper;

import app.tasks.TaskRunnable;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * A class that provides a singleton ML task executor.
 */
public final class TaskExecutor {

	public static TaskExecutor instance;

	public static final Object lock = new Object();

	public final zza handler;

	public TaskExecutor(Looper looper) {
			this.handler = new zza(looper);
	}

	/**
	 * The handler thread is started only on the first call. getLooper waits until that thread has
	 * prepared its looper.
	 */
	public static TaskExecutor getInstance() {
			synchronized (lock) {
					if (instance == null) {
							HandlerThread handlerThread = new HandlerThread(
								"MLHandler",
								9);
							handlerThread.start();
							Looper looper = handlerThread.getLooper();
							instance = new TaskExecutor(looper);
					}

					return instance;
			}
	}

	/**
	 * Runs the given callable on the background executor and returns a task that
	 * holds its result.
	 *
	 * @param v the given callable object to be executed.
	 */
	public static <R> Task<R> runAsync(Callable<R> v) {
		// The singleton is not used here. The callable goes to BackgroundExecutor, and the
		// returned task belongs to source, which is handed to the runnable.
		TaskCompletionSource<R> source = new TaskCompletionSource<>();
		TaskRunnable runnable =
			new TaskRunnable(25, v, source);
		BackgroundExecutor.INSTANCE.execute(runnable);
		return source.getTask();
	}
}
