package androidx.compose.foundation.lazy.grid

/**
 * A lazy grid's measured item (internal to Compose foundation), under the coded name its readers use: its offset [u]
 * (x in the high 32 bits, y in the low), and its height [v] and width [w], its size along a vertical and a
 * horizontal grid's scroll.
 */
class p_2(@JvmField val u: Long, @JvmField val v: Int, @JvmField val w: Int)
