@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package ce

import com.datadog.android.rum.internal.metric.NoValueReason

/** Why a RUM view's timing has no value (Datadog's `NoValueReason`), under the coded names its callers use. */
typealias c_2 = NoValueReason

typealias a_2 = NoValueReason.InteractionToNextView

typealias b_2 = NoValueReason.TimeToNetworkSettle
