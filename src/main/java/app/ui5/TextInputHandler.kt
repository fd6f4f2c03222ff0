/*
 * Routes text typed into onboarding fields into formState as TextFieldUpdate values, each branch
 * with its own code. Phone input gets a second pass that trims the stored number once the typed
 * text holds more than ten digits. Zip input is sanitized after it is stored. The last branch
 * ignores p1 and dispatches a reducer only while no date is chosen.
 */
package app.ui5

import app.checkout3.OnboardingComponent
import app.checkout3.ReducerFunction
import app.inputs.TextFieldUpdate
import app.support.updateState
import kotlin.math.min

class TextInputHandler(
    val viewModel: OnboardingComponent,
    val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val newPassword = p1 as String
                viewModel.formState.updateState(TextFieldUpdate(newPassword, 28))
            }
            1 -> {
                val firstName = p1 as String
                viewModel.formState.updateState(TextFieldUpdate(firstName, 25))
            }
            2 -> {
                val lastName = p1 as String
                viewModel.formState.updateState(TextFieldUpdate(lastName, 24))
            }
            3 -> {
                val phoneNumber = p1 as String
                val formState = viewModel.formState
                formState.updateState(TextFieldUpdate(phoneNumber, 26))
                // Digits are counted in the raw input, so spaces, dashes and a plus sign do not
                // count toward the limit.
                var digitCount = 0
                for (i in 0 until phoneNumber.length) {
                    if (Character.isDigit(phoneNumber.get(i))) {
                        digitCount += 1
                    }
                }
                // More than 10 digits: keep only the first 10 digits of the stored number
                if (digitCount > 10) {
                    // Trimming works on the number read back from formStateHolder after the update
                    // above, not on p1.
                    val current = viewModel.formStateHolder.value.phoneNumber
                    val nsB = StringBuilder()
                    for (i in 0 until current.length) {
                        val ch = current.get(i)
                        if (Character.isDigit(ch)) {
                            nsB.append(ch)
                        }
                    }
                    val ns = nsB.toString()
                    val len = min(ns.length, 10)
                    // Example: a stored "+1 (555) 123-4567" gives 11 digits starting with 1, so
                    // "5551234567" is written with code 20. Twelve digits, such as "123456789012",
                    // keep the first ten: "1234567890".
                    formState.updateState(TextFieldUpdate(if (ns.length == 11 && ns.startsWith("1")) ns.substring(1) else ns.substring(0, len), 20))
                }
            }
            4 -> {
                // Update the zip code field when it changes
                val zipCode = p1 as String
                viewModel.formState.updateState(TextFieldUpdate(zipCode, 22))
                viewModel.sanitizeZipCode()
            }
            else -> {
                // Only while no date is set yet
                if (viewModel.formStateHolder.value.selectedDate == null) {
                    viewModel.formState.updateState(ReducerFunction(3))
                }
            }
        }
        return Unit
    }
}
