package o1;

import android.os.Handler;
import android.os.Looper;

/**
 * The task executor: trackers post their state changes to the main thread through it.
 */
public class a_2 {
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public void postToMainThread(Runnable runnable) {
        mainThreadHandler.post(runnable);
    }
}
