/*
 * Copies an AddGiftCardState (kind 0) or a PinEntryState (other kinds) with the two given flags.
 * Kind 1 also passes true as a third argument.
 */
package app.checkout2

import app.giftcard.PinEntryState

class FlagUpdateLambda(
    val kind: Int,
    val enabled: Boolean,
    val visible: Boolean,
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> (p1 as AddGiftCardState).copy(enabled, visible)
            1 -> (p1 as PinEntryState).copy(enabled, visible, true)
            else -> (p1 as PinEntryState).copy(enabled, visible)
        }
    }
}
