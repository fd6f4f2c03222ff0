package sessions

import modes.IntegrationMode

/** The bot-protection SDK's session: how the SDK is joined to the app. [current] is the running one. */
class SessionManager(val mode: IntegrationMode) {
    companion object {
        @JvmField
        var current: SessionManager? = null
    }
}
