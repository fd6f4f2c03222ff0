/*
 * Collects the account service's session flow for as long as it emits, after casting the service
 * to AuthSession.
 */
package app.dalnetro

import app.auth4.AuthSession
import session.SessionFlowCollector

internal suspend fun DalneTroComponent.initialLoadCoroutine() {
    (lazyAccountService
        .value as AuthSession)
        .sessionFlow()
        .collect(SessionFlowCollector(this))
}
