package ne

import com.datadog.android.rum.model.ErrorEvent

/** A RUM error's app freeze (Datadog's `ErrorEvent.Freeze`: its duration), under the coded name its parser returns. */
typealias e0_2 = ErrorEvent.Freeze
