/*
 * Routes two-argument navigation callbacks from RootComponent by the marker fixed at construction.
 * Markers 0 and 1 enqueue the ineligible-zip flow from an email and a zip code. Every other marker
 * pushes a detail page built from an index and a list onto the owner's stack. Each marker expects
 * set argument types: a wrong String or Int argument, or a non-list second argument, throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.root

import com.arkivanov.decompose.router.stack.pushNew
import wallet.model.GiftCard
import wallet.model.Reward
import wallet.model.SmallOffer
import wallet.model.TodayDeal

/**
 * Two-argument navigation callbacks of [RootComponent], selected by the marker.
 */
class RootPairActionHandler(private val `owner`: RootComponent, private val `$marker`: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p1a: Any?) {
        when (`$marker`) {
            // Both markers run the same action: p1 is the email, p1a the zip code.
            0, 1 -> {
            val userEmail = p1 as String
            val zipCode = p1a as String
            owner.enqueue(InEligibleZipFlowRoot(userEmail, zipCode))
        }
            // Each branch pushes its detail page unless that page is already on top.
            2 -> {
            val index = p1 as Int
            val rewards = p1a as List<*>
            owner.stackNavigation.pushNew(RewardDetailPageConfig(index, rewards as List<Reward>))
        }
            3 -> {
            val title = p1 as String
            val bullet = p1a as String
            owner.stackNavigation.pushNew(BonusOfferDetailPage(title = title, bullet = bullet))
        }
            4 -> {
            val index = p1 as Int
            val deals = p1a as List<*>
            owner.stackNavigation.pushNew(DealDetailPage(index = index, deals = deals as List<TodayDeal>))
        }
            5 -> {
            val index = p1 as Int
            val offers = p1a as List<*>
            owner.stackNavigation.pushNew(OffersDetailPage(index = index, offers = offers as List<SmallOffer>))
        }
            else -> {
            val index = p1 as Int
            val giftCards = p1a as List<*>
            owner.stackNavigation.pushNew(GiftCardDetailPage(index = index, giftCards = giftCards as List<GiftCard>))
        }
        }
    }
}
