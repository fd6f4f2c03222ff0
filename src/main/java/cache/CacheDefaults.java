package cache;

import java.util.concurrent.ConcurrentHashMap;

/** Holds a constant initialised to zero. */
public abstract class CacheDefaults {
    public static final int INITIAL_COUNT;

    static {
        INITIAL_COUNT = 0;
        // Creates a map and discards it; only INITIAL_COUNT survives.
        new ConcurrentHashMap();
    }

}
