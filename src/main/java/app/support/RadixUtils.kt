package app.support

/**
 * The radix check of the number parsers: a radix outside Character.MIN_RADIX..MAX_RADIX is refused.
 */
object RadixUtils {
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }
}
