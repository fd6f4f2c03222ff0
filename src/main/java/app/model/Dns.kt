package app.model

import com.datadog.android.rum.model.ResourceEvent

/** A RUM resource's DNS lookup timing (Datadog's `ResourceEvent.Dns`: duration and start). */
typealias Dns = ResourceEvent.Dns
