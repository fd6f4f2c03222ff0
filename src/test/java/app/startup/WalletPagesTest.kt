package app.startup

import app.auth4.SlasAuthManager
import app.network.RewardsRepository
import app.root.IRootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import app.store2.MemberLoyaltyStore
import app.wallet.WalletTabType
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.CouponRoutes
import standin.GiftCardRoutes
import standin.HomeModulesRoutes
import standin.PointsRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer
import wallet.model.SmallOffer

/**
 * A member's wallet pages from the launcher: a reward's, an offer's, a deal's and a gift card's tile opens its page,
 * which shows the item's texts from the services (stand-in data); the gift card form loads the card typed, and
 * flags a PIN too short.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPagesTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also {
        QueueRoutes.register(); ShopperLogin.register(); CouponRoutes.register(); GiftCardRoutes.register()
        HomeModulesRoutes.register(); PointsRoutes.register()
    }

    @After
    fun stop() = StartApp.stop(server)

    private lateinit var activity: MainActivity

    /**
     * Ann signed in (with her gift card saved when [withCard]), the launcher shown on her wallet, loaded (its gift
     * cards' tab chosen, with her cards, when [onGiftCards]).
     */
    private fun walletOfAnn(withCard: Boolean = false, onGiftCards: Boolean = withCard): WalletComponent {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            assertTrue(koin.get<MemberLoyaltyStore>().syncMember())
            if (withCard) assertEquals(true to null, koin.get<RewardsRepository>().addGiftCard("6006491234567890", "4321"))
        }
        activity = StartApp.launch(null) as MainActivity
        StartApp.settleUntil { "WALLET" in StartApp.screenTexts(activity) }
        StartApp.tap(activity, "WALLET")
        val shop = activity.viewModel.rootComponent.findShopComponent()!!
        val wallet = (shop.childStack.active.instance as ShopChild.Wallet).component as WalletComponent
        StartApp.settleUntil { wallet.uiState.value is InitialLoadSucceeded }
        if (onGiftCards) {
            wallet.selectSubTab(WalletTabType.GiftCards, true)
            StartApp.settleUntil { GlobalContext.get().get<RewardsRepository>().giftCardWallet != null }
        }
        return wallet
    }

    private fun loaded(wallet: WalletComponent) = wallet.uiState.value as InitialLoadSucceeded

    /** Waits until the screen shows [texts], and asserts that it does. */
    private fun assertShown(vararg texts: String) {
        StartApp.settleUntil { StartApp.screenTexts(activity).containsAll(texts.toList()) }
        assertTrue(StartApp.screenTexts(activity).toString(), StartApp.screenTexts(activity).containsAll(texts.toList()))
    }

    @Test
    fun aRewardsTileOpensItsPageWithItsCodes() {
        val wallet = walletOfAnn()
        wallet.onRewardClick(1, loaded(wallet).rewards)
        assertShown("$20 Reward", "Reward Code: 20RWD", "Use code: WEB20", "Shop now")
    }

    @Test
    fun anOffersTileOpensItsPage() {
        val wallet = walletOfAnn()
        wallet.onOfferClick(0, loaded(wallet).offers.filterIsInstance<SmallOffer>())
        assertShown("Free shipping")
    }

    @Test
    fun aDealsTileOpensItsPageWithItsShopButtonAndTerms() {
        val wallet = walletOfAnn()
        wallet.onDealClick(0, loaded(wallet).todayDeals)
        assertShown("2 for 1 candles", "Shop candles", "Online and in stores while supplies last.")
    }

    @Test
    fun aGiftCardsTileOpensItsPageWithItsBalance() {
        val wallet = walletOfAnn(withCard = true)
        wallet.onGiftCardClick(0, loaded(wallet).giftCards)
        assertShown("6006-4912-3456-7890", "Balance: $25.00")
    }

    @Test
    fun theGiftCardFormLoadsTheCardTypedIntoTheWallet() {
        val wallet = walletOfAnn(onGiftCards = true)
        wallet.goToAddGiftCardOverlay()
        StartApp.settleUntil { "ADD TO WALLET" in StartApp.screenTexts(activity) }
        StartApp.type(activity, "Gift Card Number", "6006491234567890123")
        StartApp.type(activity, "PIN", "1234")
        assertShown("6006491234567890123", "1234")

        StartApp.tap(activity, "ADD TO WALLET")
        val root = activity.viewModel.rootComponent
        StartApp.settleUntil { root.childStack.value.stack.active.instance is IRootComponent.Child.Shop }
        assertEquals(listOf("6006-4912-3456-7890-123"), loaded(wallet).giftCards.map { it?.cardNumber })
    }

    @Test
    fun theGiftCardFormFlagsAPinTooShort() {
        walletOfAnn().goToAddGiftCardOverlay()
        StartApp.settleUntil { "ADD TO WALLET" in StartApp.screenTexts(activity) }
        StartApp.type(activity, "Gift Card Number", "6006491234567890123")
        StartApp.type(activity, "PIN", "12")
        StartApp.tap(activity, "ADD TO WALLET")
        assertShown(strings.AppStrings.pinError())
    }
}
