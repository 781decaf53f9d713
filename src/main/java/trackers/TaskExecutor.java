/*
 * Posted runnables queue on the main looper's handler and run later in post order, never inside
 * the caller.
 */
package trackers;

import android.os.Handler;
import android.os.Looper;

/**
 * The task executor: trackers post their state changes to the main thread through it.
 */
public class TaskExecutor {
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public void postToMainThread(Runnable runnable) {
        mainThreadHandler.post(runnable);
    }
}
