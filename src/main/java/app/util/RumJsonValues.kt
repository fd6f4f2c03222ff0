package app.util

import com.datadog.android.rum.model.LongTaskEvent

/** A script invoker type's JSON value, which Datadog's enum keeps private (its `toJson` gives it out). */
internal val LongTaskEvent.InvokerType.jsonValue: String
    get() = toJson().asString
