package rum

import com.datadog.android.rum.model.LongTaskEvent

/** A long animation frame's script (Datadog RUM's `LongTaskEvent.Script`) and its invoker type. */
typealias Script = LongTaskEvent.Script

typealias InvokerType = LongTaskEvent.InvokerType
