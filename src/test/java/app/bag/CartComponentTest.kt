package app.bag

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.auth4.SlasAuthManager
import app.basket.ui.ProductItemCallback
import app.cart.BasketBusy
import app.session3.AuthSessionStore
import app.cart.BasketIdle
import app.cart.DeliveryOptionsComponent
import app.cart.DeliveryOptionsLoaded
import app.cart.ErrorResult
import app.cart.ShipmentInfo
import app.checkout4.CheckoutRepository
import app.checkout4.DeliverySelection
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.ui.nativeCommerce.components.Show
import app.navigation.DefaultNavigationDelegate
import app.root.IRootComponent
import app.root.OrderAction
import app.root.RootComponent
import app.store.Right
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import java.net.URI
import java.nio.file.Files
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.CouponRoutes
import standin.ShopperLogin
import standin.StandInServer
import wallet.model.Reward
import app.root.storeEducationShown

/** The bag shows the shopper's basket as the stand-in basket service keeps it, opened from the root's bag entry. */
@RunWith(RobolectricTestRunner::class)
class CartComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { BasketRoutes.register(); ShopperLogin.register(); CouponRoutes.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private lateinit var root: RootComponent

    private fun openBagRoot(): BagNativeCommerceRootComponent {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        root.showCart()
        val shop = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        return (shop.childStack.active.instance as ShopChild.Bag).component
    }

