package ne

import com.datadog.android.rum.model.ResourceEvent

/** Datadog RUM's connection timing of a resource (its duration and start), under its parser's coded name. */
typealias W0_2 = ResourceEvent.Connect
