package app.common

import app.component2.ComponentContext
import app.util.AnalyticsTracker

/** Reports a product's click as the event "item_click", with its name, id, price, bag state and source. */
fun AnalyticsTracker.trackItemClick(
    name: String,
    itemId: String,
    price: Double,
    bagState: String,
    bagStateValidationMessage: String,
    source: String,
) = AnalyticsTracker.trackEvent(
    this,
    "item_click",
    mapOf(
        "name" to name,
        "item_id" to itemId,
        "price" to price,
        "bag_state" to bagState,
        "bag_state_validation_message" to bagStateValidationMessage,
        "source" to source,
    ),
)

/** Reports the event [name] of a screen with [attributes]. */
fun ComponentContext.trackScreen(name: String, attributes: Map<String, Any>) =
    AnalyticsTracker.trackEvent(this, name, attributes)

/** Reports a product's page view as the event "item_view", with its name, id and path. */
fun AnalyticsTracker.trackItemView(name: String, itemId: String, path: String) = AnalyticsTracker.trackEvent(
    this,
    "item_view",
    mapOf("name" to name, "item_id" to itemId, "path" to path),
)
