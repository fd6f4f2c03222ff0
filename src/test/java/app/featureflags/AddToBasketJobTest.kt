package app.featureflags

import androidx.activity.ComponentActivity
import app.checkout4.CheckoutRepository
import app.navigation.DefaultNavigationDelegate
import app.root.MenuAction
import app.root.RootComponent
import app.root.storeEducationShown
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
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer

/** The testing menu's add to basket puts the SKU a tester typed in the shopper's bag (stand-in basket service). */
@RunWith(RobolectricTestRunner::class)
class AddToBasketJobTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { BasketRoutes.register(); ShopperLogin.register(); storeEducationShown() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theTestingMenusAddToBasketPutsTheSkuInTheBag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        root.resumeQueue()
        val menu = (root.childStack.value.stack.active.instance as MenuAction).payload

        runBlocking { AddToBasketJob(menu, "lotion-8oz").run() }

        val bag = GlobalContext.get().get<CheckoutRepository>().basketFlow.value!!
        assertEquals(listOf("lotion-8oz" to 1), bag.basketItems.map { it.productId to it.quantity })
    }
}
