package app.support

import app.account3.Birthday
import app.account3.LoyaltyMember
import birthday.MemberApiModel
import datetime.Timestamp
import loyalty.LoyaltyStatus
import java.time.Month

/** Reads the loyalty service's member record into the app's member. */
object StateReader {
    /**
     * The member of [raw], under [loyaltyId] when one is given (the id it was asked for), else the record's own.
     * An unknown status is [LoyaltyStatus.UNKNOWN]; a birthday without a real month, and a date that can't be
     * read, are left out.
     */
    fun toMember(loyaltyId: String?, raw: MemberApiModel): LoyaltyMember = LoyaltyMember(
        firstName = raw.firstName.orEmpty(),
        lastName = raw.lastName.orEmpty(),
        birthday = raw.dateOfBirth?.takeIf { it.month in 1..12 }?.let { date ->
            Birthday().apply {
                day = date.day
                month = Month.of(date.month)
            }
        },
        email = raw.email.orEmpty(),
        phone = raw.phone.orEmpty(),
        zipCode = raw.zipCode.orEmpty(),
        loyaltyId = loyaltyId ?: raw.loyaltyId.orEmpty(),
        loyaltyStatus = LoyaltyStatus.entries.firstOrNull { it.name.equals(raw.loyaltyStatus, ignoreCase = true) }
            ?: LoyaltyStatus.UNKNOWN,
        statusChangeDate = date(raw.statusChangeDate),
        pointsBalance = raw.pointsBalance,
        pointsToNextReward = raw.pointsToNextReward,
        pointsExpirationDate = date(raw.pointsExpirationDate),
        bondLoyaltyId = raw.id.orEmpty(),
        rewardsCount = raw.rewardsCount,
    )

    private fun date(text: String?): Timestamp? = text?.let { runCatching { Timestamp.parse(it) }.getOrNull() }
}
