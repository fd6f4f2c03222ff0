package app.util

object HashHelpers {
    /**
     * The key's hash code with its bits spread (multiplied, rotated, multiplied), so that the low bits that pick a
     * bucket of a hash table depend on all of them; null hashes as 0.
     */
    @JvmStatic
    fun hashOf(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)
}

object ObjectHelpers {
    /** Whether the two are equal, two nulls included. */
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second
}
