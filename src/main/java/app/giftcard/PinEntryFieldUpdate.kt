package app.giftcard

/**
 * The gift card form's check of one field, as its field handlers (app.payment) name it: [fieldType] 23 is the card
 * number, 22 the PIN, and [isValid] whether it passed.
 */
class PinEntryFieldUpdate(private val isValid: Boolean, private val fieldType: Int) : (PinEntryState) -> PinEntryState {
    override fun invoke(state: PinEntryState): PinEntryState = when (fieldType) {
        23 -> state.copy(cardNumberIsValid = isValid)
        else -> state.copy(pinIsValid = isValid)
    }
}
