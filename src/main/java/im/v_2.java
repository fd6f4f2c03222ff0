package im;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's empty list under the coded name its callers read ({@code emptyList()}).
 */
public final class v_2 {
    /** The empty list (Kotlin's emptyList()). */
    public static final List a = CollectionsKt.emptyList();

    private v_2() {
    }
}
