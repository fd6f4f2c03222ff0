package text

/** The end of a data class's text as the Java callers build it. */
object Builders {
    /** [builder] with [value] and [end] appended, as a string: "Verify(dateMs=5, required=" gives "...required=true)". */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
