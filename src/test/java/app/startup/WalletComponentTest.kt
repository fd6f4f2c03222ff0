package app.startup

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.deals.DealDetailsDelegate
import app.coroutine.BottomNavigation
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import androidx.compose.runtime.mutableStateOf
import app.giftcard.CardPaymentErrorHandler
import app.payment.CardPinInputHandler
import app.payment.CardPinValidationJob
import app.giftcard.GiftCardDetailsState
import app.network.RewardsRepository
import app.root.CheckoutAction
import app.root.GiftCardAction
import app.root.GroupAction
import app.root.IRootComponent
import app.root.RootComponent
import app.root.SearchAction2
import app.shop.ShopChild
import app.store2.MemberLoyaltyStore
import app.strings.AppStrings
import app.wallet.WalletTabType
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.modal.ActivatingOfferErrorModalConfig
import app.modal.SomethingWentWrongModalConfig
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CouponRoutes
import standin.GiftCardRoutes
import standin.HomeModulesRoutes
import standin.PointsRoutes
import standin.ShopperLogin
import standin.StandInServer
import wallet.model.SmallOffer
import app.root.storeEducationShown
import com.dorsazo.bbw.StartApp

/**
 * The shop root's wallet tab for a signed-in member: once started, it loads the member's rewards and offers from
 * the coupon service and today's deals from the content service (stand-in data) and starts on the rewards; a wallet
 * item's path opens its sub-tab, a reward's, a deal's, an offer's or a gift card's tile its detail page.
 */
