/*
 * Watches the auth session flow; on the first logged-out state while authExpired is unset, it
 * reports an HttpStatusException, sets authExpired and launches a block in scope.
 */
package app.modal

import Qn.launch
import app.auth4.AuthSession
import app.auth4.AuthState
import app.demo.RootComponent
import app.ui.root.HttpStatusException

internal suspend fun RootComponent.collectFlowContinuation() {
    (this.somethingWentWrongModal.value as AuthSession).sessionFlow().collect { authState: AuthState? ->
        if (authState == AuthState.LOGGED_OUT) {
            // A set flag skips this emission only, so repeated logged-out states report once.
            if (this.authExpired) {
                return@collect
            }
            this.reportException(HttpStatusException(), "RootComponent::observeLoginState", false)
            this.authExpired = true
            this.scope.launch(block = LazySKVMDefinitionImpl(this, 25))
        }
    }
    throw HttpStatusException(19)
}
