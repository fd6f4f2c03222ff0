package builders

/** A string builder started from several parts, as the compiled string templates make it. */
object StringBuilders {
    @JvmStatic
    fun of(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
