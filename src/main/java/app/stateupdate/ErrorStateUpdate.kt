package app.stateupdate

import app.checkout2.PickupContactInformationState
import app.component.base.ErrorMessage

/** Sets a pickup contact name's error: kind 8 the first name's, 9 the last name's. */
class ErrorStateUpdate(private val error: ErrorMessage?, private val kind: Int) : (PickupContactInformationState) -> PickupContactInformationState {
    override fun invoke(state: PickupContactInformationState) =
        if (kind == 8) state.copy(firstNameMessage = error) else state.copy(lastNameMessage = error)
}
