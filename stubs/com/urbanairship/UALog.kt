// Stand-in for the Urban Airship SDK's logger (com.urbanairship.UALog), which no registry here serves.
// Only the members the app calls; messages go to android.util.Log under the tag "UALib".
package com.urbanairship

import android.util.Log

object UALog {
    private const val TAG = "UALib"

    @JvmStatic
    fun log(priority: Int, throwable: Throwable?, message: () -> String) {
        val text = message()
        if (throwable != null) Log.println(priority, TAG, text + '\n' + Log.getStackTraceString(throwable))
        else Log.println(priority, TAG, text)
    }

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else String.format(java.util.Locale.ROOT, message, *args)

    @JvmStatic fun v(message: String, vararg args: Any?) = log(Log.VERBOSE, null) { format(message, args) }
    @JvmStatic fun d(message: String, vararg args: Any?) = log(Log.DEBUG, null) { format(message, args) }
    @JvmStatic fun i(message: String, vararg args: Any?) = log(Log.INFO, null) { format(message, args) }
    @JvmStatic fun w(message: String, vararg args: Any?) = log(Log.WARN, null) { format(message, args) }
    @JvmStatic fun e(message: String, vararg args: Any?) = log(Log.ERROR, null) { format(message, args) }

    @JvmStatic fun d(throwable: Throwable?, message: String, vararg args: Any?) = log(Log.DEBUG, throwable) { format(message, args) }
    @JvmStatic fun w(throwable: Throwable?, message: String, vararg args: Any?) = log(Log.WARN, throwable) { format(message, args) }
    @JvmStatic fun e(throwable: Throwable?, message: String, vararg args: Any?) = log(Log.ERROR, throwable) { format(message, args) }

    @JvmStatic @JvmOverloads fun v(throwable: Throwable? = null, message: () -> String) = log(Log.VERBOSE, throwable, message)
    @JvmStatic @JvmOverloads fun d(throwable: Throwable? = null, message: () -> String) = log(Log.DEBUG, throwable, message)
    @JvmStatic @JvmOverloads fun i(throwable: Throwable? = null, message: () -> String) = log(Log.INFO, throwable, message)
    @JvmStatic @JvmOverloads fun w(throwable: Throwable? = null, message: () -> String) = log(Log.WARN, throwable, message)
    @JvmStatic @JvmOverloads fun e(throwable: Throwable? = null, message: () -> String) = log(Log.ERROR, throwable, message)
}
