/*
 * Maps one LoyaltyMember against an input, chosen by kind. Kinds 0 and 2 return StringCatalog's
 * points-to-next-reward text. Kind 1 returns its rewards-available text. In each of these the
 * count is passed both raw and wrapped in a PointsFormatter. Any other kind returns a copy of the
 * input EnrollmentFormState, filled from the member.
 */
package app.home.state

import app.account2.EnrollmentFormState
import app.account3.LoyaltyMember
import app.strings.StringCatalog

class RewardsInfoMapper(private val item: LoyaltyMember, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val rwd = item
            (input as StringCatalog).pointsToNextRewardText(
                rwd.pointsToNextReward,
                PointsFormatter(rwd.pointsToNextReward)
            )
        }
        1 -> {
            // Rewards count
            val rwd = item
            (input as StringCatalog).rewardsAvailableText(rwd.rewardsCount, PointsFormatter(rwd.rewardsCount))
        }
        // Builds exactly the same text as kind 0.
        2 -> {
            val rwd = item
            (input as StringCatalog).pointsToNextRewardText(
                rwd.pointsToNextReward,
                PointsFormatter(rwd.pointsToNextReward)
            )
        }
        else -> {
            // Form state copy
            val rwd = item
            // The copy fills the form's fields from the member, while marking the form pre-populated.
            val formState = input as EnrollmentFormState
            // The birthday becomes its month and day joined by one space, and a null birthday
            // becomes an empty string. Birthday entry is switched on whatever the member holds.
            formState.copy(
                prePopulatedEmail = rwd.email,
                firstName = rwd.firstName,
                lastName = rwd.lastName,
                phoneNumber = rwd.phone,
                birthday = rwd.birthday?.let { "${it.month} ${it.day}" }.orEmpty(),
                zipCode = rwd.zipCode,
                isBirthdayEnable = true,
                isPrePopulated = true,
            )
        }
    }
}
