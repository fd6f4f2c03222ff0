package app.compose3

import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository
import app.home.state.HomeTabContent
import app.navigation.DefaultNavigationDelegate
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.StartApp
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

/** The member home carousel's quantity buttons: + adds one to the bag's line, any other step takes one off. */
@RunWith(RobolectricTestRunner::class)
class ItemUpdateHandlerTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register(); BasketRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theHomeCarouselsPlusAndMinusChangeTheBagsLineByOne() {
        val session = GlobalContext.get().get<SlasAuthManager>()
        runBlocking {
            session.ensureGuestSession()
            session.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component
        StartApp.settleUntil { home.ncUiState.value is HomeTabContent && !(home.ncUiState.value as HomeTabContent).isLoading }
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.loadBasket("026501", null) }
        val line = bag.basket.value!!.basketItems.single().itemId
        val buttons = ItemUpdateHandler("Added one", "Not added", "Removed one", "Not removed", home, 0)

        // The tap marks the home tab loading before the change is sent; the answer clears it.
        buttons(line, "026501", 1, 0)
        assertEquals(true, (home.ncUiState.value as HomeTabContent).isLoading)
        StartApp.settleUntil { bag.basket.value!!.basketItems.single().quantity == 2 && !(home.ncUiState.value as HomeTabContent).isLoading }
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Added one"), root.snackBarState.value)

        buttons(line, "026501", 0, 0)
        StartApp.settleUntil { bag.basket.value!!.basketItems.single().quantity == 1 }
        assertEquals(1, home.productStates.value.items.getValue("026501").quantity)
    }
}
