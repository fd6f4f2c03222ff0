package ne

import com.datadog.android.rum.model.ResourceEvent

/** A RUM resource's download timing (Datadog's `ResourceEvent.Download`: duration and start), under the coded name its parser returns. */
typealias h1_2 = ResourceEvent.Download
