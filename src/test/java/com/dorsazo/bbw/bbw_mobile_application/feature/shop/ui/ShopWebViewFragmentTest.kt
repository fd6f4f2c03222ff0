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
import standin.StandInServer

/** The Shop tab's page: a load that fails offers a retry, which reloads it; its back arrow goes back in the page's history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ShopWebViewFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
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
}
