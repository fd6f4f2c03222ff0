package app.rum

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's CI test of a view event (its test execution id), under the name its parsers use. */
typealias CiTest = ViewEvent.CiTest
