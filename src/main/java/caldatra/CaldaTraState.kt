/*
 * State of the queue check, starting with the app blocked.
 */
package caldatra

data class State(
    val isAppBlocked: Boolean = true,
    val isCaldaTraRunning: Boolean = false,
    val customerId: String = "your-customer-id",
    val eventOrAliasId: String = "your-event-or-alias-id"
)
