package com.dorsazo.bbw.bbw_mobile_application.dashboard.ui

import android.content.Intent
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.alvenia.libs.viewgroup.tablayout.LBATabBar
import com.alvenia.libs.viewgroup.tablayout.TabItemView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.MoreFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ShopWebViewFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui.WebViewActivity
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInServer

/** The dashboard's tabs: the menu that the splash screen loads from the server, one tab and page an item; the wallet's sub-menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class DashboardActivityTest {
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
    fun showsATabForEachItemOfTheMenu() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"},
            {"text": "Offers", "type": "Offers", "path": "offers"},
            {"text": "Wallet", "type": "Wallet", "path": "wallet", "subMenu": [
                {"text": "Offers", "type": "Offers", "path": "offers"}, {"text": "Rewards", "type": "Rewards", "path": "rewards"}]},
            {"text": "More", "type": "More", "path": "more"}]}"""))
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveStringValue("USER_EMAIL", "member@shop.example")
        StartApp.splash()

        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settle(2)

        val tabs = dashboard.findViewById<LBATabBar>(R.id.dashboardTabs)
        assertEquals(listOf("Home", "Wallet", "More"), (0 until tabs.childCount).map { (tabs.getTabView(it) as TabItemView).label.text.toString() })
        assertEquals(3, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).adapter!!.count)
        // the wallet's page: a page for each of its offers and rewards
        assertEquals(2, dashboard.findViewById<ViewPager>(R.id.fragmentPager).adapter!!.count)
    }

    /** Each item of a type that the tab bar doesn't show is left out, not only the first: the tabs and their pages stay one per shown item. */
    @Test
    fun everyItemOfAnUnshownTypeIsLeftOut() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"}, {"text": "Offers", "type": "Offers", "path": "offers"},
            {"text": "Web", "type": "Web", "path": "web"}, {"text": "More", "type": "More", "path": "more"}]}"""))
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveStringValue("USER_EMAIL", "member@shop.example")
        StartApp.splash()

        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settle(2)

        val tabs = dashboard.findViewById<LBATabBar>(R.id.dashboardTabs)
        assertEquals(listOf("Home", "More"), (0 until tabs.childCount).map { (tabs.getTabView(it) as TabItemView).label.text.toString() })
        assertEquals(2, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).adapter!!.count)
    }

    /** A Love-It List item that comes without a path still gets its page, so each tab keeps its own page. */
    @Test
    fun anItemWithoutAPathKeepsItsPage() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"}, {"text": "Love-It List", "type": "Wishlist"},
            {"text": "More", "type": "More", "path": "more"}]}"""))
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveStringValue("USER_EMAIL", "member@shop.example")
        StartApp.splash()

        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settle(2)

        val pager = dashboard.findViewById<ViewPager>(R.id.dashboardViewPager)
        assertEquals(3, pager.adapter!!.count)
        assertTrue((pager.adapter as DashboardPagerAdapter).getItem(2) is MoreFragment)
    }

    private val home = """{"text": "Home", "type": "Home", "path": "home"}"""
    private val more = """{"text": "More", "type": "More", "path": "more"}"""
    private val changedMenu = """{"data": [$home, {"text": "Wallet", "type": "Wallet", "path": "wallet"}, $more]}"""

    /** The dashboard that the splash screen leads to, on a menu of Home and More. */
    private fun dashboard(items: String = "$home, $more"): ActivityController<DashboardActivity> {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [$items]}"""))
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveStringValue("USER_EMAIL", "member@shop.example")
        StartApp.splash()
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().also {
            StartApp.settle(2)
            shadowOf(it.get()).clearNextStartedActivities()
        }
    }

    /** A menu changed on the server reaches the dashboard (the base screen's menu check) when it is back in front: it reloads. */
    @Test
    fun aChangedMenuReloadsTheDashboard() {
        val dashboard = dashboard()
        server.keep("navigation/v2/topnavigation", JsonParser.parseString(changedMenu))
        dashboard.pause().resume()
        StartApp.settleUntil { dashboard.get().isFinishing }

        assertTrue(dashboard.get().isFinishing)
        assertEquals(DashboardActivity::class.java.name, shadowOf(dashboard.get()).nextStartedActivity.component?.className)
    }

    /** A new intent reloads the menu and the tabs, and a tab change is still handled once: the pager keeps one page listener. */
    @Test
    fun aNewIntentLeavesOnePageListener() {
        val dashboard = dashboard()
        dashboard.newIntent(Intent(dashboard.get(), DashboardActivity::class.java))
        StartApp.settle(2)

        val pager = dashboard.get().findViewById<ViewPager>(R.id.dashboardViewPager)
        val listeners = ViewPager::class.java.getDeclaredField("mOnPageChangeListeners").apply { isAccessible = true }.get(pager)
        assertEquals(1, (listeners as List<*>).size)
    }

    /** A change that another screen's check finds while the dashboard is away is kept, and reloads it on its return. */
    @Test
    fun aMenuChangedWhileTheDashboardIsAwayReloadsItOnItsReturn() {
        val dashboard = dashboard().pause().stop()
        server.keep("navigation/v2/topnavigation", JsonParser.parseString(changedMenu))
        RouterUtil.startActivity(dashboard.get(), "ACTIVITY_WEB_VIEW", null, 0)
        Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(dashboard.get()).nextStartedActivity).setup()
        val cache = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.lruCache
        StartApp.settleUntil { cache.get<Any>("NAVIGATION_STATUS") != null }
        assertFalse(dashboard.get().isFinishing)

        dashboard.restart().resume()
        assertTrue(dashboard.get().isFinishing)
    }

    /** A member who saw the my-card tip, on a menu with no wallet tab for the second: no tip shows, and a tab tap opens its tab. */
    @Test
    fun aTipWithNoTabToPointAtLeavesTheTabsWorking() {
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveBooleanValue("HOME_SCREEN_ONBOARDING_ONE", true)
        val dashboard = dashboard().get()
        dashboard.onTabClicked(1)
        assertEquals(1, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem)
    }

    /** A key other than back (the volume) leaves the shop tab's page where it is; back takes it back. */
    @Test
    fun onlyTheBackKeyTakesTheTabsPageBack() {
        val dashboard = dashboard("""$home, {"text": "Shop", "type": "Shop", "path": "shop"}, $more""").get()
        dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem = 1
        val page = dashboard.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single().webView!!
        shadowOf(page).setCanGoBack(true)
        dashboard.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(0, shadowOf(page).goBackInvocations)
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(page).goBackInvocations)
    }
}
