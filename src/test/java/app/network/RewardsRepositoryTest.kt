package app.network

import app.auth4.SlasAuthManager
import app.members.MemberSearchRepository
import app.model.ModelHolder
import com.dorsazo.bbw.BBWApplication
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import standin.CouponRoutes
import standin.GiftCardRoutes
import standin.HomeModulesRoutes
import standin.ShopperLogin
import standin.StandInServer
import wallet.model.AllChannelsType
import wallet.model.OnlineType
import wallet.model.SmallOffer

/**
 * The member's rewards as the app's container makes the wallet's repository: a guest asks for none; once the
 * shopper signs in, the member's coupons come from the gateway's coupon service (the stand-in and its shipped
 * data), the loyalty-related ones as rewards ordered by expiration, the others as offers, each unread; the member's gift cards are saved
 * (with their pin), listed and taken out through the gateway's gift card service.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); CouponRoutes.register(); GiftCardRoutes.register(); HomeModulesRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun signedInMemberLoadsTheirRewards() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        val rewards = GlobalContext.get().get<RewardsRepository>()
        auth.ensureGuestSession()
        assertFalse(rewards.refreshOffersAndRewards())

        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        assertTrue(rewards.refreshOffersAndRewards())
        val data = rewards.offersAndRewardsData.value!!
        assertEquals(listOf("R-10", "R-20"), data.rewards.map { it.unreadId })
        // Offered in stores and online, the reward ends with the earlier of its two dates.
        assertEquals(1767139200000L, data.rewards[1].expiration.toEpochMilliseconds())
        assertEquals(AllChannelsType, data.rewards[1].rewardDetails.rewardType)
        // The other coupons are the member's offers, each unread too.
        val offer = data.offers.single() as SmallOffer
        assertEquals("O-5" to OnlineType, offer.unreadId to offer.details.channelType)
        assertEquals(2 to 1, rewards.unreadCounts.value)
        // Today's deals come with them (the content service's wallet modules); both are kept, so the repository
        // made again at the next start reads them back.
        assertEquals(listOf("2 for 1 candles", "Free tote"), data.todayDeals.map { it.headline })
        val koin = GlobalContext.get()
        val atNextStart = RewardsRepository(
            ModelHolder(koin.get(named(BBWApplication.COUPON_HUB_GATEWAY))),
            MemberSearchRepository(koin.get(named(BBWApplication.COUPON_HUB_GATEWAY))),
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
        )
        val cached = atNextStart.getOffersAndRewards()!!
        assertEquals(data.rewards.map { it.unreadId } to data.todayDeals, cached.rewards.map { it.unreadId } to cached.todayDeals)
    }

    @Test
    fun aRewardOfferedEverywhereWithOnlyItsOnlineDateEndsThen() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        val rewards = GlobalContext.get().get<RewardsRepository>()
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        server.keep("rest/couponcrafter/L-1001", JsonParser.parseString(
            """[{"offerId": "R-30", "loyaltyRelatedOffer": true, "activeInOmniChannel": true, "onlineExpirationDate": 1767139200}]"""))

        assertTrue(rewards.refreshOffersAndRewards())
        assertEquals(1767139200000L, rewards.offersAndRewardsData.value!!.rewards.single().expiration.toEpochMilliseconds())
    }

    @Test
    fun aMemberWithNoCouponsHasNoneAndAFailedCallKeepsTheWallet() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        val rewards = GlobalContext.get().get<RewardsRepository>()
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        assertTrue(rewards.refreshOffersAndRewards())

        // The coupon service answers 404 for a member without coupons: the wallet's rewards and offers are emptied.
        server.keep("rest/couponcrafter/L-1001", JsonNull.INSTANCE)
        assertTrue(rewards.refreshOffersAndRewards())
        val emptied = rewards.offersAndRewardsData.value!!
        assertEquals(emptyList<Any>() to emptyList<Any>(), emptied.rewards to emptied.offers)
        assertEquals(0 to 0, rewards.unreadCounts.value)

        // A call that fails (the gateway can't be reached) changes nothing.
        server.close()
        assertFalse(rewards.refreshOffersAndRewards())
        assertSame(emptied, rewards.offersAndRewardsData.value)
    }

    @Test
    fun signedInMemberSavesAndRemovesGiftCards() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        val wallet = GlobalContext.get().get<RewardsRepository>()
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        assertEquals(400, wallet.addGiftCard("6006491234567890", "0000").second?.statusCode)
        assertEquals(true to null, wallet.addGiftCard("6006 4912 3456 7890", "4321"))

        assertTrue(wallet.refreshGiftCards())
        val card = wallet.giftCardWallet!!.cards.single()
        assertEquals("6006-4912-3456-7890" to 25.0, card.cardNumber to card.amount)
        assertTrue(wallet.removeGiftCard(card.cardNumber))
        assertEquals(emptyList<Any>(), wallet.giftCardWallet!!.cards)
        assertTrue(wallet.refreshGiftCards())
        assertEquals(emptyList<Any>(), wallet.giftCardWallet!!.cards)
    }
}
