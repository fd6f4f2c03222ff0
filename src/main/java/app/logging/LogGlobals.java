/*
 * Shared holders: a volatile label that starts empty, and a lock object.
 */
package app.logging;

public abstract class LogGlobals {
    public static volatile String label = "";
    public static final Object lock = new Object();
}