    private fun openBag(bagRoot: BagNativeCommerceRootComponent = openBagRoot()): CartComponent {
        val bag = (bagRoot.childStack.value.active.instance as ViewModelOpenCommand).viewModel
        var waited = 0
        // the load may not have started yet: wait for a basket or an error
        while (bag.cartStateFlow.value.let { it.isLoading || (it.basket == null && it.error == null) } && waited++ < 250) {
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
    fun theProductsSavedForLaterOnTheDeviceShowWhenTheBagOpens() {
        GlobalContext.get().get<CheckoutRepository>().session.writeFile("SavedProductIdList.json", "candle-3wick,lotion-8oz")
        val bag = openBag()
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
        StartApp.settleUntil { bag.cartStateFlow.value.let { it.saveForLater == SaveForLaterProductList(listOf("lotion-8oz")) && it.basket!!.basketItems.isEmpty() } }
        assertEquals(SaveForLaterProductList(listOf("lotion-8oz")), bag.cartStateFlow.value.saveForLater)
        assertEquals(emptyList<Any>(), bag.cartStateFlow.value.basket!!.basketItems)
        assertEquals(null, message.value)
    }

    @Test
    fun openingTheBagLoadsTheMembersOffersAndRewards() {
        runBlocking {
            val auth = GlobalContext.get().get<SlasAuthManager>()
            auth.ensureGuestSession()
            auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null)
        }
        val bag = openBag()
        var waited = 0
        while (bag.offerFlow.value.availablePromos.isEmpty() && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("lotion-8oz"), bag.cartStateFlow.value.basket!!.basketItems.map { it.productId })
        // The member's coupon that isn't a reward is offered; the rewards are the bag's reward list.
        assertEquals(listOf("O-5"), bag.offerFlow.value.availablePromos.map { it.id })
        assertEquals(listOf("R-10", "R-20"), (bag.couponFlow.value.rewardList as List<*>).map { (it as Reward).unreadId })
        assertEquals(2, bag.resumePauseFlow.value)
        assertEquals(IdleState.instance, bag.meltaToFlow.value)
    }

    @Test
    fun anOfferAlreadyOnTheBasketShowsAsAppliedAndIsNotOfferedAgain() {
        // The member's offer gets an online code, and the basket service a coupon of that code.
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        val member = data.resolve("rest/couponcrafter/L-1001.json")
        Files.writeString(member, Files.readString(member).replace("\"offerId\": \"O-5\",", "\"offerId\": \"O-5\", \"onlineOfferCode\": \"SHIP5\","))
        Files.createDirectories(data.resolve("rest/coupons"))
        Files.writeString(data.resolve("rest/coupons/SHIP5.json"), """{"percentOff": 5, "type": "offer", "calloutMessage": "5% off shipping"}""")
        val port = URI(server.baseUrl()).port
        server.close()
        StandInServer.start(data, port).use {
            runBlocking {
                val auth = GlobalContext.get().get<SlasAuthManager>()
                auth.ensureGuestSession()
                auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
                val cart = GlobalContext.get().get<CheckoutRepository>()
                val basket = (cart.addItemToBasket("lotion-8oz", 2, null) as Right).value!!
                cart.applyCoupon(basket.basketId, "SHIP5")
            }
            val bag = openBag()
            var waited = 0
            while (bag.progressFlow.value.appliedPromoList.isEmpty() && waited++ < 250) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(listOf("SHIP5" to "5% off shipping"), bag.progressFlow.value.appliedPromoList.map { it.applyCode to it.title })
            assertEquals(emptyList<Any>(), bag.offerFlow.value.availablePromos)
        }
    }

    /** Enters [code] in the bag of a basket with one line; answers what the bag's callback heard. */
    private fun enterPromoCode(code: String): Pair<CartComponent, Triple<Boolean, String, String?>> {
        // A returning shopper (the session was migrated): the root's start fetches no basket that could land over the code.
        GlobalContext.get().get<AuthSessionStore>().storage.putBoolean("slas_is_session_migration_needed", false)
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val bag = openBag()
        // The bag's own refresh, started when it opened, ends first (its other job follows the cart store's basket).
        var waited = 0
        while (bag.coroutineScope.coroutineContext[Job]!!.children.count() > 1 && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        var heard: Triple<Boolean, String, String?>? = null
        bag.applyCouponCode(bag.cartStateFlow.value.basket!!.basketId, code) { applied, message, appliedCode ->
            heard = Triple(applied, message, appliedCode)
        }
        waited = 0
        while (heard == null && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return bag to heard!!
    }

    @Test
    fun aPromoCodeEnteredInTheBagIsAppliedWithItsCallout() {
        val (bag, heard) = enterPromoCode("SAVE10")
        assertEquals(Triple(true, "", "SAVE10"), heard)
        assertEquals(listOf("SAVE10" to "10% off your order"), bag.progressFlow.value.appliedPromoList.map { it.applyCode to it.title })
        assertEquals(listOf("SAVE10"), GlobalContext.get().get<CheckoutRepository>().basket.value!!.couponItems.map { it.code })
        assertEquals(IdleState.instance, bag.meltaToFlow.value)
        // The bag shows the basket with the code and its new total (29.00 less 10%).
        var waited = 0
        while (bag.cartStateFlow.value.basket!!.couponItems.isEmpty() && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("SAVE10") to "26.10", bag.cartStateFlow.value.basket!!.let { it.couponItems.map { c -> c.code } to it.orderTotalExact })
    }

    @Test
    fun aPromoCodeTheServiceRefusesIsNotAppliedAndItsMessageIsShown() {
        val (bag, heard) = enterPromoCode("NOPE")
        assertEquals(false to null, heard.first to heard.third)
        assertTrue(heard.second, heard.second.contains("The coupon code NOPE is not valid."))
        assertEquals(emptyList<Any>(), GlobalContext.get().get<CheckoutRepository>().basket.value!!.couponItems)
        assertEquals(IdleState.instance, bag.meltaToFlow.value)
    }

    @Test
    fun anAppliedCouponRemovedInTheBagComesOffTheBasket() {
        val (bag, _) = enterPromoCode("SAVE10")
        var removed: Boolean? = null
        bag.removeCoupon(bag.cartStateFlow.value.basket!!.basketId, "SAVE10") { removed = it }
        var waited = 0
        while (removed == null && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, removed)
        assertEquals(emptyList<Any>(), GlobalContext.get().get<CheckoutRepository>().basket.value!!.couponItems)
        assertEquals(emptyList<Any>(), bag.bannerFlow.value.couponItems)
        assertEquals(emptyList<Any>(), bag.progressFlow.value.appliedPromoList)
    }

    @Test
    fun aCouponThatCannotComeOffTheBasketStaysAppliedInTheBag() {
        val (bag, _) = enterPromoCode("SAVE10")
        // The basket service gone: the removal is heard as failed, and the bag still shows the code applied.
        server.close()
        var removed: Boolean? = null
        bag.removeCoupon(bag.cartStateFlow.value.basket!!.basketId, "SAVE10") { removed = it }
        var waited = 0
        while (removed == null && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(false, removed)
        assertEquals(listOf("SAVE10"), bag.bannerFlow.value.couponItems.map { it.code })
        assertEquals(listOf("SAVE10"), bag.progressFlow.value.appliedPromoList.map { it.applyCode })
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
        assertEquals(SaveForLaterProductList(emptyList<String>()), bag.cartStateFlow.value.saveForLater)
    }

    /** The bag's delivery options, pushed on the bag root's stack over the bag. */
    @Test
    fun theScentSubscriptionInfoPageOpensOnceAndLeadsToItsQuestionsAndBackToTheBag() {
        val bagRoot = openBagRoot()
        ScentScriptionClickAction(bagRoot, 8).invoke()
        ScentScriptionClickAction(bagRoot, 8).invoke()
        assertEquals(2, bagRoot.childStack.value.items.size)
        val page = bagRoot.childStack.value.active.instance as ScentScriptionActionsCommand

        page.secondAction.invoke()
        val questions = (root.childStack.value.stack.active.instance as OrderAction).payload
        assertTrue(questions.state.value.url.endsWith("Scent-Scription-Frequently-Asked-Questions"))

        page.firstAction.invoke()
        assertTrue(bagRoot.childStack.value.active.instance is ViewModelOpenCommand)
    }

    private fun openDeliveryOptions(): DeliveryOptionsComponent {
        val bagRoot = openBagRoot()
        openBag(bagRoot)
        // The bag's own action for its delivery options (kind 6).
        ScentScriptionClickAction(bagRoot, 6).invoke()
        return (bagRoot.childStack.value.active.instance as BagEventCommand).payload
    }

    @Test
    fun theBagsLoveItListLinkOpensTheLoveItListTab() {
        val bagRoot = openBagRoot()
        ScentScriptionClickAction(bagRoot, 7).invoke()
        val shop = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        assertTrue(shop.childStack.active.instance is ShopChild.LoveItList)
    }

    /** The stand-in on the port of the test's, its basket service answering two shipping methods: home and store pickup. */
    private fun withShippingMethods(): StandInServer {
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        val rest = """"price": 0, "customShippingMethodID": "", "defaultHazmatShippingMethod": false, "hazmatItemsAllowed": true,
            "cutOffTimes": "", "tooltipContent": "", "tooltipDisplayName": "", "displayEstimatedDelivery": "", "shippingDates": """""
        Files.writeString(data.resolve("rest/shipping-methods.json"), """{"defaultShippingMethodId": "std", "applicableShippingMethods": [
            {"id": "std", "name": "Ship to home", "shippingMethodDescription": "3-5 days", "storePickupEnabled": false, $rest},
            {"id": "bopis", "name": "Pick up in store", "shippingMethodDescription": "Ready in 2 hours", "storePickupEnabled": true, $rest}]}""")
        val port = URI(server.baseUrl()).port
        server.close()
        return StandInServer.start(data, port)
    }

    /** The bag's delivery options of a basket with one line, once loaded. */
    private fun openLoadedDeliveryOptions(): DeliveryOptionsComponent {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        val options = openDeliveryOptions()
        var waited = 0
        while (options.cartState.value !is DeliveryOptionsLoaded && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return options
    }

    @Test
    fun theDeliveryOptionsOfferTheShipmentsHomeDeliveryAndStorePickup() {
        withShippingMethods().use {
            val options = openLoadedDeliveryOptions()
            val loaded = (options.cartState.value as DeliveryOptionsLoaded).options
            assertEquals("Ship to home", loaded!!.shipping()!!.title)
            assertEquals(ShipmentInfo("Pick up in store", "Ready in 2 hours", true), options.load(loaded))
            assertEquals(true, options.pickupAvailable.value)
        }
    }

    @Test
    fun deliveryOptionsThatCannotBeReloadedKeepTheOnesLoadedBefore() {
        withShippingMethods().use { methods ->
            val options = openLoadedDeliveryOptions()
            val loaded = options.cartState.value as DeliveryOptionsLoaded
            // The basket service gone: the reload fails, and the options loaded before show again.
            methods.close()
            runBlocking { assertEquals(false, options.loadCart()) }
            assertEquals(loaded, options.cartState.value)
        }
    }

    @Test
    fun aLineFromAStoreChangedToShipToHomeIsShippedHome() {
        val cart = GlobalContext.get().get<CheckoutRepository>()
        // A returning shopper (the session was migrated): the root's start fetches no basket that could land over the change.
        GlobalContext.get().get<AuthSessionStore>().storage.putBoolean("slas_is_session_migration_needed", false)
        runBlocking { cart.addItemToBasket("lotion-8oz", 2, "S-7") }
        val options = openDeliveryOptions()
        val line = cart.basket.value!!.basketItems.single()
        assertEquals("S-7", line.fromStoreId)
        options.onFulfillmentSelected(line, false, "", "", "Something went wrong")
        var waited = 0
        while ((cart.basket.value!!.basketItems.single().fromStoreId.isNotEmpty() || options.basketStatus.value == BasketBusy) && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("lotion-8oz" to ""), cart.basket.value!!.basketItems.map { it.productId to it.fromStoreId })
        assertEquals(DeliverySelection(isPickup = false), cart.deliverySelection.value)
        assertEquals(BasketIdle, options.basketStatus.value)
    }

    @Test
    fun aLineChangeThatFailsShowsItsMessageAndLeavesTheLineWhereItWas() {
        val cart = GlobalContext.get().get<CheckoutRepository>()
        GlobalContext.get().get<AuthSessionStore>().storage.putBoolean("slas_is_session_migration_needed", false)
        runBlocking { cart.addItemToBasket("lotion-8oz", 2, "S-7") }
        val options = openDeliveryOptions()
        val line = cart.basket.value!!.basketItems.single()
        server.close()
        options.onFulfillmentSelected(line, false, "", "", "Something went wrong")
        var waited = 0
        while (options.basketStatus.value !is ErrorResult && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(options.basketStatus.value is ErrorResult)
        assertEquals(SnackBarStateData(true, SnackBarType.ERROR, "Something went wrong"), root.snackBarState.value)
        assertEquals("S-7", cart.basket.value!!.basketItems.single().fromStoreId)
    }

    @Test
    fun aLinesQuantityChangesInTheBasketAndZeroTakesItOut() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val bag = openBag()
        val line = bag.cartStateFlow.value.basket!!.basketItems.single()
        runBlocking { bag.addToCart(line.itemId, 3, line.productId, "lotion-8oz", line) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3), bag.cartStateFlow.value.basket!!.basketItems.map { it.quantity })
        assertEquals(3, bag.itemCount.value)
        runBlocking { bag.addToCart(line.itemId, 0, line.productId, "lotion-8oz", line) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), bag.cartStateFlow.value.basket!!.basketItems)
        assertEquals(SnackBarStateData(true, SnackBarType.REMOVED, "lotion-8oz"), root.snackBarState.value)
    }

    @Test
    fun aQuantityChangeOfALineTheServiceDoesNotKnowShowsNoError() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val bag = openBag()
        runBlocking { bag.addToCart("no-such-line", 3, "lotion-8oz", "lotion-8oz", null) }
        assertEquals(null, bag.cartStateFlow.value.error)
        assertEquals(listOf(2), bag.cartStateFlow.value.basket!!.basketItems.map { it.quantity })
    }

    @Test
    fun aBasketThatCannotBeFetchedShowsTheReloadError() {
        server.close()
        val state = openBag().cartStateFlow.value
        assertEquals(UiState(basket = null, isLoading = false, error = BagErrorType.RELOAD_OR_QTY_UPDATE_FAILED), state.copy(saveForLater = null))
    }
}
