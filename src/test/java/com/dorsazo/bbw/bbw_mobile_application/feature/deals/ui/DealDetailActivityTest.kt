package com.dorsazo.bbw.bbw_mobile_application.feature.deals.ui

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMosaicModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ShopWebViewFragment
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.HomeModulesRoutes
import standin.StandInServer

/** A deal of the wallet's offers page, from the server's wallet modules, opens its details; its button opens its link in the Shop tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class DealDetailActivityTest {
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
    fun aDealOfTheOffersPageOpensItsDetails() {
        val context = ApplicationProvider.getApplicationContext<BBWApplication>()
        StartApp.splash()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(context, DashboardActivity::class.java).putExtra("EXTRA_DEEP_PATH", "/pages/wallet/offers")).setup().get()
        StartApp.settle(3)

        // the offers' header, the deals' header, then the deals
        val offers = dashboard.findViewById<RecyclerView>(R.id.offersRecyclerView)
        StartApp.settleUntil { offers.adapter!!.itemCount == 4 }
        StartApp.settle(1)
        assertEquals(4, offers.adapter!!.itemCount)
        offers.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(DealDetailActivity::class.java.name, opened.component?.className)

        val deal = Robolectric.buildActivity(DealDetailActivity::class.java, opened).setup().get()
        StartApp.settle(1)
        val pager = deal.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(setOf("Online and in stores while supplies last.", "With any purchase of \$40 or more."),
            (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.termsBody).text.toString() }.toSet())

        // its button takes its link to the dashboard, whose Shop tab opens it
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.findViewById<TextView>(R.id.termsBody).text.startsWith("With any") }
        page.findViewById<View>(R.id.button).performClick()
        val back = shadowOf(deal).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, back.component?.className)
        val shopping = Robolectric.buildActivity(DashboardActivity::class.java, back).setup().get()
        val shop = shopping.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single()
        StartApp.settleUntil { shadowOf(shop.webView).lastLoadedUrl?.endsWith("/new-arrivals") == true }
        assertEquals(AppUtils.combinedEnvUrlWithRelativePath(context, "/new-arrivals"), shadowOf(shop.webView).lastLoadedUrl)
    }

    /** A deal's module, as its screen saves it, keeps its images' sources and sizes through a parcel. */
    @Test
    fun aModulesImagesKeepTheirSourcesThroughAParcel() {
        val item = LBAModuleItem(images = listOf(LBAModuleImage().apply { src = "/deal.png"; width = 600 }),
            mosaicImages = listOf(LBAMosaicModuleImage(textTitle = "Tile").apply { src = "/tile.png" }))
        val parcel = Parcel.obtain().apply { writeParcelable(item, 0); setDataPosition(0) }
        val read = parcel.readParcelable<LBAModuleItem>(LBAModuleItem::class.java.classLoader)!!
        assertEquals(listOf("/deal.png", 600, "/tile.png", "Tile"),
            listOf(read.images!![0].src, read.images!![0].width, read.mosaicImages!![0].src, read.mosaicImages!![0].textTitle))
    }
}
