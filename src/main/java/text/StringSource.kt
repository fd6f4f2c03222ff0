package text

/** A text that a screen shows, read when it is shown. */
fun interface StringSource {
    fun asString(): String
}
