package app.dalnetro

import session.SessionFlowCollector

/**
 * Suspends for as long as the session flow keeps emitting.
 */
internal suspend fun DalneTroComponent.initialLoadCoroutine() {
    lazyAccountService
        .value
        .sessionFlow
        .collect(SessionFlowCollector(this))
}
