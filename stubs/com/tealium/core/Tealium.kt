// Stand-in for the Tealium tag-management SDK (com.tealium.core), which no registry here serves. Only the
// members the app calls. There is no Tealium collect server here: each tracked event is kept, in order,
// with a copy of the data layer and the consent status at the time it was tracked.
package com.tealium.core

import android.app.Application
import com.tealium.core.consent.ConsentManager
import com.tealium.core.consent.ConsentPolicy
import com.tealium.dispatcher.Dispatch

enum class Environment(val environment: String) { DEV("dev"), QA("qa"), PROD("prod") }

interface CollectorFactory { val name: String }

interface DispatcherFactory { val name: String }

interface ModuleFactory { val name: String }

class Dispatchers { companion object }

class Modules { companion object }

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val overrideCollectUrl: String? = null,
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
    val modules: MutableSet<ModuleFactory> = mutableSetOf(),
    val collectors: MutableSet<CollectorFactory> = mutableSetOf(),
) {
    var consentManagerPolicy: ConsentPolicy? = null
    val options: MutableMap<String, Any> = LinkedHashMap()
}

class DataLayer {
    private val values = LinkedHashMap<String, Any>()

    fun putString(key: String, value: String) = synchronized(values) { values[key] = value }
    fun putBoolean(key: String, value: Boolean) = synchronized(values) { values[key] = value }
    fun remove(key: String) = synchronized(values) { values.remove(key) }
    fun all(): Map<String, Any> = synchronized(values) { LinkedHashMap(values) }
}

class Tealium private constructor(val key: String, val config: TealiumConfig) {
    val dataLayer = DataLayer()
    val consentManager = ConsentManager(config.consentManagerPolicy)
    val tracked: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    fun track(dispatch: Dispatch) {
        val payload = LinkedHashMap<String, Any?>(dataLayer.all())
        payload.putAll(dispatch.payload())
        payload["consent_status"] = consentManager.userConsentStatus.value
        tracked.add(payload)
    }

    companion object {
        private val instances = HashMap<String, Tealium>()

        @JvmStatic
        fun create(name: String, config: TealiumConfig): Tealium =
            Tealium(name, config).also { synchronized(instances) { instances[name] = it } }

        @JvmStatic
        operator fun get(name: String): Tealium? = synchronized(instances) { instances[name] }
    }
}
