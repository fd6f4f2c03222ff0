/*
 * Holds one process-wide HashMap, created once when the class initialises.
 */
package cache.lookup;

import java.util.HashMap;

public abstract class LookupCache {
    public static final HashMap cache;

    static {
        cache = new HashMap();
    }
}
