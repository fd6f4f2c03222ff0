/*
 * Mutable status record whose every property has a default, so a serializer can build an empty
 * instance and assign fields afterwards.
 */
package app.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class MemberStatusInfoApiModel(
    var status: String? = null,
    var expiredPoints: Int = 0,
    var expiryDate: Long = 0L,
    var showPoints: Boolean = false,
    var showDate: Boolean = false,
    var statusChangeDate: Long = 0L,
    var enrollmentDate: Long = 0L,
    var remainingGracePeriod: Long = 0L,
)
