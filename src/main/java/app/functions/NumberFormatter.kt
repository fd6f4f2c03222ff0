package app.functions

/** The endings of the generated toString texts: the last value, then the closing text. */
object NumberFormatter {
    /** Appends [value] and [suffix] to [builder] and gives the text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The same, in the argument order of the list wrappers' toString (value, suffix, builder). */
    @JvmStatic
    fun appendWithSuffix(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** The same, under the names the checkout's list states' toString call it by. */
    @JvmStatic
    fun format(value: Any?, suffix: String, builder: StringBuilder): String = appendWithSuffix(value, suffix, builder)

    @JvmStatic
    fun appendList(value: Any?, suffix: String, builder: StringBuilder): String = appendWithSuffix(value, suffix, builder)

    /** The same as [appendWithSuffix]. */
    @JvmStatic
    fun o(builder: StringBuilder, value: Int, suffix: String): String = appendWithSuffix(builder, value, suffix)

    /** The count followed by [suffix], as the catalog's counted texts write it. */
    @JvmStatic
    fun m(count: Int, suffix: String): String = count.toString() + suffix

    /** Appends [value] and the closing character [end] to [builder] and gives the text. */
    @JvmStatic
    fun closeWith(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
