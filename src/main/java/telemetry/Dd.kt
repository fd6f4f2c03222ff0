package telemetry

import com.datadog.android.rum.model.ResourceEvent

/** A RUM event's internal details (`_dd`: its session, configuration, SDK and trace ids), as Datadog's resource event holds them. */
typealias Dd = ResourceEvent.Dd
