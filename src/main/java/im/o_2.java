package im;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list builders under the coded name their Java callers use.
 */
public final class o_2 {
    private o_2() {
    }

    /** The read-only list of the given elements, in their order (Kotlin's listOf). */
    public static List l(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