@RunWith(RobolectricTestRunner::class)
class WalletComponentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); CouponRoutes.register(); GiftCardRoutes.register(); HomeModulesRoutes.register(); PointsRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** The app's root started on an activity, on its wallet tab. */
    private fun rootOnTheWallet(): Pair<RootComponent, WalletComponent> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val shop = root.findShopComponent()!!
        shop.selectTab(NavigationTabType.WALLET, false)
        val wallet = (shop.childStack.active.instance as ShopChild.Wallet).component as WalletComponent
        activity.start().resume()
        return root to wallet
    }

    @Test
    fun aMembersWalletLoadsTheirRewardsAndOffers() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
            val cards = koin.get<RewardsRepository>()
            assertEquals(true to null, cards.addGiftCard("6006491234567890", "4321"))
            assertTrue(cards.refreshGiftCards())
            koin.get<BottomNavigation>().refreshNavigation()
        }
        val (root, wallet) = rootOnTheWallet()
        val until = System.currentTimeMillis() + 10_000
        while (wallet.uiState.value !is InitialLoadSucceeded && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val loaded = wallet.uiState.value as InitialLoadSucceeded
        assertEquals(listOf("R-10", "R-20"), loaded.rewards.map { it?.unreadId })
        assertEquals(1, loaded.offers.size)
        assertEquals(listOf("2 for 1 candles", "Free tote"), loaded.todayDeals.map { it?.headline })
        assertEquals("/candles", loaded.todayDeals[0]?.details?.ctaLink)
        assertEquals(340, loaded.loyaltyMember.pointsBalance)
        assertEquals(WalletTabType.Rewards, wallet.tabState.value.type)

        root.findShopComponent()!!.openWallet("/pages/wallet/offers", false)
        assertEquals(WalletTabType.Offers, wallet.tabState.value.type)

        // Tapping the second reward's tile opens its detail page on the root, on the wallet's rewards.
        wallet.onRewardClick(1, loaded.rewards)
        val details = (root.childStack.value.stack.active.instance as GiftCardAction).payload
        assertEquals(1, details.rewardCount)
        assertEquals(loaded.rewards, details.rewardsList)
        // An offer's tile, its detail page.
        val offers = loaded.offers.filterIsInstance<SmallOffer>()
        wallet.onOfferClick(0, offers)
        val offerDetails = (root.childStack.value.stack.active.instance as SearchAction2).value
        assertEquals(listOf("O-5"), offerDetails.offers.map { it.unreadId })
        // A deal's tile, its detail page on the deal tapped; its back goes back to the offer's page.
        wallet.onDealClick(1, loaded.todayDeals)
        val dealDetails = root.childStack.value.stack.active.instance as DealDetailsDelegate
        assertEquals(loaded.todayDeals[1], dealDetails.selectedDeal)
        dealDetails.deal()
        assertTrue(root.childStack.value.stack.active.instance is SearchAction2)
        // A gift card's tile, its page on the card tapped, its PIN not shown.
        wallet.onGiftCardClick(0, loaded.giftCards)
        val cardPage = (root.childStack.value.stack.active.instance as GroupAction).value
        assertEquals("6006-4912-3456-7890", cardPage.giftCardList[0].cardNumber)
        assertEquals(GiftCardDetailsState(0, false), cardPage.state.value)
    }

    /**
     * A member's "load a gift card" opens the root's gift card form; the card that its load job adds (the member's
     * card and PIN, its fields checked) shows among the wallet's gift cards, back on it; the service's refusals show on
     * the form.
     */
    @Test
    fun aMemberAddsAGiftCardFromTheWallet() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
            assertTrue(koin.get<RewardsRepository>().refreshGiftCards())
        }
        val (root, wallet) = rootOnTheWallet()
        val until = System.currentTimeMillis() + 10_000
        while (wallet.uiState.value !is InitialLoadSucceeded && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0, (wallet.uiState.value as InitialLoadSucceeded).giftCards.size)

        wallet.goToAddGiftCardOverlay()
        val form = (root.childStack.value.stack.active.instance as CheckoutAction).payload
        // Its fields take digits only, the card number up to 19 and the PIN up to 4; submitted, a short PIN is flagged.
        val touched = mutableStateOf(false)
        val number = mutableStateOf("")
        val pin = mutableStateOf("")
        listOf("6006 4912", "6006491234567890123").forEach { CardPinInputHandler(form, touched, number, 0).invoke(it) }
        listOf("43210", "432").forEach { CardPinInputHandler(form, touched, pin, 1).invoke(it) }
        assertEquals("6006491234567890123" to "432", number.value to pin.value)
        runBlocking { CardPinValidationJob(form, mutableStateOf(true), mutableStateOf(false), number, mutableStateOf(false), pin).invoke(this) }
        assertEquals(true to false, form.state.value.cardNumberIsValid to form.state.value.pinIsValid)
        // A wrong PIN is refused: the form stays, invalid, with the PIN's error; an unknown card gets the number's.
        runBlocking { CardPaymentErrorHandler(form, "6006491234567890", "0000").invoke(this) }
        assertTrue(root.childStack.value.stack.active.instance is CheckoutAction)
        assertEquals(false, form.state.value.isFormValid)
        assertEquals(AppStrings.current.invalidPinNumber(), form.state.value.errorMessage!!.resolver(strings.AppStrings))
        runBlocking { CardPaymentErrorHandler(form, "6006490000000000", "4321").invoke(this) }
        assertEquals(AppStrings.current.invalidGiftCardNumber(), form.state.value.errorMessage!!.resolver(strings.AppStrings))
        runBlocking { CardPaymentErrorHandler(form, "6006491234567890", "4321").invoke(this) }

        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.Shop)
        val cards = (wallet.uiState.value as InitialLoadSucceeded).giftCards
        assertEquals(listOf("6006-4912-3456-7890" to 25.0), cards.map { it?.cardNumber to it?.amount })
    }

    /** The gift card service failing (503), the form's load job ends loading and opens its something-went-wrong modal. */
    @Test
    fun aGiftCardTheServiceFailsToLoadOpensTheErrorModal() {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(GlobalContext.get().get<MemberLoyaltyStore>().syncMember())
        }
        val (root, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }
        wallet.goToAddGiftCardOverlay()
        val form = (root.childStack.value.stack.active.instance as CheckoutAction).payload
        StandInServer.route("api/external/giftcardcrafter/v1/giftcard") { answering, _, _, _ -> answering.status(503); JsonObject() }

        runBlocking { CardPaymentErrorHandler(form, "6006491234567890", "4321").invoke(this) }

        assertTrue(form.errorModal.stateHolder.value.child?.instance is SomethingWentWrongModalConfig)
        // The form stays, with no field's error: the modal explains the failure.
        assertTrue(root.childStack.value.stack.active.instance is CheckoutAction)
        assertNull(form.state.value.errorMessage)
    }

    /**
     * An offer's Activate (the wallet's offer activation handler): the offer is pending until the loyalty service
     * has opted the member in, then the wallet reloads; an offer the service refuses opens the error modal.
     */
    @Test
    fun aMemberActivatesAnOfferFromTheWallet() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
        }
        val (_, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }

        OfferActivationHandler(wallet).invoke("O-5")
        assertEquals(setOf("O-5"), (wallet.uiState.value as InitialLoadSucceeded).bonusPendingActivationIds)
        StartApp.settleUntil { (wallet.uiState.value as? InitialLoadSucceeded)?.bonusPendingActivationIds?.isEmpty() == true }

        val coupons = server.kept("rest/couponcrafter/L-1001").asJsonArray.map { it.asJsonObject }
        assertTrue(coupons.first { it.get("offerId").asString == "O-5" }.get("optedIn").asBoolean)
        assertNull(wallet.errorModal.stateHolder.value.child)

        OfferActivationHandler(wallet).invoke("O-404")
        StartApp.settleUntil { wallet.errorModal.stateHolder.value.child != null }
        assertTrue(wallet.errorModal.stateHolder.value.child?.instance is ActivatingOfferErrorModalConfig)
        assertEquals(emptySet<String>(), (wallet.uiState.value as InitialLoadSucceeded).bonusPendingActivationIds)
    }

    /** The gift cards' tab, once selected, loads the member's cards that the gift card service keeps. */
    @Test
    fun theGiftCardsTabLoadsTheMembersCards() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
            // Saved on the service alone: no gift cards were loaded here yet.
            assertEquals(true to null, koin.get<RewardsRepository>().addGiftCard("6006491234567890", "4321"))
        }
        val (_, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }
        assertEquals(0, (wallet.uiState.value as InitialLoadSucceeded).giftCards.size)

        wallet.selectSubTab(WalletTabType.GiftCards, true)
        StartApp.settleUntil { (wallet.uiState.value as InitialLoadSucceeded).giftCards.isNotEmpty() }

        val cards = (wallet.uiState.value as InitialLoadSucceeded).giftCards
        assertEquals(listOf("6006-4912-3456-7890" to 25.0), cards.map { it?.cardNumber to it?.amount })
    }

    /** The wallet's tab tapped again while shown reloads the member's rewards from the coupon service. */
    @Test
    fun tappingTheWalletTabAgainReloadsTheRewards() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
        }
        val (root, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }
        assertEquals(listOf("R-10", "R-20"), (wallet.uiState.value as InitialLoadSucceeded).rewards.map { it?.unreadId })

        // The member's $20 reward was used meanwhile.
        val coupons = server.data("rest/couponcrafter/L-1001.json").asJsonArray.deepCopy()
        coupons.remove(0)
        server.keep("rest/couponcrafter/L-1001", coupons)
        root.findShopComponent()!!.selectTab(NavigationTabType.WALLET, false)
        StartApp.settleUntil { (wallet.uiState.value as InitialLoadSucceeded).rewards.size == 1 }
        assertEquals(listOf("R-10"), (wallet.uiState.value as InitialLoadSucceeded).rewards.map { it?.unreadId })
    }

    /** A guest who signs in while the wallet is shown gets the member's wallet: the session change reloads it. */
    @Test
    fun signingInWhileTheWalletIsShownLoadsTheMembersWallet() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<SlasAuthManager>().ensureGuestSession() }
        val (_, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is GuestMode }
        assertTrue(wallet.uiState.value is GuestMode)

        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
        }
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }

        assertEquals(listOf("R-10", "R-20"), (wallet.uiState.value as InitialLoadSucceeded).rewards.map { it?.unreadId })
    }

    /** A member without coupons (the coupon service's 404) gets a loaded wallet with no rewards or offers. */
    @Test
    fun aMemberWithoutCouponsGetsAnEmptyWallet() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("bo@example.com", "b0-pass", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
        }
        val (_, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }

        val loaded = wallet.uiState.value as InitialLoadSucceeded
        assertEquals(0 to 0, loaded.rewards.size to loaded.offers.size)
        assertEquals("0", wallet.formatRewardsLabel())
    }

    /** A member's wallet that the coupon service can't load, with nothing kept on the device, shows the failure. */
    @Test
    fun aWalletTheCouponServiceCantLoadShowsTheFailure() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
        }
        server.close()
        val (_, wallet) = rootOnTheWallet()
        StartApp.settleUntil { wallet.uiState.value is InitialLoadFailed }

        // A reload (as a session change runs it) ends in the failure again.
        wallet.refresh()
        StartApp.settleUntil { wallet.uiState.value != InitialLoading }
        assertEquals(InitialLoadFailed, wallet.uiState.value)
        assertNull(wallet.formatRewardsLabel())
    }

    /** A guest's wallet starts on the offers and shows the guest view. */
    @Test
    fun aGuestsWalletShowsTheGuestView() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().ensureGuestSession() }
        val (_, wallet) = rootOnTheWallet()
        val until = System.currentTimeMillis() + 10_000
        while (wallet.uiState.value !is GuestMode && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(wallet.uiState.value is GuestMode)
        assertEquals(WalletTabType.Offers, wallet.tabState.value.type)
    }
}
