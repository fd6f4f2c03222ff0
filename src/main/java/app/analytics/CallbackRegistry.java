/*
 * Lets lifecycle callbacks be added to or removed from a controller that also reports its current
 * ScreenState.
 */
package app.analytics;

public interface CallbackRegistry {
    void addCallback(LifecycleCallbacks callbacks);
    ScreenState getState();
    void removeCallback(LifecycleCallbacks callbacks);

    /** Registers the callbacks, as addCallback does. */
    default void e(LifecycleCallbacks callbacks) {
        addCallback(callbacks);
    }

}
