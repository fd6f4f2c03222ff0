package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.ui.ScanActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ProductListRoutes
import standin.StandInServer

/** The Wishlist tab: the member's list from the server; a product taken off it is removed there, and its undo adds it back;
 * a member without a list reads the empty state, whose button opens the scanner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class WishListFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            ProductListRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    private fun listedProducts() = server.kept("product_lists/c-2001")!!.asJsonArray[0].asJsonObject
        .getAsJsonArray("customer_product_list_items").map { it.asJsonObject["product_id"].asString }

    private fun wishlistOf(customer: String): DashboardActivity {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"}, {"text": "Wishlist", "type": "Wishlist", "path": "wishlist"},
            {"text": "More", "type": "More", "path": "more"}]}"""))
        val context = ApplicationProvider.getApplicationContext<BBWApplication>()
        context.lbDataKit.sharedPreferences.saveStringValue("CUSTOMER_ID", customer)
        StartApp.splash()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(context, DashboardActivity::class.java).putExtra("EXTRA_DEEP_PATH", "wishlist")).setup().get()
        StartApp.settle(3)
        return dashboard
    }

    @Test
    fun aMemberWithoutAListReadsTheEmptyStateAndItsButtonOpensTheScanner() {
        val dashboard = wishlistOf("c-2999")
        val empty = dashboard.getString(R.string.wishlist_empty_heading)
        StartApp.settleUntil { empty in StartApp.screenTexts(dashboard) }
        assertTrue(StartApp.screenTexts(dashboard).toString(), StartApp.screenTexts(dashboard).containsAll(
            listOf(empty, dashboard.getString(R.string.wishlist_empty_step_one_body), dashboard.getString(R.string.button_get_started))))
        StartApp.tap(dashboard, dashboard.getString(R.string.button_get_started))
        assertEquals(ScanActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }

    @Test
    fun showsTheMembersListAndRemovesAndAddsBackAProduct() {
        val dashboard = wishlistOf("c-2001")
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<WishListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.wishModuleRecyclerView)
        StartApp.settleUntil { list.adapter!!.itemCount == 3 }
        StartApp.settle(1)
        // the shop header, then the list's products, the last added first
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("\$26.50", row.findViewById<TextView>(R.id.normalPrice).text.toString())

        row.findViewById<View>(R.id.wishListImage).performClick()
        StartApp.settle(2)
        StartApp.settleUntil { listedProducts().size == 1 }
        assertEquals(listOf("026541"), listedProducts())

        row.findViewById<View>(R.id.wishlistUndoLayout).findViewById<View>(R.id.undoText).performClick()
        StartApp.settleUntil { listedProducts().size == 2 }
        assertEquals(listOf("026541", "026613"), listedProducts())
    }

    @Test
    fun aSecondTapOnTheHeartBeforeTheFadeKeepsTheProduct() {
        val dashboard = wishlistOf("c-2001")
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<WishListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.wishModuleRecyclerView)
        StartApp.settleUntil { list.adapter!!.itemCount == 3 }
        StartApp.settle(1)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.wishListImage).performClick()
        row.findViewById<View>(R.id.wishListImage).performClick()
        StartApp.settle(2)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.wishListLayout).visibility)
        assertEquals(2, listedProducts().size)
    }

    @Test
    fun theListStaysShownWhenItsNextPageIsAsked() {
        val dashboard = wishlistOf("c-2001")
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<WishListFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.wishModuleRecyclerView)
        StartApp.settleUntil { list.adapter!!.itemCount == 3 }
        StartApp.settle(1)
        // the list's end reached, with every product already loaded
        ViewModelProvider(fragment).get(WishListViewModel::class.java).loadNextItems()
        StartApp.settle(1)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.wishRefreshView).visibility)
    }
}
