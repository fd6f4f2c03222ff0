package com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductImageGroup
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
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
import org.robolectric.shadows.ShadowAlertDialog
import com.google.gson.JsonParser
import standin.ProductListRoutes
import standin.ReviewsRoutes
import standin.StandInServer

/** The Shop tab's page; a product opened by the app's "PDP|<id>" route: the dashboard fetches it from the shop service and its page shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ProductDetailsActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            ProductListRoutes.register()
            ReviewsRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    @Test
    fun theRoutedProductShowsItsDetailsFromTheServer() {
        val context = ApplicationProvider.getApplicationContext<BBWApplication>()
        server.keep("reviews", JsonParser.parseString("""[
            {"Id": "r1", "ProductId": "026541", "Rating": 5, "Title": "So soft", "UserNickname": "Ann", "SubmissionTime": "2026-11-02T10:00:00.000+00:00"},
            {"Id": "r2", "ProductId": "026541", "Rating": 4, "Title": "Nice", "SubmissionTime": "2026-10-02T10:00:00.000+00:00"}]"""))
        val splash = StartApp.splash()
        // the splash's own next screen (a guest's showcase) is not what the dashboard opens
        while (shadowOf(splash).nextStartedActivity != null) Unit
        // the splash screen hands a push's path "PDP" and sub-path on as the dashboard's deep path
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(context, DashboardActivity::class.java).putExtra("EXTRA_DEEP_PATH", "PDP|026541")).setup().get()
        StartApp.settle(3)
        StartApp.settleUntil { shadowOf(dashboard).peekNextStartedActivity() != null }

        // the Shop tab's page beside Home shows the shop's site
        val shop = dashboard.supportFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().single()
        assertEquals(AppUtils.getEnvUrl(context), shadowOf(shop.webView).lastLoadedUrl)
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(ProductDetailsActivity::class.java, opened).setup().get()
        StartApp.settle(1)
        assertEquals("Champagne Toast", page.findViewById<TextView>(R.id.productName).text.toString())
        assertEquals("Body Cream", page.findViewById<TextView>(R.id.formName).text.toString())
        assertEquals("\$18.50", page.findViewById<TextView>(R.id.productPrice).text.toString())
        assertEquals("\$16.95", page.findViewById<TextView>(R.id.productSalePrice).text.toString())
        // its rating and first reviews from the reviews service
        StartApp.settleUntil { page.findViewById<TextView>(R.id.ratingNumber).text.isNotEmpty() }
        assertEquals("(4.5)", page.findViewById<TextView>(R.id.ratingNumber).text.toString())
        assertEquals("2 reviews", page.findViewById<TextView>(R.id.txtPaginationReviewCount).text.toString())
        assertEquals(listOf("So soft", "Nice"), page.findViewById<ViewGroup>(R.id.productBVReviewsList).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.reviewTitle).text.toString() } })
    }

    @Test
    fun theHeartSavesTheProductToTheMembersNewListAndARefusedRemovalPutsItBack() {
        val context = ApplicationProvider.getApplicationContext<BBWApplication>()
        context.lbDataKit.sharedPreferences.saveStringValue("CUSTOMER_ID", "c-3001")
        val page = Robolectric.buildActivity(ProductDetailsActivity::class.java, Intent(context, ProductDetailsActivity::class.java)
            .putExtras(ProductDetailsActivity.createArgs(ProductItem(id = "026541", name = "Champagne Toast Body Cream"), "PARENT", "Product Details", "PDP_ENTRY_DEEP")))
            .setup().get()
        StartApp.settle(1)
        val heart = page.findViewById<View>(R.id.wishListImage)
        val lists = { server.kept("product_lists/c-3001")?.asJsonArray }
        // the member has no list yet: one is made, and the product goes on it
        heart.performClick()
        StartApp.settleUntil { lists()?.firstOrNull()?.asJsonObject?.getAsJsonArray("customer_product_list_items")?.size() == 1 }
        assertEquals("026541", lists()!![0].asJsonObject.getAsJsonArray("customer_product_list_items")[0].asJsonObject["product_id"].asString)
        StartApp.settleUntil { heart.contentDescription == "Wish list badge toggle selected" }
        assertEquals("Wish list badge toggle selected", heart.contentDescription)

        // another device took it off: the removal is refused, the heart stays on and the error shows
        server.keep("product_lists/c-3001", JsonParser.parseString("""[{"id": "c-3001-list1", "type": "wish_list", "customer_product_list_items": []}]"""))
        heart.performClick()
        StartApp.settleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(page.getString(R.string.generic_server_error_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals("Wish list badge toggle selected", heart.contentDescription)
    }

    @Test
    fun aProductWhoseHiresGroupHasNoImagesOpens() {
        val context = ApplicationProvider.getApplicationContext<BBWApplication>()
        val product = ProductItem(id = "026541", name = "Champagne Toast Body Cream").apply {
            cFragranceName = "Champagne Toast"
            imageGroups = listOf(ProductImageGroup(viewType = "hires", images = emptyList()))
        }
        val page = Robolectric.buildActivity(ProductDetailsActivity::class.java, Intent(context, ProductDetailsActivity::class.java)
            .putExtras(ProductDetailsActivity.createArgs(product, "PARENT", "Product Details", "PDP_ENTRY_DEEP"))).setup().get()
        assertEquals("Champagne Toast", page.findViewById<TextView>(R.id.productName).text.toString())
    }
}
