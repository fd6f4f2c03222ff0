package app.loyalty

import kotlinx.serialization.Serializable

/**
 * A loyalty program's points window: each default matches the fallback in LoyaltyProgramInfoApiModelSerializer.
 */
@Serializable(with = LoyaltyProgramInfoApiModelSerializer::class)
data class LoyaltyProgramInfoApiModel(
    var startDate: Long = 0L,
    var expirationDate: Long = 0L,
    var currentPoints: Int = 0,
    var goalPoints: Int = 0,
)
