/*
 * Offers two Thread helpers: a thread id that comes from getId on every SDK level, and a
 * lower-case name for each Thread.State.
 */
package app.util.thread;

import android.os.Build;

import app.ui.root.HttpStatusException;

public abstract class ThreadUtils {
    public static final long threadId(Thread $this$threadId) {
        if (Build.VERSION.SDK_INT >= 36) {
            // getId gives the same id as threadId (which the JDK 17 that the build compiles with lacks).
            return $this$threadId.getId();
        }
        return $this$threadId.getId();
    }

    public static final String threadStateName(Thread.State s) {
        switch (s) {
            case NEW:
                return "new";
            case RUNNABLE:
                return "runnable";
            case BLOCKED:
                return "blocked";
            case WAITING:
                return "waiting";
            case TIMED_WAITING:
                return "timed_waiting";
            case TERMINATED:
                return "terminated";
            // Reached only for a state outside the six listed. A null s throws
            // NullPointerException at the switch instead.
            default:
                throw new HttpStatusException(20);
        }
    }
}
