package app.validation

// Moved from app/util/ComposeComponents.kt (out) into the package that their callers, the gift card form's field
// handlers (app.payment), name.

fun isDigitsUpTo(length: Int, s: String): Boolean {
    // An empty string passes, since it is within the limit and all() is true for no characters.
    return s.length <= length && s.all(Character::isDigit)
}
/**
 * Length must match exactly; an empty string passes only when length is zero.
 */
fun isDigitsOfLength(length: Int, s: String) = s.length == length && s.all(Character::isDigit)
