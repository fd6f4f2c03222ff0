package app.util

import com.datadog.android.rum.model.LongTaskEvent
import com.datadog.android.rum.model.ResourceEvent

/** A script invoker type's JSON value, which Datadog's enum keeps private (its `toJson` gives it out). */
internal val LongTaskEvent.InvokerType.jsonValue: String
    get() = toJson().asString

/** A resource's type, method, render blocking status and delivery type by their JSON values, which Datadog's enums keep private. */
internal val ResourceEvent.ResourceType.jsonValue: String
    get() = toJson().asString
internal val ResourceEvent.Method.jsonValue: String
    get() = toJson().asString
internal val ResourceEvent.RenderBlockingStatus.jsonValue: String
    get() = toJson().asString
internal val ResourceEvent.DeliveryType.jsonValue: String
    get() = toJson().asString

/** A long task's session type by its JSON value. */
internal val LongTaskEvent.LongTaskEventSessionType.jsonValue: String
    get() = toJson().asString
