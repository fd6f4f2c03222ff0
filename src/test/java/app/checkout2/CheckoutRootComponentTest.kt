package app.checkout2

import android.os.Looper
import androidx.activity.ComponentActivity
import app.checkout4.CheckoutRepository
import app.navigation.DefaultNavigationDelegate
import app.root.RewardsAction
import app.root.RootComponent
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

/** The root opens the checkout of the shopper's basket, as the stand-in basket service keeps it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRootComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { BasketRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theCheckoutStartsOnTheShoppersBasket() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }

        root.openCheckout()

        val checkoutRoot = (root.childStack.value.stack.active.instance as RewardsAction).payload
        val checkout = (checkoutRoot.childStack.value.stack.active.instance as ICheckoutChildComponent.Checkout).component
        var waited = 0
        while (checkout.uiState.value !is ReadyState.Ready && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = (checkout.uiState.value as ReadyState.Ready).data.basket
        assertEquals(listOf("lotion-8oz" to 2), shown.basketItems.map { it.productId to it.quantity })
    }
}
