/*
 * Tracks whether the app is in the foreground or background from activity and memory callbacks,
 * and on each resume forwards the launching intent's extras and deep link to MobileCore as a
 * generic data event. onActivityResumed marks the foreground and keeps a weak reference to the
 * current activity, and onTrimMemory marks the background once the UI is hidden. setAppState
 * stores changes in the shared volatile state and notifies queued listeners only on a transition.
 * While collecting intent data, the deep link on the intent is rewritten without excluded query
 * parameters.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import callbacks.EventListener2
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import deeplink.ExcludedQueryKeys
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import app.util.MobileLog

object LifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Iteration over this queue is weakly consistent, so listeners can be added or removed during
     * a notification without a ConcurrentModificationException.
     */
    private val listeners = ConcurrentLinkedQueue<AppStateListener>()

    private var listener: EventListener2? = null

    private var connectivityManager: ConnectivityManager? = null

    @Volatile private var firstActivityRef: WeakReference<Activity>? = null

    @Volatile private var currentActivityRef: WeakReference<Activity>? = null

    @Volatile private var contextRef: WeakReference<Context>? = null

    @Volatile
    private var appState: Int = 3 // 1 = foreground, 2 = background, 3 = unknown

    override fun onActivityCreated(activity: Activity, savedState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) {
        setAppState(1)

        // Data is gathered and dispatched only when listener is set; an intent with no usable
        // extras or data produces an error log instead of an event.
        if (listener != null) {
            val data = mutableMapOf<String, Any?>()
            checkSpecialIntentKeysAndAddToData(activity.intent, data, ExcludedQueryKeys.keys)
            if (!data.isNullOrEmpty()) {
                MobileCore.dispatchEvent(
                    Event.Builder(
                        "Collect Data",
                        "com.adobe.eventType.generic.data",
                        "com.adobe.eventSource.os",
                        null
                    ).setEventData(data).build()
                )
            } else {
                MobileLog.error(
                    "MobileCore",
                    "MobileCore",
                    "collectData: Could not dispatch generic data event, data is null or empty."
                )
            }
        }

        // Held weakly so that this process-wide object does not keep a finished activity alive.
        currentActivityRef = WeakReference<Activity>(activity)
    }

    /**
     * Fills data from the intent in place and may replace the intent's data URI; a null intent
     * leaves both untouched.
     */
    private fun checkSpecialIntentKeysAndAddToData(
        intent: Intent?,
        data: MutableMap<String, Any?>,
        excludedKeys: ArrayList<String>
    ) {
        if (intent == null)
            return
        val bundle: Bundle? = intent.getExtras()
        if (bundle != null) {
            for (key in bundle.keySet() ?: emptySet()) {
                // Extras keep their own key, except adb_m_id and NOTIFICATION_IDENTIFIER, which
                // are stored as pushmessageid and notificationid.
                var valueToInsert = key
                if ("adb_m_id".equals(key)) {
                    valueToInsert = "pushmessageid"
                } else if ("NOTIFICATION_IDENTIFIER".equals(key)) {
                    valueToInsert = "notificationid"
                }
                try {
                    val value = bundle.get(key)
                    // Null values and values whose string form is empty are skipped; if reading
                    // one key fails, the error is logged and the loop continues with the next key.
                    if (value != null && value.toString().length > 0) {
                        data[valueToInsert] = value
                    }
                } catch (e: java.lang.Exception) {
                    MobileLog.warn(
                        "MobileCore", "DataMarshaller",
                        "Failed to retrieve data (key = " + key + ") from Activity, error is: " + e.message
                    )
                }
            }
            bundle.remove("adb_m_id")
            bundle.remove("NOTIFICATION_IDENTIFIER")
        }

        var uri = intent.getData()
        if (uri != null && uri.toString().length > 0) {
            MobileLog.debug(
                "MobileCore",
                "DataMarshaller",
                "Receiving the Activity Uri $uri"
            )
            // The deep link is recorded before stripping, so data holds the full URI including any
            // excluded parameters.
            data["deeplink"] = uri.toString()
            // remove excluded query parameters from the deep link
            if (uri!!.isHierarchical() && uri.getQueryParameterNames() != null) {
                val intersection: MutableList<String> = excludedKeys.toMutableList()
                intersection.retainAll(uri.getQueryParameterNames())
                if (!intersection.isEmpty() && uri.isHierarchical()) {
                    try {
                        if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size > 0) {
                            val uriBuilder = uri.buildUpon()
                            uriBuilder.clearQuery()
                            for (queryParameterName in uri.getQueryParameterNames()) {
                                if (!excludedKeys.contains(queryParameterName)) {
                                    val queryParameterValues: MutableList<*> = uri.getQueryParameters(queryParameterName)
                                    if (queryParameterValues != null) {
                                        for (queryParameterValue in queryParameterValues) {
                                            uriBuilder.appendQueryParameter(
                                                queryParameterName,
                                                queryParameterValue as String?
                                            )
                                        }
                                    }
                                }
                            }
                            uri = uriBuilder.build()
                        }
                    } catch (e: java.lang.UnsupportedOperationException) {
                    }
                    // If rebuilding throws UnsupportedOperationException, uri keeps its original
                    // value and is still written back to the intent.
                    intent.setData(uri)
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) =
        Unit

    override fun onActivityPaused(activity: Activity) =
        Unit

    override fun onActivityStopped(activity: Activity) =
        Unit

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        Unit

    override fun onActivityDestroyed(activity: Activity) =
        Unit

    override fun onTrimMemory(level: Int) {
        // Lower trim levels leave the state as it is; resuming any activity later switches it back
        // to foreground.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // UI is no longer visible, as the app has been backgrounded
            setAppState(2)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) =
        Unit

    override fun onLowMemory() = Unit

    // ---------------------------------------------------------------------------------------------
    // Private helpers
    // ---------------------------------------------------------------------------------------------

    private fun setAppState(state: Int) {
        // Repeated calls with the current state return early, so listeners hear each transition
        // once; state 3 is only the initial value and notifies no one.
        if (appState == state) return
        appState = state
        listeners.forEach { listener ->
            when (appState) {
                1 -> listener.onForeground()
                2 -> listener.onBackground()
            }
        }
    }

    private fun getContext(): Context? {
        return contextRef?.get()
    }

    private interface AppStateListener {
        fun onForeground()
        fun onBackground()
    }
}
