package app.util

/** Unit conversions under the names the screens call them by. */
object UnitConverter {
    /** A grid item's span of [lines] lines as a packed span value (compose-foundation's GridItemSpan packs the count). */
    @JvmStatic
    fun toSpanPacked(lines: Int): Long = lines.toLong()
}
