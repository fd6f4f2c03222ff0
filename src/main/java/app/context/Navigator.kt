package app.context

import app.config.AppConfig
import app.navigation.DefaultNavigationDelegate
import app.navigation.Destination
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.session.SessionManager
import app.session.state.SessionState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The user as the activity's shortcuts see them: a loyalty member is signed in. */
data class AuthStatus(val user: SessionState)

/**
 * The destinations that the activity's shortcuts open, through the root, with what they are built
 * from: the session, the menu and the shop's URL.
 */
class Navigator(private val delegate: DefaultNavigationDelegate) : KoinComponent {
    val authSession: SessionManager by inject()
    private val destinationResolver: DestinationResolver by inject()
    val urlProvider: AppConfig by inject()

    val appSettings: MenuConfig get() = destinationResolver.menuConfig

    val authState: StateFlow<AuthStatus> by lazy {
        authSession.sessionState.map { AuthStatus(it) }
            .stateIn(delegate.lifecycleScope(), SharingStarted.Eagerly, AuthStatus(authSession.sessionState.value))
    }

    fun navigateTo(destination: Destination) {
        delegate.root.openDestination(destination, null)
    }
}
