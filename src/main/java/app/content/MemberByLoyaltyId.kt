/*
 * Carries one loyalty member record keyed by a non-null loyaltyId, with every other field
 * nullable. These cover the points balance and its expiration, the points still needed for the
 * next reward as a Double, the reward count, status and sub-status with their change date and
 * remaining grace period, enrollment channel and device, market, and an optional linked User.
 */
package app.content

data class MemberByLoyaltyId(
    val loyaltyId: String,
    val memberId: String?,
    val loyaltyStatus: String?,
    val pointsBalance: Int?,
    val pointsExpirationDate: String?,
    val pointsToNextReward: Double?,
    val rewardsCount: Int?,
    val sfccCustomerNo: String?,
    val subStatus: String?,
    val statusChangeDate: String?,
    val remainingGracePeriod: Int?,
    val market: String?,
    val construct: String?,
    val enrollmentDevice: String?,
    val enrollmentChannel: String?,
    val showDate: Boolean?,
    val user: User?
) {
    /**
     * Lists every field in declaration order.
     */
    override fun toString() = "MemberByLoyaltyId(loyaltyId=$loyaltyId, memberId=$memberId, loyaltyStatus=$loyaltyStatus, " +
        "pointsBalance=$pointsBalance, pointsExpirationDate=$pointsExpirationDate, pointsToNextReward=$pointsToNextReward, " +
        "rewardsCount=$rewardsCount, sfccCustomerNo=$sfccCustomerNo, subStatus=$subStatus, statusChangeDate=$statusChangeDate, " +
        "remainingGracePeriod=$remainingGracePeriod, market=$market, construct=$construct, enrollmentDevice=$enrollmentDevice, " +
        "enrollmentChannel=$enrollmentChannel, showDate=$showDate, user=$user)"
}
