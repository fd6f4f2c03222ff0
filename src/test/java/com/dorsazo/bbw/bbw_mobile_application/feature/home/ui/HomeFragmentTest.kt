package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.alvenia.libs.viewgroup.tablayout.LBATabBar
import com.alvenia.libs.viewgroup.tablayout.TabItemView
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.ModuleImageStatus
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.content.BatchImageLoader
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ShopWebViewFragment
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
import org.robolectric.annotation.Config
import standin.HomeModulesRoutes
import standin.StandInServer

/**
 * The Home tab: the member's points and rewards summary, read from the member service, and the content service's modules;
 * the first-run guide over it and the rewards card that its label shows and hides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class HomeFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            HomeModulesRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    @Test
    fun showsTheMembersPointsTowardsTheNextReward() {
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        prefs.saveStringValue("USER_EMAIL", "ann@example.com")
        prefs.saveStringValue("USER_LOYALTY_ID", "L-1001")
        StartApp.splash()

        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settleUntil { StartApp.screenTexts(dashboard).contains("400") }

        // the rewards tracker and the card: 340 of 400 points, 60 to go
        val texts = StartApp.screenTexts(dashboard)
        assertTrue(texts.toString(), texts.containsAll(listOf("340 points earned", "400", "60 points until your next reward")))
    }

    @Test
    fun theContentServicesModulesFollowTheCardAndTheirLinksOpenTheirPages() {
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        prefs.saveStringValue("USER_EMAIL", "ann@example.com")
        prefs.saveStringValue("USER_LOYALTY_ID", "L-1001")
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name) as FragmentActivity
        val list = dashboard.findViewById<RecyclerView>(R.id.homeModuleRecyclerView)
        StartApp.settleUntil { list.adapter!!.itemCount == 8 }

        // after the brand moment, the card, the tracker and the title bar: the home's modules, each in its template
        // (top image, autoplay video, offer, block)
        assertEquals(listOf(1, 13, 8, 2), (4 until 8).map { list.adapter!!.getItemViewType(it) })
        list.scrollToPosition(4)
        StartApp.settle(1)
        val welcome = list.findViewHolderForAdapterPosition(4)!!.itemView
        assertTrue(StartApp.screenTexts(dashboard).containsAll(listOf("Welcome to rewards", "Shop now")))

        // its "Shop now" (a shop tab link) opens its page in the Shop tab
        welcome.findViewById<View>(R.id.cta1).performClick()
        StartApp.settle(2)
        val shop = dashboard.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single()
        assertEquals(1, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem)
        assertEquals(AppUtils.combinedEnvUrlWithRelativePath(dashboard, "/new-arrivals"), shadowOf(shop.webView).lastLoadedUrl)

        // a tap on the module itself follows its body link, a native link to the Wallet tab's Rewards (after Home, Shop and the Love-It List)
        welcome.performClick()
        StartApp.settle(2)
        assertEquals(3, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem)
    }

    /** Ann's dashboard as the splash screen leads to it, once [text] shows on it. */
    private fun annsDashboard(text: Int): FragmentActivity {
        val prefs = ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
        prefs.saveStringValue("USER_EMAIL", "ann@example.com")
        prefs.saveStringValue("USER_LOYALTY_ID", "L-1001")
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name) as FragmentActivity
        StartApp.settleUntil { StartApp.settle(1); dashboard.getString(text) in StartApp.screenTexts(dashboard) }
        return dashboard
    }

    @Test
    fun theFirstRunGuideShowsTheCardThenTheWalletTabAndTheTabsAnswerOnceItIsPassed() {
        val dashboard = annsDashboard(R.string.my_card_onboarding_message)
        val gotIt = dashboard.getString(R.string.onboarding_got_it)
        assertTrue(StartApp.screenTexts(dashboard).containsAll(listOf(gotIt, dashboard.getString(R.string.onboarding_never_show))))

        // its button moves it on from the card to the wallet tab, then closes it
        StartApp.tap(dashboard, gotIt)
        StartApp.settle(1)
        val wallet = dashboard.getString(R.string.wallet_onboarding_message)
        assertEquals(listOf(wallet), StartApp.screenTexts(dashboard).filter { it == wallet || it == dashboard.getString(R.string.my_card_onboarding_message) })
        StartApp.tap(dashboard, gotIt)
        StartApp.settle(1)
        assertFalse(StartApp.screenTexts(dashboard).contains(wallet))

        // then the tabs answer: the wallet tab opens its page
        val tabs = dashboard.findViewById<LBATabBar>(R.id.dashboardTabs)
        val walletTab = (0 until tabs.childCount).single { tabs.getTabView(it)!!.id == R.id.wallet }
        StartApp.tap(dashboard, (tabs.getTabView(walletTab) as TabItemView).label.text.toString())
        StartApp.settle(1)
        assertEquals(walletTab, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem)
    }

    @Test
    fun theCardsLabelShowsAndHidesTheCard() {
        val dashboard = annsDashboard(R.string.onboarding_never_show)
        StartApp.tap(dashboard, dashboard.getString(R.string.onboarding_never_show))
        StartApp.settle(1)
        val card = dashboard.findViewById<RecyclerView>(R.id.homeModuleRecyclerView).findViewById<View>(R.id.my_card)
        // a tap on the card's label, as on a device: the label or its nearest clickable parent takes it
        fun tapLabel() = generateSequence(card.findViewById<View>(R.id.myCardText)) { it.parent as? View }.first { it.isClickable }
            .performClick().also { StartApp.settle(1) }
        assertFalse("L-1001" in StartApp.screenTexts(dashboard))

        tapLabel()
        assertTrue(StartApp.screenTexts(dashboard).containsAll(listOf(dashboard.getString(R.string.hide_my_rewards_card), "L-1001")))
        tapLabel()
        assertFalse("L-1001" in StartApp.screenTexts(dashboard))
    }

    @Test
    fun modulesThatGoAreTakenOutAtTheRowsTheListShowsThen() {
        val adapter = HomeModuleAdapter(Robolectric.buildActivity(Activity::class.java).setup().get())
        val (a, b, c) = listOf("a", "b", "c").map { LBAModuleItem(id = it) }
        adapter.updateModules(arrayOf(a, b, c))
        val removed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
        })
        adapter.updateModules(arrayOf(b))
        // a goes from row 4, then c from row 5, where it stands once a is gone
        assertEquals(listOf(4, 5), removed)
        assertEquals(5, adapter.itemCount)
    }

    /** A module image whose fetch fails is marked failed, so its module's batch of images still completes. */
    @Test
    fun aModuleImageThatFailsToLoadIsMarkedFailed() {
        val images = MutableLiveData(ModuleImageStatus(arrayOf(LBABaseModuleImage(src = "/no-such-image.png"))))
        BatchImageLoader.newInstance(ApplicationProvider.getApplicationContext()).loadImages(images)
        StartApp.settleUntil(10) { images.value!!.loadCompleteList.isNotEmpty() }
        assertEquals(listOf(0), images.value!!.loadCompleteList)
        assertEquals(LBABaseModuleImage.ImageStatus.Fail, images.value!!.images!![0].imageStatus)
    }
}
