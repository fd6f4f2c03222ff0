package ne

import com.datadog.android.rum.model.ResourceEvent

/** Datadog RUM's resource provider (its domain, name and type), under the coded name its parser uses. */
typealias j0_2 = ResourceEvent.Provider
