package com.dorsazo.bbw.bbw_mobile_application.feature.more.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BondRoutes
import standin.StandInServer

/** The member's points history, from the member service a page at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class PointHistoryActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            BondRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    private fun history(loyaltyId: String): Activity {
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences.saveStringValue("USER_LOYALTY_ID", loyaltyId)
        return StartApp.launch(null, PointHistoryActivity::class.java.name).also { screen ->
            StartApp.settleUntil { screen.findViewById<RecyclerView>(R.id.pointsHistoryRecyclerView).adapter!!.itemCount > 0 }
        }
    }

    private fun row(list: RecyclerView, position: Int) = (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup)
        .children.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun listsTheMembersPointsNewestFirstAndLoadsTheNextPageAtTheEnd() {
        val screen = history("L-1001")
        val list = screen.findViewById<RecyclerView>(R.id.pointsHistoryRecyclerView)
        assertEquals("340", screen.findViewById<TextView>(R.id.pointsValue).text.toString())
        assertEquals(listOf("Purchase", "2026-03-02", "+60"), row(list, 0))
        assertEquals(25, list.adapter!!.itemCount)

        list.scrollToPosition(24)
        StartApp.settleUntil { list.adapter!!.itemCount >= 31 } // a loading row may show first
        // all 30 of the history, then the row that ends it
        assertEquals(31, list.adapter!!.itemCount)
        list.scrollToPosition(29)
        StartApp.settle(1)
        assertEquals(listOf("Purchase", "2025-02-02", "+10"), row(list, 29))
    }

    @Test
    fun aFailedLoadOffersARetryAndAnEmptyHistoryTheWayToTheShop() {
        // no history kept for this member: the service answers 404
        val screen = history("L-2001")
        server.keep("bond/v1/members/L-2001/points", JsonParser.parseString("[]"))
        screen.findViewById<View>(R.id.retryButton).performClick()
        StartApp.settleUntil { screen.findViewById<View>(R.id.shopButton) != null }

        screen.findViewById<View>(R.id.shopButton).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, started.component?.className)
        assertEquals(LBAMenuItem.NavMenuItemType.Shop, started.getParcelableExtra<LBAMenuItem.NavMenuItemType>("EXTRA_NAV_TYPE"))
    }
}
