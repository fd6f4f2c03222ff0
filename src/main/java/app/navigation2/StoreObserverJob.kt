/*
 * Maps an authentication state onto the wallet state: authenticated applies ItemMapper.ENABLED,
 * unauthenticated clears the selected payment id before applying DISABLED, and other states throw.
 */
package app.navigation2

import app.auth.model.AuthState
import app.checkout4.CheckoutRepository
import app.ui.root.HttpStatusException

internal suspend fun collectState(owner: AppRootComponent, state: AuthState) {
    when (state) {
        is AuthState.Authenticated -> owner.walletState.updateState(ItemMapper.ENABLED)
        is AuthState.Unauthenticated -> {
            (owner.giftCardState.value as CheckoutRepository).selectedPaymentId.emit(null)
            owner.walletState.updateState(ItemMapper.DISABLED)
        }
        else -> throw HttpStatusException(20)
    }
}
