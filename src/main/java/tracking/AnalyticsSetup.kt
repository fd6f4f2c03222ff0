package tracking

import android.content.Context

/** Holds the session key that the analytics events of this run are sent under. */
object AnalyticsSetup {
    var sessionKey: String? = null
        private set

    fun init(context: Context, sessionKey: String) {
        this.sessionKey = sessionKey
    }
}
