package errors

/**
 * Something that describes itself in an error message.
 */
interface ErrorDescriber {
    fun describe(): String
}
