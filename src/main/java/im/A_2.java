package im;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map builders under the coded name their Java callers use.
 */
public final class A_2 {
    private A_2() {
    }

    /** The map of the given pairs, in their order (Kotlin's mapOf). */
    public static Map h(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
