package app.loading

import app.auth4.SlasAuthManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.PointsRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The member's offer opt-in as the app's container makes it: a guest can't opt in; the signed-in member opts into
 * one of their offers on the loyalty service (the stand-in and its shipped coupons), not into an offer they lack.
 */
@RunWith(RobolectricTestRunner::class)
class OfferOptInServiceTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); PointsRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun signedInMemberOptsIntoTheirOffer() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        val offers = GlobalContext.get().get<OfferOptInService>()
        auth.ensureGuestSession()
        assertFalse(offers.optIn("O-5"))

        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        assertTrue(offers.optIn("O-5"))
        assertFalse(offers.optIn("O-404"))
    }
}
