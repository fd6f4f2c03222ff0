package com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AndroidKeyStoreStandIn
import standin.StandInServer

/** The Shop tab's page; a product opened by the app's "PDP|<id>" route: the dashboard fetches it from the shop service and its page shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ProductDetailsActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer.startAndPoint(StandInServer.shippedData())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
    }

    @Test
    fun theRoutedProductShowsItsDetailsFromTheServer() {
        val context = ApplicationProvider.getApplicationContext<BBWApplication>()
        StartApp.launch(null, SplashActivity::class.java.name)
        StartApp.settle(11)
        // the splash screen hands a push's path "PDP" and sub-path on as the dashboard's deep path
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(context, DashboardActivity::class.java).putExtra("EXTRA_DEEP_PATH", "PDP|026541")).setup().get()
        StartApp.settle(3)

        // the Shop tab's page beside Home shows the shop's site
        val shop = dashboard.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single()
        assertEquals(AppUtils.getEnvUrl(context), shadowOf(shop.webView).lastLoadedUrl)
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(ProductDetailsActivity::class.java, opened).setup().get()
        StartApp.settle(1)
        assertEquals("Champagne Toast", page.findViewById<TextView>(R.id.productName).text.toString())
        assertEquals("Body Cream", page.findViewById<TextView>(R.id.formName).text.toString())
        assertEquals("\$18.50", page.findViewById<TextView>(R.id.productPrice).text.toString())
        assertEquals("\$16.95", page.findViewById<TextView>(R.id.productSalePrice).text.toString())
    }
}
