package androidx.compose.foundation.lazy.grid

/**
 * A lazy grid item's span (compose-foundation's GridItemSpan) under the coded name its callers build it by: [a] is
 * its packed value, the number of grid lines the item takes.
 */
class b_2(@JvmField val a: Long)
