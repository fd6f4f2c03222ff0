/*
 * Lazily fetches the session store and auth session from the given Koin component on first access,
 * then keeps returning that same instance.
 */
package app.checkout2

import app.auth4.AuthSession
import app.session.SessionStore
import org.koin.core.component.KoinComponent

internal class ComponentServiceLookup(private val componentContext: KoinComponent) {

    val sessionStore: SessionStore by lazy {
        componentContext.getKoin().get<SessionStore>()
    }

    val authSession: AuthSession by lazy {
        componentContext.getKoin().get<AuthSession>()
    }
}
