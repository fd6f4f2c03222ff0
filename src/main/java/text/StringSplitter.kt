package text

/** Kotlin's string helpers under the name their callers use. */
object StringSplitter {
    @JvmStatic
    fun isBlank(value: CharSequence): Boolean = value.isBlank()
}
