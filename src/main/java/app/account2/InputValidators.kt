package app.account2

import app.component.base.Failure
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.navigation3.NameValidator
import java.time.LocalDate

/** The account details form's field rules: each gives no error for a valid value, else [message]. */
object InputValidators {
    fun validateName(value: String, message: String): Failure? =
        if (NameValidator.isValidName(value)) null else Failure(LocalizedString { message })

    /** A birthday given as a date (yyyy-MM-dd) must be at least 13 years back; one without a year can't be judged. */
    fun validateBirthdate(value: String, message: String): Failure? {
        val date = runCatching { LocalDate.parse(value) }.getOrNull() ?: return null
        return if (date.plusYears(13) > LocalDate.now()) Failure(LocalizedString { message }) else null
    }

    fun validateZipCode(value: String, message: String): Failure? =
        if (InputValidation.isZip(value)) null else Failure(LocalizedString { message })
}
