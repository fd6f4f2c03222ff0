package text

/** Kotlin's string helpers under the name their callers use. */
object StringSplitter {
    @JvmStatic
    fun isBlank(value: CharSequence): Boolean = value.isBlank()

    /** [value] padded with leading zeros to [length] characters (as dates show their month and day). */
    @JvmStatic
    fun padStart(length: Int, value: String): String = value.padStart(length, '0')
}
