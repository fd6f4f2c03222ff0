package logger

import co.touchlab.kermit.Logger

/** The tag that the app's log lines carry: the logger's own. */
object LogTags {
    val tag: String get() = Logger.tag
}
