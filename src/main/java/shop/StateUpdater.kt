package shop

import app.auth.model.Authenticated

/**
 * Reducer over ScreenState chosen by kind; it reads the current component values at call time, so
 * calling it later reflects later state.
 */
class StateUpdater(
    private val component: ShopRootState,
    private val kind: Int
) : Function1<State, State> {
    // Kind 0 refreshes the authentication flag, any other kind the selected store name.
    override fun invoke(state: State): State {
        // Any kind other than 0 updates the store name, and a missing store selection sets
        // currentLocation to null.
        return when (kind) {
            0 -> state.copy(
                isAuthenticated = component.authSession.value is Authenticated
            )
            else -> state.copy(
                currentLocation = component.sessionStore.value.userStoreSelection?.storeName
            )
        }
    }
}
