package app.loyalty

import kotlinx.coroutines.flow.StateFlow

/** The member's loyalty data, as the root holds it. */
interface LoyaltyRepository {
    /** Whether the shopper is a loyalty member. */
    val isMember: StateFlow<Boolean>
}
