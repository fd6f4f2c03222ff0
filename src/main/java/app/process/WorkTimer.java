/*
 * Tracks timeout tasks and listeners by work key in two maps guarded by one lock; stopTimer
 * removes a key's entries from both maps.
 */
package app.process;

import java.util.HashMap;

import scheduling.RunnableScheduler;
import work.Logger;
import workmodel.WorkTimerKey;

/**
 * Keeps the timeout tasks and listeners of work ids.
 *
 */
public final class WorkTimer {

    public static final String tag = Logger.tagWithPrefix("WorkTimer");

    public final RunnableScheduler executor;
    public final HashMap<WorkTimerKey, TimeoutTask> timeoutTasks = new HashMap<>();
    public final HashMap<WorkTimerKey, Object> timeoutListeners = new HashMap<>();
    public final Object lock = new Object();

    public WorkTimer(RunnableScheduler executor) {
        this.executor = executor;
    }

    public final void stopTimer(WorkTimerKey key) {
        synchronized (lock) {
            TimeoutTask task = timeoutTasks.remove(key);
            // The listener is removed only when a task was found, so a listener stored without a
            // task stays in place.
            if (task != null) {
                Logger.get().debug(tag, "Stopping timer for " + key);
                timeoutListeners.remove(key);
            }
        }
    }
}
