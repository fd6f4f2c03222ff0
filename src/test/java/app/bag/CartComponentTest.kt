package app.bag

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.basket.ui.ProductItemCallback
import app.checkout4.CheckoutRepository
import app.snackbar.SnackBarType
import com.dorsazo.bbw.ui.nativeCommerce.components.Show
import app.navigation.DefaultNavigationDelegate
import app.root.IRootComponent
import app.root.RootComponent
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.StandInServer

/** The bag shows the shopper's basket as the stand-in basket service keeps it, opened from the root's bag entry. */
@RunWith(RobolectricTestRunner::class)
class CartComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { BasketRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun openBag(): CartComponent {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        root.showCart()
        val shop = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        val bagRoot = (shop.childStack.active.instance as ShopChild.Bag).component
        val bag = (bagRoot.childStack.value.active.instance as ViewModelOpenCommand).viewModel
        var waited = 0
        while (bag.cartStateFlow.value.isLoading && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return bag
    }

    @Test
    fun theBagShowsTheBasketFromTheServer() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val shown = openBag().cartStateFlow.value.basket!!
        assertEquals(listOf("lotion-8oz" to 2), shown.basketItems.map { it.productId to it.quantity })
        assertEquals("29.00", shown.orderTotalExact)
    }

    @Test
    fun aLineRemovedFromTheBagLeavesTheBasket() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val bag = openBag()
        val basket = bag.cartStateFlow.value.basket!!
        var removed: Boolean? = null
        runBlocking { bag.removeBasketItemContinuation(basket.basketId, basket.basketItems.single().itemId) { removed = it } }
        assertEquals(true, removed)
        assertEquals(emptyList<Any>(), bag.cartStateFlow.value.basket!!.basketItems)
    }

    @Test
    fun productsSavedForLaterAreKeptOnTheDeviceNewestFirst() {
        val bag = openBag()
        runBlocking { listOf("lotion-8oz", "candle-3wick", "lotion-8oz").forEach { bag.saveProductId(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SaveForLaterProductList(listOf("candle-3wick", "lotion-8oz")), bag.cartStateFlow.value.saveForLater)
    }

    @Test
    fun aLineSavedForLaterLeavesTheBasketAndItsProductIsKeptOnTheDevice() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val bag = openBag()
        val basket = bag.cartStateFlow.value.basket!!
        val line = basket.basketItems.single()
        val message = mutableStateOf<Any?>(null)
        ProductItemCallback(bag, basket, line, "Something went wrong", message, mutableStateOf(null), 0).invoke(line)
        var waited = 0
        while (bag.cartStateFlow.value.saveForLater == null && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(SaveForLaterProductList(listOf("lotion-8oz")), bag.cartStateFlow.value.saveForLater)
        assertEquals(emptyList<Any>(), bag.cartStateFlow.value.basket!!.basketItems)
        assertEquals(null, message.value)
    }

    @Test
    fun aLineThatCannotLeaveTheBasketShowsItsErrorAndIsNotSaved() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val bag = openBag()
        val basket = bag.cartStateFlow.value.basket!!
        val line = basket.basketItems.single()
        server.close()
        val message = mutableStateOf<Any?>(null)
        val snackbar = mutableStateOf<Any?>(null)
        ProductItemCallback(bag, basket, line, "Something went wrong", message, snackbar, 0).invoke(line)
        var waited = 0
        while (snackbar.value == null && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Something went wrong", message.value)
        assertEquals(Show(SnackBarType.ERROR), (snackbar.value as Pair<*, *>).first)
        assertEquals(null, bag.cartStateFlow.value.saveForLater)
    }

    @Test
    fun aBasketThatCannotBeFetchedShowsTheReloadError() {
        server.close()
        val state = openBag().cartStateFlow.value
        assertEquals(UiState(basket = null, isLoading = false, error = BagErrorType.RELOAD_OR_QTY_UPDATE_FAILED), state)
    }
}
