package com.dorsazo.bbw.bbw_mobile_application.api

import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BondRoutes
import standin.ProductListRoutes
import standin.ShopCustomers
import standin.StandInServer

/**
 * The shop session's renewal: a request refused for an ended token signs the member in again and is sent once more;
 * without a kept sign-in the member is signed out to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class BBWAuthenticatorTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            ShopCustomers.register()
            BondRoutes.register()
            ProductListRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBWApplication>()

    /** Ann, signed in again by the splash screen; her shop token then ends on the server. Answers the ended token. */
    private fun signedInWithAnEndedToken(): String {
        app.lbDataKit.sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", 4)
        val session = app.sessionManager
        session.setPrivateData("ann@example.com:s3cret")
        session.extendSessionTimeout()
        StartApp.settleUntil { session.isUserAuthenticated }
        StartApp.splash()
        // the splash's own fetch of her wish list (none yet, so it is created) ends before her token does
        StartApp.settleUntil { app.wishListManager.wishListCreated() }
        val ended = session.getToken(SessionManager.AUTH_HEADER)!!
        server.forget("bond/jwt/" + ended.removePrefix("Bearer "))
        server.keep("product_lists/c-1001", JsonParser.parseString("""[{"id": "c-1001-list1", "type": "wish_list",
            "customer_product_list_items": [{"id": "c-1001-list1-item1", "product_id": "026541"}]}]"""))
        return ended
    }

    @Test
    fun anEndedShopTokenIsRenewedWithTheKeptSignIn() {
        val ended = signedInWithAnEndedToken()
        val session = app.sessionManager

        app.wishListManager.retrieveWishList(true)
        StartApp.settleUntil { app.wishListManager.isProductSaved("026541") }

        assertTrue(app.wishListManager.isProductSaved("026541"))
        val renewed = session.getToken(SessionManager.AUTH_HEADER)!!
        assertNotEquals(ended, renewed)
        assertNotNull(server.kept("bond/jwt/" + renewed.removePrefix("Bearer ")))
    }

    @Test
    fun withoutAKeptSignInTheMemberIsSignedOutToTheLoginScreen() {
        signedInWithAnEndedToken()
        // the kept sign-in has ended too (30 days unused)
        app.lbDataKit.sharedPreferences.saveLongValue("TIME_OUT_STAMP", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000)
        shadowOf(app).clearNextStartedActivities()

        app.wishListManager.retrieveWishList(true)
        StartApp.settleUntil { shadowOf(app).peekNextStartedActivity() != null }

        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name to 1011, login.component?.className to login.getIntExtra("EXTRA_STATE", 0))
        assertFalse(app.sessionManager.isUserAuthenticated)
        assertFalse(app.wishListManager.isProductSaved("026541"))
    }
}
