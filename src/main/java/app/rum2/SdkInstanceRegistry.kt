/*
 * Looks up the event sink registered for an SDK core, falling back to a fresh no-op sink and a
 * user-targeted log entry when that core has none. getDefault first resolves the core through
 * CoreProvider.get(null), then does the same lookup.
 */
package app.rum2

import app.datadog2.SdkCore
import logs.LogTarget
import noop.NoOpSdkInstance
import sdkinit.CoreProvider

object SdkInstanceRegistry {

    val instances = mutableMapOf<SdkCore, RumEventSink>()

    fun getOrCreate(sdk: SdkCore): RumEventSink {
        return synchronized(instances) {
            val existingInstance = instances[sdk]
            if (existingInstance == null) {
                sdk.internalLogger?.log(
                    level = 4,
                    target = LogTarget.USER,
                    message = {
                        "Logging to Datadog Rum before initialization!. Please " +
                                "verify the app is properly configured or update to the Tba library version."
                    }
                )

                // The no-op sink is never stored, so every lookup for an unregistered core logs
                // again.
                NoOpSdkInstance()
            } else {
                existingInstance
            }
        }
    }

    fun getDefault(): RumEventSink {
        return getOrCreate(CoreProvider.get(null))
    }
}
