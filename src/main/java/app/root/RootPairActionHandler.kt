@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.root

import wallet.model.Reward

/**
 * Two-argument navigation callbacks of [RootComponent], selected by the marker.
 */
class RootPairActionHandler(private val `owner`: RootComponent, private val `$marker`: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments are cast unchecked. A marker used with the wrong argument types throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p1a: Any?) {
        when (`$marker`) {
            // Markers 0 and 1 behave identically: both take an email then a zip code.
            0, 1 -> {
            val userEmail = p1 as String
            val zipCode = p1a as String
            owner.enqueue(InEligibleZipFlowRoot(userEmail, zipCode))
        }
            // Each branch pairs a StackFilter mode with a StackDiffCallback kind (6/2, 7/3, 8/4,
            // 9/5, 10/6). Keep the pairs in step when adding branches.
            2 -> {
            val index = p1 as Int
            // The element type is not checked here, so a list of non-Reward items fails only when
            // an element is read.
            val rewards = p1a as List<*>
            owner.pendingQueue.transformStack(
                StackFilter(mode = 6, target = RewardDetailPageConfig(index, rewards as List<Reward>)),
                StackDiffCallback(kind = 2)
            )
        }
            3 -> {
            val title = p1 as String
            val bullet = p1a as String
            owner.pendingQueue.transformStack(
                StackFilter(mode = 7, target = BonusOfferDetailPage(title = title, bullet = bullet)),
                StackDiffCallback(kind = 3)
            )
        }
            4 -> {
            val index = p1 as Int
            val deals = p1a as List<*>
            owner.pendingQueue.transformStack(
                StackFilter(mode = 8, target = DealDetailPage(index = index, deals = deals)),
                StackDiffCallback(kind = 4)
            )
        }
            5 -> {
            val index = p1 as Int
            val offers = p1a as List<*>
            owner.pendingQueue.transformStack(
                StackFilter(mode = 9, target = OffersDetailPage(index = index, offers = offers)),
                StackDiffCallback(kind = 5)
            )
        }
            else -> {
            // Any marker other than 0 to 5 lands here and opens the gift-card detail.
            val index = p1 as Int
            val giftCards = p1a as List<*>
            owner.pendingQueue.transformStack(
                StackFilter(mode = 10, target = GiftCardDetailPage(index = index, giftCards = giftCards)),
                StackDiffCallback(kind = 6)
            )
        }
        }
    }
}
