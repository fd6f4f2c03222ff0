/*
 * Pairs one text input's current value with a nullable ErrorMessage; both are required vals, so
 * updates go through copy.
 */
package app.demo

import app.component.base.ErrorMessage

data class TextInputState(
    val textInputBoxData: String ,
    val textInputDataInvalidErrorMessage: ErrorMessage?
) {
    // Printed under the short name "State".
    override fun toString(): String =
        "State(textInputBoxData=$textInputBoxData, textInputDataInvalidErrorMessage=$textInputDataInvalidErrorMessage)"
}
