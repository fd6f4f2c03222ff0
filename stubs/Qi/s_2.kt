// Stand-in for the Tealium SDK's tracker instance as the app's coded calls name it: built from a [t_2]
// (its consent policy option applied), handed on to com.tealium.core.Tealium, and [z], the instances
// the app registers by name.
package Qi

import com.tealium.core.Tealium
import com.tealium.core.consent.ConsentPolicy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class s_2(config: t_2, onReady: (() -> Unit)?) {
    val tracker: Tealium

    init {
        (config.h["consent_manager_policy"] as? ConsentPolicy)?.let { config.config.consentManagerPolicy = it }
        tracker = Tealium.create(UUID.randomUUID().toString(), config.config)
        onReady?.invoke()
    }

    companion object {
        @JvmField
        val z: MutableMap<String, s_2> = ConcurrentHashMap()
    }
}
