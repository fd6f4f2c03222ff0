package com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.model.WebPostMessage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AndroidKeyStoreStandIn

/** The Shop tab page's link messages (as its message port hands them on): where each goes, as its flags say. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class CommonWebViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun anExternalLinkGoesToTheBrowserAndAnInternalOneLoadsInTheTab() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        val model = CommonWebViewModel(app.connectivityMonitor, app.sessionManager, app.lbDataKit)
        val post = { json: String -> model.processPostMessage(Gson().fromJson(json, WebPostMessage::class.java)); StartApp.settle(1) }

        post("""{"link": {"href": "https://survey.example/s", "external": true}}""")
        assertEquals("https://survey.example/s", model.getLaunchExternalBrowserEvent().value)
        // a guest's whitelisted page stays in the tab; a relative link is joined to its origin
        post("""{"link": {"href": "/rewards", "origin": "https://shop.example", "external": false}, "data": {"pageId": "rewards"}}""")
        assertEquals("https://shop.example/rewards", model.getLoadUrlInWebViewEvent().value)
        // a link without the flag is not followed
        post("""{"link": {"href": "/cart", "origin": "https://shop.example"}}""")
        assertEquals("https://shop.example/rewards", model.getLoadUrlInWebViewEvent().value)
    }

    @Test
    fun aMembersWhitelistedPageWhoseTabTheMenuLacksLeavesTheTabAsItIs() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        val member = mock(SessionManagerContract::class.java).also { `when`(it.isUserAuthenticated()).thenReturn(true) }
        // the kept menu has the Shop tab only: the top offers page has no Wallet tab to go to
        app.lbDataKit.lruCache["navigation_menu.json"] = LBANavigationMenuResponse(data = listOf(LBAMenuItem(type = LBAMenuItem.NavMenuItemType.Shop, path = "shop")))
        val model = CommonWebViewModel(app.connectivityMonitor, member, app.lbDataKit)
        model.processPostMessage(Gson().fromJson("""{"link": {"href": "/offers", "origin": "https://shop.example", "external": false}, "data": {"pageId": "top-offers"}}""", WebPostMessage::class.java))
        StartApp.settle(1)
        assertEquals(null, model.getSwitchToNativeEvent().value)
    }
}
