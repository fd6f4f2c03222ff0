package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's container of a view: the containing view and its source by number (1 android to 8 Kotlin multiplatform, as `DatadogEnumNames.viewSource` names it). */
data class ViewContainer(val view: ViewEvent.ContainerView, val source: Int)
