package app.rendavo

import app.constructor.RendavoEventTracker
import org.koin.core.component.get

/** A shopper's interaction with a recommendation ("click"), reported under the recommendation's token. */
data class ReportInteractionItem(
    val recommendationToken: String?,
    val reportInteractions: String,
)

/** Reports the interactions to the recommendations service: the container's rec tracker's click event. */
internal fun StorytellingLandingComponent.recordReportInteractions(items: List<ReportInteractionItem>) {
    get<RendavoEventTracker>().sendRecClick(items.mapNotNull { it.recommendationToken }.toTypedArray())
}
