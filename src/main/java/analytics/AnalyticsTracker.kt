package analytics

import android.content.Context

/**
 * The older app's analytics, as the application starts it and its screens call it: each tracked
 * launch source, screen view and state is kept in [events], in order, under the session key it was
 * started with. Nothing is sent anywhere.
 */
class AnalyticsTracker {
    var apiKey: String? = null
        private set
    var sessionKey: String? = null
        private set
    var loggingEnabled = false
        private set
    val events = ArrayList<Pair<String, String?>>()

    fun init(context: Context, apiKey: String, loggingEnabled: Boolean, sessionKey: String?) {
        this.apiKey = apiKey
        this.loggingEnabled = loggingEnabled
        this.sessionKey = sessionKey
    }

    fun trackLaunchSource(channel: String?, deepPath: String?) {
        events.add("launch:${channel.orEmpty()}" to deepPath)
    }

    fun trackScreenView(screen: String) {
        events.add("screen" to screen)
    }

    fun trackState(state: String) {
        events.add("state" to state)
    }
}
