/*
 * Holds one member record in mutable properties that all have defaults. An instance can therefore
 * be created with no arguments and filled in afterward, which is what MemberApiModelSerializer
 * does.
 */
package birthday

import kotlinx.serialization.Serializable

/**
 * The property defaults below must stay in step with the ones the serializer restores and compares
 * against.
 */
@Serializable(with = MemberApiModelSerializer::class)
data class MemberApiModel(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: BirthdayApiModel? = null,
    var email: String? = null,
    var phone: String? = null,
    var zipCode: String? = null,
    var loyaltyId: String? = null,
    var customerId: String? = null,
    var sfccCustomerNo: String? = null,
    var loyaltyStatus: String? = null,
    var subStatus: String? = null,
    var statusChangeDate: String? = null,
    var userType: String? = null,
    var remainingGracePeriod: Long? = null,
    var memberSince: String? = null,
    var enrollmentDevice: String? = null,
    var enrollmentChannel: String? = null,
    var pointsBalance: Int = 0,
    var pointsToNextReward: Int = 0,
    var pointsExpirationDate: String? = null,
    var rewardsCount: Int = 0,
    var showDate: Boolean = false,
    var construct: String? = "Construct18_95"
)
