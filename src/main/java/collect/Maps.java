package collect;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map copies, as the collection helpers make them. */
public final class Maps {
    private Maps() {
    }

    /** A new mutable map with the entries of the given one, in its order. */
    public static <K, V> Map<K, V> mutableCopy(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
