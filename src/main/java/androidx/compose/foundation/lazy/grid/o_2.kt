package androidx.compose.foundation.lazy.grid

/** A lazy grid's measure result (internal to Compose foundation), under the coded name read for its lines [m]. */
class o_2(@JvmField val m: List<p_2>)
