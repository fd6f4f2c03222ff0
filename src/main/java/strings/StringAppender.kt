package strings

/** Appends several strings to a builder in order. */
object StringAppender {
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: String?) {
        parts.forEach { builder.append(it) }
    }
}
