/*
 * Immutable holder of a map, two sets and a list; every instance returns the shared static e as
 * its key.
 */
package l6;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class j_2 implements n_2 {
    public static final b_2 e = new b_2(5);
    public static final j_2 f;
    public final Set a;
    public final Set b;
    public final Object c;
    public final LinkedHashMap d;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // f carries an empty map with null sets and list, so its getters return null.
        f = new j_2(linkedHashMap, null, null, null);
        new LinkedHashMap();
    }

    /**
     * The first argument, the map, is stored in d; the sets go to a and b, the list to c.
     */
    public j_2(LinkedHashMap linkedHashMap, Set set, Set secondSet, List list) {
        this.a = set;
        this.b = secondSet;
        this.c = list;
        this.d = linkedHashMap;
    }

    /** The variables that are false. */
    public final Set getFalseVariables() {
        return a;
    }

    /** The deferred fragments already merged. */
    public final Set getDeferredFragmentIdentifiers() {
        return b;
    }

    @Override
    public final o_2 getKey() {
        return e;
    }
}
