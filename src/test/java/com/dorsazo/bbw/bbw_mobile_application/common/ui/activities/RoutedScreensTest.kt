package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.alvenia.libs.formui.button.LBAFormButton
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLinkContainer
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message, video and details screens, each opened as the code routes it, with its extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class RoutedScreensTest {
    companion object {
        /** Before the application starts: its clients aim at this machine. */
        @BeforeClass
        @JvmStatic
        fun pointAtThisMachine() {
            standin.AndroidKeyStoreStandIn.install()
            System.setProperty("standin.url", "http://localhost:${java.net.ServerSocket(0).use { it.localPort }}/")
        }
    }

    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Starts the screen that was last started, with its intent. */
    private fun open(): Activity {
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        StartApp.settle(1)
        return screen
    }

    @Test
    fun aTermsPageThatFailsToLoadOpensTheMessageScreenWithItsTexts() {
        RouterUtil.startActivity(host, "ACTIVITY_TERMS_AND_CONDITIONS", null, 1)
        val terms = open()
        val page = terms.findViewById<WebView>(R.id.termsNConditionsWebView)
        StartApp.settleUntil { shadowOf(page).lastLoadedUrl != null }
        val request = mock(WebResourceRequest::class.java).also {
            `when`(it.isForMainFrame).thenReturn(true)
            `when`(it.url).thenReturn(Uri.parse(shadowOf(page).lastLoadedUrl))
        }
        val error = mock(WebResourceError::class.java).also { `when`(it.description).thenReturn("net::ERR_FAILED") }
        shadowOf(page).webViewClient.onReceivedError(page, request, error)
        assertTrue(terms.isFinishing)

        val message = open()
        assertEquals(terms.getString(R.string.heading_sorry), message.findViewById<TextView>(R.id.tvHeading).text.toString())
        assertEquals(terms.getString(R.string.problem_loading_page_message), message.findViewById<TextView>(R.id.txtErrorInfo).text.toString())
        assertEquals(terms.getString(R.string.button_ok), message.findViewById<LBAFormButton>(R.id.btnOk).text)
    }

    @Test
    fun aVideoModuleOpensItsVideoAndHandsBackWhereItStopped() {
        val module = LBAModuleItem(bodyLink = LBAModuleLinkContainer(link = LBAModuleLink(href = "https://media.example/videos/spring sale.mp4")))
        RouterUtil.startActivity(host, Intent(host, VideoActivity::class.java).putExtra("EXTRA_MODULE_ITEM", module).putExtra("EXTRA_MODULE_POSITION", 3), 2)
        val video = open()
        val player = video.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals("https://media.example/videos/spring%20sale.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())

        video.onBackPressed()
        assertTrue(video.isFinishing)
        assertEquals(19283, shadowOf(video).resultCode)
        assertEquals(3, shadowOf(video).resultIntent.getIntExtra("EXTRA_MODULE_POSITION", -1))
    }

    @Test
    fun theDetailsScreenPagesThroughTheWalletsGiftCards() {
        // the config that the splash screen keeps and the cards that the wallet keeps
        val cache = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.lruCache
        cache["app_config.json"] = BBWAppConfigResponse()
        cache["GIFT_CARDS_CACHE_KEY"] = arrayOf(LBAGiftCardBody(cardNumber = "6006491234567890"), LBAGiftCardBody(cardNumber = "6006491234567891"))
        RouterUtil.startActivity(host, "ACTIVITY_GIFT_CARD", Bundle().apply { putInt("EXTRA_SELECTED_POSITION", 0) }, 1)
        val details = open()
        val pager = details.findViewById<ViewPager>(R.id.pager)
        val left = details.findViewById<View>(R.id.leftTapView)
        val right = details.findViewById<View>(R.id.rightTapView)
        assertEquals(listOf(2, 0, false, true), listOf(pager.adapter!!.count, pager.currentItem, left.isEnabled, right.isEnabled))

        right.performClick()
        assertEquals(listOf(1, true, false), listOf(pager.currentItem, left.isEnabled, right.isEnabled))
        left.performClick()
        assertEquals(listOf(0, false, true), listOf(pager.currentItem, left.isEnabled, right.isEnabled))
        details.findViewById<View>(R.id.appHomeBack).performClick()
        assertTrue(details.isFinishing)
    }
}
