package com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui

import android.app.Activity
import android.os.Bundle
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.helper.TealiumHelper
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.tealium.core.consent.ConsentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web page of the app keeps the site's consent choice: closing it hands the choice to the tracker and the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class WebViewActivityTest {
    companion object {
        /** Before the application starts: its clients aim at this machine. */
        @BeforeClass
        @JvmStatic
        fun pointAtThisMachine() {
            standin.AndroidKeyStoreStandIn.install()
            System.setProperty("standin.url", "http://localhost:${java.net.ServerSocket(0).use { it.localPort }}/")
        }
    }

    @Test
    fun closingAPageHandsTheSitesConsentChoiceOn() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        val url = "https://www.shop.example/customer-care/privacy.html"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterUtil.startActivity(host, "ACTIVITY_WEB_VIEW", Bundle().apply { putString("EXTRA_URL_RELATIVE", url) }, 2)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        StartApp.settle(1)
        assertEquals(ConsentStatus.CONSENTED, TealiumHelper.tealium.consentManager.userConsentStatus)

        // the site's consent manager keeps the choice in its cookie (c1, the tracking category: declined)
        CookieManager.getInstance().setCookie(url, "CONSENTMGR=c1%3A0%7Cc2%3A1")
        page.leftToolView!!.performClick()
        assertTrue(page.isFinishing)
        assertEquals(ConsentStatus.NOT_CONSENTED, TealiumHelper.tealium.consentManager.userConsentStatus)
        assertEquals(0, app.lbDataKit.sharedPreferences.getIntValue("USER_FB_CONSENT"))
    }
}
