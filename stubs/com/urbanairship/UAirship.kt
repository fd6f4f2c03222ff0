// Stand-in for the Urban Airship SDK's shared instance, which no registry here serves: the context given at take-off; its push manager
// (field i) with its data store (k_2: b reads a flag, n writes one), its permissions manager (v), the
// permission requests it runs (d) and its registration update (l), under the member names the activity calls;
// its channel's tags (an edit adds and removes them at once); and its analytics (com.urbanairship.analytics).
package com.urbanairship

import android.app.Application
import android.content.Context
import com.urbanairship.analytics.Analytics

class UAirship private constructor() {
    @JvmField
    val i = PushManager()

    val analytics = Analytics()

    val channel = AirshipChannel()

    companion object {
        private val instance by lazy { UAirship() }

        /** The shared instance. */
        @JvmStatic
        fun g(): UAirship = instance

        /** The shared instance, under the name the app's analytics provider calls. */
        @JvmStatic
        fun shared(): UAirship = instance

        @Volatile
        private var applicationContext: Context? = null

        /** Starts the SDK with the application, whose context it keeps. */
        @JvmStatic
        fun takeOff(application: Application) {
            applicationContext = application.applicationContext
        }

        /** The context given at take-off; before it, as the SDK, an IllegalStateException. */
        @JvmStatic
        fun getApplicationContext(): Context =
            applicationContext ?: throw IllegalStateException("TakeOff must be called first.")

        /** The application's package name. */
        @JvmStatic
        fun getPackageName(): String = getApplicationContext().packageName
    }
}

/** The SDK's preference store: flags by key. */
class PreferenceDataStore {
    private val flags = HashMap<String, Boolean>()

    fun b(key: String, defaultValue: Boolean): Boolean = synchronized(flags) { flags[key] ?: defaultValue }

    fun n(key: String, value: Boolean) {
        synchronized(flags) { flags[key] = value }
    }
}

/** The SDK's permissions manager: whether the notification permission was asked for. */
class PermissionsManager {
    @Volatile
    var notificationsRequested = false
        private set

    fun requestNotifications() {
        notificationsRequested = true
    }
}

/** The SDK's push manager. */
class PushManager {
    @JvmField
    val k_2 = PreferenceDataStore()

    @JvmField
    val v = PermissionsManager()

    /** How many times the channel registration was updated. */
    @Volatile
    var registrationUpdates = 0
        private set

    /** Runs a permission request. */
    fun d(request: Runnable) = request.run()

    /** Updates the channel registration. */
    fun l() {
        registrationUpdates++
    }
}

/** The device's channel: its tags. */
class AirshipChannel {
    private val tags = LinkedHashSet<String>()

    /** An edit of the tags, applied at once by [TagEditor.apply]. */
    fun editTags() = TagEditor(this)

    class TagEditor(private val channel: AirshipChannel) {
        private val added = ArrayList<String>()
        private val removed = ArrayList<String>()

        fun addTag(tag: String): TagEditor {
            added += tag
            return this
        }

        fun removeTag(tag: String): TagEditor {
            removed += tag
            return this
        }

        fun apply() = synchronized(channel.tags) { channel.tags += added; channel.tags -= removed.toSet() }
    }
}
