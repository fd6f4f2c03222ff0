package app.dalnetro

import app.auth4.SlasAuthManager
import app.navigation.Destination
import app.root.storeEducationShown
import app.shop.ShopChild
import app.strings.AppStrings
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.BasketRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.WishlistRoutes

/**
 * The love-it list tab from the launcher, opened by the root's link to it: a member's saved products from the
 * wish list service, with their prices; a member who saved none is told how to, and continue shopping goes to the shop.
 */
@RunWith(RobolectricTestRunner::class)
class LoveItListContentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { QueueRoutes.register(); ShopperLogin.register(); BasketRoutes.register(); WishlistRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    /** [email] signed in as a loyalty member, then the launcher started and the love-it list opened. */
    private fun loveItListOf(email: String, password: String): MainActivity {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket(email, password, isLoyaltyLogin = true) }
        val activity = (StartApp.launch(null) as MainActivity).also { a -> StartApp.settleUntil { StartApp.settle(1); "HOME" in StartApp.screenTexts(a) } }
        activity.viewModel.rootComponent.openDestination(Destination.LoveItList, null)
        return activity
    }

    @Test
    fun aMembersListShowsTheirSavedProducts() {
        val activity = loveItListOf("ann@example.com", "s3cret")
        val saved = "A Thousand Wishes Fine Fragrance Mist $17.95"
        StartApp.settleUntil { StartApp.settle(1); saved in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).containsAll(listOf(AppStrings.current.loveItListTitle(), saved)))
    }

    @Test
    fun anEmptyListShowsItsHintAndContinueShoppingGoesToTheShop() {
        val activity = loveItListOf("bo@example.com", "b0-pass")
        val hint = AppStrings.current.saveHeartHint()
        StartApp.settleUntil { StartApp.settle(1); hint in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), hint in StartApp.screenTexts(activity))

        StartApp.tap(activity, AppStrings.current.continueShoppingLabel())
        assertTrue(activity.viewModel.rootComponent.findShopComponent()!!.childStack.active.instance is ShopChild.Web)
    }
}
