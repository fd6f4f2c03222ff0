package com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWebViewBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import org.junit.Assert.assertTrue
import standin.BondRoutes
import standin.ShopCustomers
import standin.StandInServer

/** The Shop tab's page: a member's loads the shop site once the shop's session cookie is kept; a load that fails offers a retry, which reloads it; its back arrow goes back in the page's history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ShopWebViewFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            ShopCustomers.register()
            BondRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    @Test
    fun aFailedLoadOffersARetryAndTheBackArrowGoesBackInThePage() {
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name) as FragmentActivity
        StartApp.settle(2)
        val shop = dashboard.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single()
        val binding = DataBindingUtil.findBinding<FragmentWebViewBinding>(shop.requireView())!!
        val page = shop.webView!!
        val client = shadowOf(page).webViewClient

        // the page fails to load: the retry stands in its place, and reloads it
        val request = mock(WebResourceRequest::class.java).also { `when`(it.isForMainFrame).thenReturn(true) }
        client.onReceivedError(page, request, mock(WebResourceError::class.java))
        StartApp.settle(1)
        assertEquals(View.VISIBLE to View.INVISIBLE, binding.tapRetryContainer.visibility to page.visibility)
        binding.tapRetryText.performClick()
        StartApp.settle(1)
        assertEquals(1, shadowOf(page).reloadInvocations)
        client.onPageStarted(page, page.url, null)
        client.onPageFinished(page, page.url)
        StartApp.settle(1)
        assertEquals(View.GONE to View.VISIBLE, binding.tapRetryContainer.visibility to page.visibility)

        // a page with history: its back arrow takes the page back
        shadowOf(page).setCanGoBack(true)
        client.onPageFinished(page, page.url)
        binding.btnBack.performClick()
        assertEquals(1, shadowOf(page).goBackInvocations)
    }

    @Test
    fun aMembersShopTabLoadsTheShopSiteOnceTheSessionsCookieIsKept() {
        // Ann, signed in on an earlier run: the splash screen signs her in again, which starts the shop's web session
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", 4)
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "ann@example.com")
        app.sessionManager.setPrivateData("ann@example.com:s3cret")
        app.sessionManager.extendSessionTimeout()
        StartApp.settleUntil { app.sessionManager.isUserAuthenticated }
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name) as FragmentActivity
        val shop = dashboard.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single()
        StartApp.settleUntil { shadowOf(shop.webView).lastLoadedUrl != null }

        // the site is the stand-in's (the environment is kept for the process: an earlier test's server's port), and the
        // session's cookie is kept under its address
        assertEquals(java.net.URI(server.baseUrl()).host, java.net.URI(AppUtils.getEnvUrl(app)).host)
        assertEquals(AppUtils.getEnvUrl(app), shadowOf(shop.webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(AppUtils.getEnvUrl(app)).startsWith("dwsid="))
    }
}
