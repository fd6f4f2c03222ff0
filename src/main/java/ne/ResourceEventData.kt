package ne

import com.datadog.android.rum.model.ResourceEvent

/**
 * A RUM resource event (Datadog's `ResourceEvent`), in the order its parser builds it: its source held as a number
 * (1 android to 8 Kotlin Multiplatform, as `ne.DatadogEnumNames` names them, 0 for none).
 */
data class ResourceEventData(
    val date: Long,
    val application: ResourceEvent.Application,
    val service: String?,
    val version: String?,
    val buildVersion: String?,
    val buildId: String?,
    val ddtags: String?,
    val session: ResourceEvent.ResourceEventSession,
    val source: Int,
    val view: ResourceEvent.ResourceEventView,
    val usr: ResourceEvent.Usr?,
    val account: ResourceEvent.Account?,
    val connectivity: ResourceEvent.Connectivity?,
    val display: ResourceEvent.Display?,
    val synthetics: ResourceEvent.Synthetics?,
    val ciTest: ResourceEvent.CiTest?,
    val os: ResourceEvent.Os?,
    val device: ResourceEvent.Device?,
    val dd: ResourceEvent.Dd,
    val context: ResourceEvent.Context?,
    val action: ResourceEvent.Action?,
    val container: ResourceEvent.Container?,
    val resource: ResourceEvent.Resource,
)
