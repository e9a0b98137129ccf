/*
 * A thread that lowers its own Android scheduling priority before running its Runnable, by an
 * amount chosen by mode.
 */
package app.executor;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(Runnable runnable, int mode) {
        super(runnable);
        this.mode = mode;
    }

    @Override
    public final void run() {
        // On Android's scale a higher value means a lower priority. Mode 0 sets 9, and any other
        // mode sets 10, ignoring a failure there and still running the task.
        switch (this.mode) {
            case 0:
                Process.setThreadPriority(9);
                super.run();
                return;
            default:
                try {
                    Process.setThreadPriority(10);
                } catch (Throwable e) {
                }
                super.run();
                return;
        }
    }
}
