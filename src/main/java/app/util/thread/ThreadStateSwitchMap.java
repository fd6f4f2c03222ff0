/*
 * Builds at class load a table indexed by Thread.State ordinal that gives each state a case number
 * from 1 to 6. The order is NEW, BLOCKED, RUNNABLE, TERMINATED, TIMED_WAITING, WAITING.
 */
package app.util.thread;

// Ordinal lookup table for switches over Thread.State.
public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$java$lang$Thread$State;

    static {
        int[] ordinals = new int[Thread.State.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0; RUNNABLE's slot, for example, holds 3.
        try {
            ordinals[Thread.State.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Thread.State.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Thread.State.RUNNABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Thread.State.TERMINATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Thread.State.TIMED_WAITING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Thread.State.WAITING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$lang$Thread$State = ordinals;
    }
}
