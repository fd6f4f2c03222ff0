package com.dorsazo.bbw.bbw_mobile_application.wallet.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus
import com.google.gson.JsonArray
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.HomeModulesRoutes
import standin.OffersRoutes
import standin.StandInServer

/** The wallet tab: the member's offers and rewards from the server, each on its page, and an offer's and a reward's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class WalletFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            OffersRoutes.register()
            HomeModulesRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] (a few seconds at most), the wallet's reads and fetches going on on their threads. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(30) { if (!done()) Thread.sleep(100).also { StartApp.settle(1) } }
    }

    /** The member's dashboard, started as the app starts it; its wallet page loads with it. */
    private fun openDashboard(): Activity {
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences.run {
            saveStringValue("USER_EMAIL", "ann@example.com")
            saveStringValue("USER_LOYALTY_ID", "L-1001")
        }
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        val status = BBWApplication.application.walletManager.getWalletStatus()
        settleUntil { status.value == OfferCallStatus.DataLoaded }
        StartApp.settle(2)
        return dashboard
    }

    @Test
    fun listsTheMembersOffersAndRewards() {
        val dashboard = openDashboard()

        // the offers page: the member's offers but the redeemed one; the rewards page: the loyalty ones
        val offers = texts(dashboard.findViewById(R.id.offersRecyclerView))
        val rewards = texts(dashboard.findViewById(R.id.rewardsRecyclerView))
        assertTrue(offers.toString(), "$10 off $40" in offers && "Free shipping" !in offers && "A free item up to $15" !in offers)
        assertTrue(rewards.toString(), "A free item up to $15" in rewards && "$10 off $40" !in rewards)
        assertTrue(offers.toString(), "Valid through 12/31/99 at 7 PM ET" in offers)
    }

    /** The omni-channel offer is marked as one for the store and online alike. */
    @Test
    fun anOmniChannelOfferIsMarkedForStoreAndOnline() {
        val dashboard = openDashboard()
        val offers = texts(dashboard.findViewById(R.id.offersRecyclerView))
        assertTrue(offers.toString(), dashboard.getString(R.string.offer_type_in_store_and_online) in offers)
    }

    @Test
    fun anOfferOpensItsDetails() {
        val dashboard = openDashboard()
        dashboard.findViewById<RecyclerView>(R.id.offersRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val details = Robolectric.buildActivity(WalletOffersAndRewardsDetailsActivity::class.java,
            shadowOf(dashboard).nextStartedActivity).setup().get()
        // the screen reads the offers back from the wallet's caches (the disk's on a worker thread) and stays open on them
        val pager = details.findViewById<ViewPager>(R.id.pager)
        settleUntil { details.isFinishing || pager.childCount > 0 }
        val texts = texts(details.window.decorView)
        assertTrue(texts.toString(), !details.isFinishing && "OMNI10BC" in texts && "Web code: WEB10OFF40" in texts)
    }

    @Test
    fun aRewardOpensItsDetails() {
        val dashboard = openDashboard()
        dashboard.findViewById<RecyclerView>(R.id.rewardsRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val details = Robolectric.buildActivity(WalletOffersAndRewardsDetailsActivity::class.java,
            shadowOf(dashboard).nextStartedActivity).setup().get()
        val pager = details.findViewById<ViewPager>(R.id.pager)
        settleUntil { details.isFinishing || pager.childCount > 0 }
        // the birthday reward: its bar code and web code, redeemed online from the rewards menu
        val texts = texts(details.window.decorView)
        assertTrue(texts.toString(), !details.isFinishing && "BDAY15" in texts && "Web code: WEBBDAY15" in texts &&
            details.getString(R.string.enter_the_code_during_rewards_drop_down_menu) in texts)
    }

    @Test
    fun aMemberWithoutRewardsIsToldSo() {
        server.keep("modules/v2/offers/L-1001", JsonArray())
        val dashboard = openDashboard()
        val rewards = texts(dashboard.findViewById(R.id.rewardsRecyclerView))
        assertTrue(rewards.toString(), dashboard.getString(R.string.no_rewards_text) in rewards)
        server.forget("modules/v2/offers/L-1001")
    }
}
