package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's Flutter build-time summary (min, max, average, metric max), under the coded name its parser returns. */
typealias U1_2 = ViewEvent.FlutterBuildTime
