package matching

/**
 * Says what a parser expected, for its error message.
 */
interface Describable {
    fun describe(): String
}
