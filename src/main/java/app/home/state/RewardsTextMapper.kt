/*
 * Builds a points-expiration text from a LoyaltyMember through StringCatalog. The member's
 * pointsExpirationDate is formatted with the given ExpirationDateFormatter, and its result is cast
 * to String.
 */
package app.home.state

import app.account3.LoyaltyMember
import app.strings.StringCatalog

class RewardsTextMapper private constructor(
    private val kind: Int,
    private val mapper: ExpirationDateFormatter,
    private val item: LoyaltyMember
) : (Any?) -> Any? {

    /**
     * With the formatter first, the kind is 1, which returns only the expiration-date text.
     */
    constructor(mapper: ExpirationDateFormatter, item: LoyaltyMember) : this(1, mapper, item)

    /**
     * With the member first, the kind is 0, which also passes pointsToNextReward both raw and
     * wrapped in a PointsFormatter.
     */
    constructor(item: LoyaltyMember, mapper: ExpirationDateFormatter) : this(0, mapper, item)

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val rwd = item
            (input as StringCatalog).pointsExpiringText(
                rwd.pointsToNextReward,
                PointsFormatter(rwd.pointsToNextReward),
                mapper(rwd.pointsExpirationDate) as String
            )
        }
        else -> {
            (input as StringCatalog).pointsExpirationText(
                mapper(
                    item.pointsExpirationDate
                ) as String
            )
        }
    }
}
