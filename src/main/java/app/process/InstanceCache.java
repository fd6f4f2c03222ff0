package app.process;

import java.util.WeakHashMap;

/**
 * Holds a shared instance and a map with weakly referenced keys.
 *
 */
public final class InstanceCache {

    /**
     * An entry disappears once its key is only weakly reachable.
     */
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();
    public static final InstanceCache instance = new InstanceCache();

}
