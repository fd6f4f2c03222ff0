package androidx.compose.foundation.lazy.grid

/**
 * A lazy grid's span scope (compose-foundation's LazyGridItemSpanScope) under the coded name its span callbacks take:
 * [b] is the scope's maxLineSpan, the most lines an item may span.
 */
interface t_2 {
    val b: Int
}
