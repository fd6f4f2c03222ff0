package support

import android.util.Log

/** Logs caught errors under a tag. */
class ErrorLogger private constructor(private val tag: String) {

    fun log(error: Throwable) {
        Log.w(tag, error.message, error)
    }

    companion object {
        fun logTag(tag: String = "BBW"): ErrorLogger = ErrorLogger(tag)
    }
}
