/*
 * Wraps a component context and forwards both its own interface and the session-provider interface
 * to it, reading the session configuration straight from that context.
 */
package app.guesthome

import app.api.SessionProvider
import app.component2.ComponentContext
import app.root.ScreenAction

class DelegatingRootComponent(
    private val componentContext: ComponentContext,
    private val childStack: ScreenAction,
    private val slot: ScreenAction
) : ComponentContext by componentContext, SessionProvider by componentContext {
    override val sessionConfig get() = componentContext.sessionConfig
}
