package com.dorsazo.bbw.bbw_mobile_application.api

import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AndroidKeyStoreStandIn
import standin.BondRoutes
import standin.ProductListRoutes
import standin.ShopCustomers
import standin.StandInServer

/** The shop session's renewal: a request refused for an ended token signs the member in again and is sent once more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class BBWAuthenticatorTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer.startAndPoint(StandInServer.shippedData())
            ShopCustomers.register()
            BondRoutes.register()
            ProductListRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
    }

    @Test
    fun anEndedShopTokenIsRenewedWithTheKeptSignIn() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", 4)
        val session = app.sessionManager
        session.setPrivateData("ann@example.com:s3cret")
        session.extendSessionTimeout()
        StartApp.settleUntil { session.isUserAuthenticated }
        // the splash screen signs the member in again: a shop token
        StartApp.splash()
        val ended = session.getToken(SessionManager.AUTH_HEADER)!!
        server.forget("bond/jwt/" + ended.removePrefix("Bearer "))
        server.keep("product_lists/c-1001", JsonParser.parseString("""[{"id": "c-1001-list1", "type": "wish_list",
            "customer_product_list_items": [{"id": "c-1001-list1-item1", "product_id": "026541"}]}]"""))

        app.wishListManager.retrieveWishList(true)
        StartApp.settleUntil { app.wishListManager.isProductSaved("026541") }

        assertTrue(app.wishListManager.isProductSaved("026541"))
        val renewed = session.getToken(SessionManager.AUTH_HEADER)!!
        assertNotEquals(ended, renewed)
        assertNotNull(server.kept("bond/jwt/" + renewed.removePrefix("Bearer ")))
    }
}
