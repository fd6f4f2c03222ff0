package app.loyalty

import kotlinx.coroutines.flow.Flow

/** The member's loyalty data, as the root holds it. */
interface LoyaltyRepository {
    /** Whether the shopper is a loyalty member. */
    val isMember: Flow<Boolean>
}
