package app.root

import android.app.Activity
import app.checkout4.CheckoutRepository
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.strings.AppStrings
import com.arkivanov.decompose.value.MutableValue
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import shop.DeliveryOptionsScreen
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.StoreRoutes

/**
 * The root's product page, store locators, gift card form and checkout, drawn in the launcher activity as the root
 * opens them: each shows what the stand-in server answers or what the shopper types, and a form's mistake that its
 * component checks shows its message.
 */
@RunWith(RobolectricTestRunner::class)
class CommerceScreensTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    init {
        BasketRoutes.register(); ShopperLogin.register(); StoreRoutes.register()
        storeEducationShown()
        // The home tab's screen is another part's; the tab bar starts on it.
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private val strings = AppStrings.current
    private val activity = StartApp.launch(null) as MainActivity
    private val root = activity.viewModel.rootComponent

    /** Whether [activity] comes to show [text] (requests are answered on background threads). */
    private fun shows(text: String, activity: Activity = this.activity): Boolean {
        StartApp.settleUntil { text in StartApp.screenTexts(activity) }
        return text in StartApp.screenTexts(activity)
    }

    /** Types [text] into the field labelled [label] once it shows. */
    private fun type(label: String, text: String) {
        assertTrue(shows(label))
        StartApp.type(activity, label, text)
    }

    @Test
    fun aProductsPageShowsItsNameAndPrices() {
        root.openProduct("026501", false)
        assertTrue(shows("Frosted Apple & Pear"))
        assertTrue(shows("$12.95") && shows("$26.50"))
    }

    @Test
    fun theStoreLocatorShowsTheStoresNearATypedZipCode() {
        root.selectStoreThen("P-2001", DeliveryOptionsScreen.QUICK_ADD) {}
        type(strings.enterZipCodeLabel(), "43017")
        assertTrue(shows("Dublin Mall") && shows("Downtown"))
    }

    @Test
    fun aZipCodeWithNoStoresShowsItsMessage() {
        root.selectStoreThen("P-2001", DeliveryOptionsScreen.QUICK_ADD) {}
        type(strings.enterZipCodeLabel(), "99999")
        assertTrue(shows(strings.noStoresNearby()))
    }

    @Test
    fun theAccountsStoreLocatorShowsTheStoresNearATypedZipCode() {
        root.openScreen("account")
        type(strings.enterZipCodeLabel(), "43017")
        assertTrue(shows("Dublin Mall"))
    }

    @Test
    fun theGiftCardFormShowsWhatTheShopperTypes() {
        root.navigateTo(AddGiftCardToBasket("GC-E-25", isVirtual = true))
        type(strings.toLabel(), "Bea")
        assertTrue(shows("Bea"))
    }

    @Test
    fun theCheckoutShowsTheBasketsLineAndTotal() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        root.enqueue(CheckoutRoot())
        assertTrue(shows("Body Lotion"))
        assertTrue(shows(strings.orderTotalUsd() + " $14.50"))
    }

    @Test
    fun aGiftCardNumberTooShortShowsItsMessage() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        root.enqueue(CheckoutRoot())
        type(strings.giftCardNumberLabel(), "600649")
        type(strings.pin(), "1234")
        StartApp.tap(activity, strings.apply())
        assertTrue(shows(strings.invalidGiftCardNumber()))
    }
}
