package app.home.compose

import co.touchlab.kermit.Logger

/** The home modules' debug log (the video fetch, the annotations), handed on to the app's log. */
internal object AppLog {
    fun d(message: String, error: Throwable? = null) = Logger.d(message, error)
}
