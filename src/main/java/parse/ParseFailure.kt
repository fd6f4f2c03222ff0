package parse

/**
 * A parse that didn't match what was expected (the message names it).
 */
class ParseFailure(message: String) : RuntimeException(message)
