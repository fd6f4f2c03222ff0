/*
 * Static defaults: an attempt limit that starts at 1, one shared TrackingRepository, and a
 * TrackingLogger built on FocusedState.INSTANCE.
 */
package app.tracking;

import coroutines.FocusedState;

import logging.TrackingLogger;

public abstract class ModuleDefaults {

    /**
     * This field is not final, so any code can change the limit for every later reader.
     */
    public static int maxAttempts = 1;

    public static final TrackingRepository DEFAULT_STORE = new TrackingRepository();

    public static final TrackingLogger DEFAULT_LOGGER = new TrackingLogger(FocusedState.INSTANCE, 1);
}
