package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's CI test of a view event (its test execution id), under the coded name its parser returns. */
typealias u0_2 = ViewEvent.CiTest
