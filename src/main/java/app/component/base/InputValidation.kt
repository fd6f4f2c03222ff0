/*
 * Regex and length checks for form input, written as top-level functions and repeated under
 * several alias names in InputValidation, so either name applies the same rule.
 */
package app.component.base

private val emailPattern = Regex("(?=^.{6,256}$)(^[a-zA-Z0-9_\\.-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$)")
/**
 * matches() must cover the whole text, so only the exact form (212) 555-1234 passes, and an area
 * code starting with 0 or 1 fails.
 */
private val phonePattern = Regex("^[(][2-9][0-9]{2}[)] [0-9]{3}-[0-9]{4}")
private val zipPattern = Regex("^[0-9]{5}+$")

val uppercasePattern = Regex(".*[A-Z]+.*")
val lowercasePattern = Regex(".*[a-z]+.*")
val digitPattern = Regex(".*[0-9]+.*")

/**
 * Both bounds are inclusive: 10 and 50 characters pass, 9 fails.
 */
fun isLengthValid(text: String) = text.length in 10..50

/**
 * Fails on empty text and on any space character, so "a b" fails; tabs are not checked.
 */
fun isNotBlank(text: String) = text.isNotEmpty() && " " !in text

fun String.isEmail(): Boolean = emailPattern.matches(this)

/** The same rule with the text as its argument, as the zip code's email form calls it. */
@JvmName("isEmailText")
fun isEmail(text: String): Boolean = text.isEmail()

fun String.isPhone(): Boolean = phonePattern.matches(this)

fun String.isZip(): Boolean = zipPattern.matches(this)

/**
 * The rules above under the names that the form components and their state holders call.
 */
object InputValidation {
    val uppercasePattern: Regex get() = app.component.base.uppercasePattern
    val lowercasePattern: Regex get() = app.component.base.lowercasePattern
    val digitPattern: Regex get() = app.component.base.digitPattern
    val upperCasePattern: Regex get() = uppercasePattern
    val lowerCasePattern: Regex get() = lowercasePattern

    @JvmStatic fun isEmail(text: String) = text.isEmail()
    fun isValidEmail(text: String) = text.isEmail()
    fun isPhone(text: String) = text.isPhone()
    fun isValidPhone(text: String) = text.isPhone()
    fun isValidPhoneNumber(text: String) = text.isPhone()
    fun isEmailOrPhoneNumberValid(text: String) = text.isEmail() || text.isPhone()
    fun isZip(text: String) = text.isZip()
    fun isValidZip(text: String) = text.isZip()
    fun isNotBlank(text: String) = app.component.base.isNotBlank(text)
    fun isLengthValid(text: String) = app.component.base.isLengthValid(text)
    fun hasValidLength(text: String) = app.component.base.isLengthValid(text)
    fun containsDigit(text: String) = digitPattern.containsMatchIn(text)
}
