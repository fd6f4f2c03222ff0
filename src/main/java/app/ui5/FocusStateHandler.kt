/*
 * Tracks which onboarding field has focus and validates a field when it loses focus. Branches 0 to
 * 3 each own one field: password, first name, last name and phone number. When the FocusState's
 * b() is true, the branch records its field in focusedField. When b() is false, it validates only
 * if focusedField still names that same field, then clears focusedField to null. Branch 0 also
 * forwards b() into formState with code 26 before doing this.
 */
package app.ui5

import androidx.compose.ui.focus.FocusState
import app.checkout3.OnboardingComponent
import app.checkout3.OnboardingState
import app.functions.MutableState
import app.support.updateState
import app.toggles.FlagUpdate

class FocusStateHandler(
    val viewModel: OnboardingComponent,
    val focusedField: MutableState<Any?>,
    val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val focusState = p1 as FocusState
                val v_ = (focusState as FocusState).b()
                viewModel.formState.updateState(FlagUpdate(v_, 26))
                val v__ = (focusState as FocusState).b()
                // Example: password loses focus while focusedField is Password, so
                // validatePassword runs and the value becomes null. If focusedField named
                // FirstName instead, no validation runs, but the value is still cleared to null.
                focusedField.value = if (v__) {
                    FocusedField.Password
                } else if (focusedField.value == FocusedField.Password) {
                    viewModel.validatePassword()
                    null
                } else {
                    null
                }
            }
            1 -> {
                val focusState = p1 as FocusState
                val v_ = (focusState as FocusState).b()
                // Same pattern as branch 0, but with no formState update.
                focusedField.value = if (v_) {
                    FocusedField.FirstName
                } else if (focusedField.value == FocusedField.FirstName) {
                    viewModel.validateFirstName()
                    null
                } else {
                    null
                }
            }
            2 -> {
                val focusState = p1 as FocusState
                val v_ = (focusState as FocusState).b()
                focusedField.value = if (v_) {
                    FocusedField.LastName
                } else if (focusedField.value == FocusedField.LastName) {
                    viewModel.validateLastName()
                    null
                } else {
                    null
                }
            }
            3 -> {
                val focusState = p1 as FocusState
                val v_ = (focusState as FocusState).b()
                focusedField.value = if (v_) {
                    FocusedField.PhoneNumber
                } else if (focusedField.value == FocusedField.PhoneNumber) {
                    viewModel.validatePhoneNumber()
                    null
                } else {
                    null
                }
            }
            else -> {
                val curState = focusedField.value as OnboardingState
                val w_ = curState.isConsentCheckboxChecked
                viewModel.formState.updateState(FlagUpdate(w_, 28))
            }
        }
        return Unit
    }
}
