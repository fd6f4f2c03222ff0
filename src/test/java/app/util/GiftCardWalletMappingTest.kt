package app.util

import app.auth4.SlasAuthManager
import app.members.MemberSearchRepository
import app.model.ModelHolder
import app.network.RewardsRepository
import com.dorsazo.bbw.BBWApplication
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import reporting.ErrorReporter
import standin.GiftCardRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The gift card service's answer as the wallet's cards (SensitiveDataMapper, MapperResults): a saved card that comes
 * back without its pin is left out of the wallet and reported; the others are listed with their numbers in groups.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardWalletMappingTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); GiftCardRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aCardWithoutItsPinIsLeftOutAndReported() = runBlocking {
        val koin = GlobalContext.get()
        val auth = koin.get<SlasAuthManager>()
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        val reports = mutableListOf<String?>()
        val wallet = RewardsRepository(
            ModelHolder(koin.get(named(BBWApplication.COUPON_HUB_GATEWAY))),
            MemberSearchRepository(koin.get(named(BBWApplication.COUPON_HUB_GATEWAY))),
            koin.get(), koin.get(), ErrorReporter { reports += it.message }, koin.get(), koin.get(),
        )
        assertEquals(true to null, wallet.addGiftCard("6006 4912 3456 7890", "4321"))

        // The service answers a second saved card without its pin.
        val saved = "rest/giftcardcrafter/" + auth.getClientSecret()
        val cards = server.kept(saved).asJsonArray
        cards.add(JsonObject().apply { addProperty("cardNumber", "6006000011112222"); addProperty("amount", 10.0) })
        server.keep(saved, cards)

        assertTrue(wallet.refreshGiftCards())
        assertEquals(listOf("6006-4912-3456-7890"), wallet.giftCardWallet!!.cards.map { it.cardNumber })
        assertEquals(listOf("Missing gift card PIN"), reports)
    }
}
