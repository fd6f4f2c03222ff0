/*
 * Wraps a set of Datadog tracing header types, so each type appears at most once.
 */
package app.telemetry

import com.datadog.android.trace.TracingHeaderType

data class TracingHeaderTypesSet(val types: Set<TracingHeaderType>)
