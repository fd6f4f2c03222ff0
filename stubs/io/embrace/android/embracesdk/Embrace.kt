// Stand-in for the Embrace performance SDK (io.embrace.android.embracesdk.Embrace), which no registry
// here serves. Only the members the app calls. Nothing is sent anywhere: the session keeps its user,
// properties, breadcrumbs and open moments, and each log line goes to android.util.Log.
package io.embrace.android.embracesdk

import android.app.Application
import android.util.Log

class Embrace private constructor() {
    var isStarted = false
        private set
    var userIdentifier: String? = null
        private set
    val sessionProperties: MutableMap<String, String> = LinkedHashMap()
    val breadcrumbs: MutableList<String> = ArrayList()
    private val openMoments = LinkedHashMap<String, Long>()
    var appStartupEnded = false
        private set

    fun start(application: Application) {
        isStarted = true
    }

    fun setUserIdentifier(identifier: String?) {
        userIdentifier = identifier
    }

    fun addSessionProperty(key: String, value: String, permanent: Boolean): Boolean {
        sessionProperties[key] = value
        return true
    }

    fun endAppStartup() {
        appStartupEnded = true
    }

    fun logBreadcrumb(message: String) {
        breadcrumbs.add(message)
    }

    fun startEvent(name: String, identifier: String?, allowScreenshot: Boolean, properties: Map<String, Any?>?) {
        openMoments["$name/$identifier"] = System.currentTimeMillis()
    }

    fun endEvent(name: String, identifier: String?, properties: Map<String, Any?>?) {
        val started = openMoments.remove("$name/$identifier") ?: return
        Log.i(TAG, "moment $name took ${System.currentTimeMillis() - started} ms")
    }

    fun logInfo(message: String, properties: Map<String, Any?>?) {
        Log.i(TAG, "$message $properties")
    }

    fun logWarning(message: String, properties: Map<String, Any?>?, allowScreenshot: Boolean) {
        Log.w(TAG, "$message $properties")
    }

    fun logError(message: String, properties: Map<String, Any?>?, allowScreenshot: Boolean) {
        Log.e(TAG, "$message $properties")
    }

    fun logError(throwable: Throwable, properties: Map<String, Any?>?, allowScreenshot: Boolean) {
        Log.e(TAG, "$properties", throwable)
    }

    companion object {
        private const val TAG = "Embrace"
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
