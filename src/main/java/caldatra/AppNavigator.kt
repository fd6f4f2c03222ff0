/*
 * Wraps a navigation delegate and holds the root component's lifecycle back behind a repeating
 * session check. Each resume of the navigator's lifecycle runs showCaldaTraScreenIfApplicable,
 * which cancels any pending check and then either marks the check as running or calls
 * launchCaldaTraCheck. That call unblocks the state, resumes the root lifecycle and, while the
 * session is not expired, schedules the next check after SessionCheckDelay, so the two methods
 * call each other in a loop. Destroying the navigator's lifecycle destroys the root lifecycle too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package caldatra

import androidx.activity.ComponentActivity
import app.context.NavigationDelegate
import app.navigation.DefaultNavigationDelegate
import app.root.RootComponent
import app.session3.AuthSessionStore
import app.settings.GlobalSettingsLoader
import app.state.SessionState
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.koin.core.component.inject

class AppNavigator(
    private val delegate: DefaultNavigationDelegate,
) : NavigationDelegate by delegate {
    /** The navigator of [activity], on its top component context. */
    constructor(activity: ComponentActivity) : this(DefaultNavigationDelegate(activity))

    private val config: GlobalSettingsLoader by inject()

    private val sessionState: SessionState by inject()
    private val caldaTraSession: AuthSessionStore by inject()
    val scope = lifecycleScope()

    private val caldaTraState = MutableStateFlow(State())
    val caldaTraLiveData = caldaTraState
    private var pendingCaldaTraJob: Job? = null

    // Lifecycle of the root component, resumed once the app is no longer blocked by Queue-it.
    private val rootLifecycle = LifecycleRegistry()

    /**
     * Read once at construction and refreshed only when isCaldaTraRequired holds, so in the other
     * branch launchCaldaTraCheck acts on an older value.
     */
    var isSessionExpired = caldaTraSession.isCaldaTraSessionExpired

    /**
     * Built on rootLifecycle, so the root component is not resumed until launchCaldaTraCheck runs.
     */
    val rootComponent = RootComponent(delegate.childContext(key = "Root", lifecycle = rootLifecycle))

    init {
        lifecycle.doOnResume { showCaldaTraScreenIfApplicable() }
        lifecycle.doOnDestroy { rootLifecycle.destroy() }
    }

    /**
     * Reloads the settings, then takes the url of the first entry with the Queue-it landing page
     * type; with no such entry or a null url it returns "/home".
     */
    suspend fun fetchLandingPageUrl():String {
        config.loadSettings()
        return config.settingsFlow.value.find { it.type == "Queue-it Landing Page" }?.url  ?: "/home"
    }

    fun showCaldaTraScreenIfApplicable() {
        // Cancelled first so at most one delayed recheck is pending.
        pendingCaldaTraJob?.cancel()

        if (sessionState.isCaldaTraRequired()) {
            // Refreshed before launching so launchCaldaTraCheck sees the current expiry.
            isSessionExpired = caldaTraSession.isCaldaTraSessionExpired
            if (isSessionExpired) {
                Logger.d { "Queue-It showCaldaTraScreenIfApplicable SessionValid " }
                launchCaldaTraCheck()
            } else {
                Logger.d { "Queue-It showCaldaTraScreenIfApplicable SessionNotValid" }
                // This branch schedules no recheck and leaves the root lifecycle as it is.
                caldaTraState.update { it.copy(isCaldaTraRunning = true) }
            }
        } else {
            launchCaldaTraCheck()
        }
    }

    fun launchCaldaTraCheck() {
        // Replaces the whole state, so isCaldaTraRunning and the ids return to their defaults.
        caldaTraState.update { State(isAppBlocked = false) }
        rootLifecycle.resume()

        // An expired session ends the loop here; otherwise the delayed call repeats the check.
        if (!isSessionExpired) {
            pendingCaldaTraJob?.cancel()

            pendingCaldaTraJob = scope.launch {
                delay(SessionCheckDelay)
                showCaldaTraScreenIfApplicable()
            }
        }
    }

    /**
     * For example, at epoch millisecond 1,000,000 the stored expiry becomes 1,801,000.
     */
    fun setSessionExpiry() {
        // 30 minutes from now
        caldaTraSession.setCaldaTraSessionExpiry(
            Clock.System.now().toEpochMilliseconds() + 1800000
        )
    }
}
