/*
 * Keeps one state per tracker under a lock: subclasses call setState from their callbacks, which
 * skips equal values and posts the change to listeners on the main thread, and removeListener
 * calls stopTracking once the set empties.
 */
package trackers;

import android.content.Context;

import app.constraints.ConstraintListener;
import logging.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Follows one device state for its listeners: tracking starts with the first listener and stops
 * when the last one leaves.
 */
public abstract class TrackerBase<T> {
    public static final String TAG = Logger.tag("ConstraintTracker");

    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    /**
     * LinkedHashSet keeps listeners in the order they were added and holds a given listener only
     * once.
     */
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public TrackerBase(Context context, TaskExecutor taskExecutor) {
        // Subclasses register receivers and system services through this application-level
        // context, not through the context passed in.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Stops only when this call really removed a listener and left none, so removing an
            // unknown listener never stops tracking a second time.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Stores a changed state and tells every listener of it on the main thread.
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // Objects.equals treats two nulls as equal, so a null first state followed by a null
            // update notifies no one.
            if (Objects.equals(currentState, newState)) {
                return;
            }
            currentState = newState;
            // The copy taken under the lock fixes who is told: a listener removed before the post
            // runs still gets this value.
            final List<ConstraintListener<T>> targets = new ArrayList<>(listeners);
            taskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : targets) {
                        listener.onChanged(newState);
                    }
                }
            });
        }
    }
}
