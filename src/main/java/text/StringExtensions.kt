package text

/** Kotlin's string functions as the Java files call them. */
object StringExtensions {
    @JvmStatic
    fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}
