package app.navigation3

// Letters, spaces, periods, hyphens and straight or curly apostrophes.
private val namePattern =
    """^[a-zA-Z '.\u2019\u2018-]+$""".toRegex()

/**
 * Empty strings fail because the pattern needs at least one character; digits are rejected.
 */
fun String.isValidName(): Boolean {
    return namePattern.matches(this)
}

/**
 * The name rule as the form components call it.
 */
object NameValidator {
    fun isValidName(name: String) = name.isValidName()
    fun isValid(name: String) = name.isValidName()
}
