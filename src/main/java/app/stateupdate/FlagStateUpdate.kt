package app.stateupdate

import app.checkout2.PickupContactInformationState

/** Sets whether the pickup contact form can continue (kind 8). */
class FlagStateUpdate(private val flag: Boolean, private val kind: Int) : (PickupContactInformationState) -> PickupContactInformationState {
    override fun invoke(state: PickupContactInformationState) = state.copy(isFormValid = flag)
}
