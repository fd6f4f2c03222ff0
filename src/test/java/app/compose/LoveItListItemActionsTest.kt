package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.auth4.SlasAuthManager
import app.dalnetro.DalneTroComponent
import app.dalnetro.InitialLoadSucceeded
import app.dalnetro.ProductDeletionState
import app.navigation.DefaultNavigationDelegate
import app.navigation.Destination
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import shop.PdpDestination
import shop.ShopRootComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.WishlistRoutes

/** A saved product's heart, its undo and tile on Ann's love-it list, through the list item's own callbacks. */
@RunWith(RobolectricTestRunner::class)
class LoveItListItemActionsTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also {
        ShopperLogin.register()
        BasketRoutes.register()
        WishlistRoutes.register()
    }

    init {
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun settleUntil(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSavedProductsHeartRemovesItItsUndoPutsItBackOnceAndItsTileOpensIt() {
        val session = GlobalContext.get().get<SlasAuthManager>()
        runBlocking {
            session.ensureGuestSession()
            session.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        activity.start().resume()
        root.openDestination(Destination.LoveItList, null)
        val shop = root.findShopComponent()!!
        val list = (shop.childStack.active.instance as ShopChild.LoveItList).component as DalneTroComponent
        settleUntil { list.stateHolder.value.uiState is InitialLoadSucceeded }
        val item = (list.stateHolder.value.uiState as InitialLoadSucceeded).productContentList.first()
        val actionable = mutableStateOf<Any?>(null)
        val processing = mutableStateOf<Any?>(null)
        @Suppress("UNCHECKED_CAST")
        fun readFlags() = runBlocking {
            (UpdateFlagsCoroutine(list, item.product, actionable, processing, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        readFlags()
        assertEquals(listOf(true, false), listOf(actionable.value, processing.value))

        // The heart: the removal runs on the list's scope and the product is no longer actionable.
        ShopCoroutineCallbacks(list, item, 0).invoke()
        settleUntil { list.stateHolder.value.productIdDeletionState[item.product.id] == ProductDeletionState.DELETED }
        assertEquals(ProductDeletionState.DELETED, list.stateHolder.value.productIdDeletionState[item.product.id])
        readFlags()
        assertEquals(listOf(false, false), listOf(actionable.value, processing.value))

        // The undo saves it again: back in its place, once, and actionable.
        ShopCoroutineCallbacks(list, item, 1).invoke()
        settleUntil { item.product.id !in list.stateHolder.value.productIdDeletionState }
        val ids = (list.stateHolder.value.uiState as InitialLoadSucceeded).productContentList.map { it.product.id }
        assertEquals(listOf(item.product.id, 1), listOf(ids.first(), ids.count { it == item.product.id }))
        readFlags()
        assertEquals(listOf(true, false), listOf(actionable.value, processing.value))

        // Another product's tile opens its page in the native shop.
        StringCallback(list, (list.stateHolder.value.uiState as InitialLoadSucceeded).productContentList[1].product, 0).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val nativeShop = (shop.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        assertEquals("026613", (nativeShop.childStack.value.active.instance.config as PdpDestination).productId)
    }
}
