package ne

import com.datadog.android.rum.model.ResourceEvent

/** Datadog RUM's container view (the id of the view that holds an event's view), under the coded name its parser returns. */
typealias Z0_2 = ResourceEvent.ContainerView
