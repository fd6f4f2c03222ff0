package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistEventState
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel.WishListInvokeMethod
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ProductListRoutes
import standin.StandInServer

/** The wish list's queue when the server refuses a change (the change is dropped) or can't be reached (it waits). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class WishListViewModelTest {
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

    @Test
    fun aRefusedChangeIsDroppedAndAnUnreachableServerKeepsItWaiting() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveStringValue("CUSTOMER_ID", "c-2001")
        val model = WishListViewModel(app.wishListManager, app.bbwServiceAPI.shopService)
        model.addWishListListener()
        model.startWishlistQueue()
        model.forceRefresh()
        StartApp.settleUntil { model.productList.value != null }
        // another device took the candle off: its removal is refused (404) and dropped, and the next change goes out
        server.keep("product_lists/c-2001", JsonParser.parseString("""[{"id": "c-2001-list1", "type": "wish_list",
            "customer_product_list_items": [{"id": "c-2001-list1-item1", "product_id": "026541"}]}]"""))
        model.removeProduct(ProductItem(id = "026613"))
        model.removeProduct(ProductItem(id = "026541"))
        val items = { server.kept("product_lists/c-2001")!!.asJsonArray[0].asJsonObject.getAsJsonArray("customer_product_list_items") }
        StartApp.settleUntil { items().size() == 0 }
        assertEquals(0, items().size())
        // no error shown: the last state is still the list's load
        assertEquals(WishListInvokeMethod.REMOVE_PULL_TO_REFRESH, model.wishListInvokeMethodTypes.value)

        server.close()
        model.addProduct(ProductItem(id = "026541"))
        StartApp.settleUntil { model.wishListInvokeMethodTypes.value == WishListInvokeMethod.SHOW_REMOVE_NETWORK_ERROR }
        assertEquals(WishListInvokeMethod.SHOW_REMOVE_NETWORK_ERROR, model.wishListInvokeMethodTypes.value)
        model.stopWishlistQueue()
        assertEquals(listOf("026541" to WishlistEventState.PENDING),
            app.wishListManager.getWishlistEventQueueFromCache().map { it.productItem.id to it.wishlistEventState })
    }
}
