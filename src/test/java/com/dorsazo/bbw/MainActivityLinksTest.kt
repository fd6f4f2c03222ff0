package com.dorsazo.bbw

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.auth4.SlasAuthManager
import app.coroutine.BottomNavigation
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.menu.NavigationTabType
import app.root.EventAction
import app.shop.HomeTab
import app.shop.ShopChild
import app.startup.WalletComponent
import app.wallet.WalletTabType
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.root.storeEducationShown

/**
 * The launcher activity's links: a launcher shortcut that a member's start publishes (its intent's "ShortCuts" extra,
 * taken off again once the member signs out)
 * and an in-app message's deep link (an `airship_in_app` URI with its path and sub-path) open their pages through the
 * root; a payment's return link (PayPal's, as the activity is opened again) is handed to the checkout with the activity.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLinksTest {
    init {
        // The push and location education were shown, else the start queues them over the pages.
        storeEducationShown()
        // The home tab's content is another part's; it stays unloaded here.
        loadKoinModules(
            module {
                factory<HomeTab> {
                    object : HomeTab {
                        override val contentState = MutableValue<LoadState>(InitialLoadPending)
                        override fun withContent(current: LoadState, contentId: String) = current
                    }
                }
            },
        )
    }

    private fun shop(activity: MainActivity) = activity.viewModel.rootComponent.findShopComponent()!!

    @Test
    fun aMembersPublishedShortcutsOpenTheirOrdersAndTheirOffers() {
        GlobalContext.get().get<SlasAuthManager>().tokenState.value = Authenticated("member@example.com")
        // A member's start publishes the launcher's shortcuts.
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val shortcuts = started.get().getSystemService(ShortcutManager::class.java).dynamicShortcuts.associate { it.id to it.intent }

        val controller = Robolectric.buildActivity(MainActivity::class.java, shortcuts.getValue("MyOrders")).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val page = (controller.get().viewModel.rootComponent.childStack.value.stack.active.instance as EventAction).payload
        assertEquals("https://www.shop.example/my-account/order-history", page.webView.state.value.url)

        controller.newIntent(shortcuts.getValue("OffersDeals"))
        val wallet = (shop(controller.get()).childStack.active.instance as ShopChild.Wallet).component as WalletComponent
        assertEquals(WalletTabType.Offers, wallet.tabState.value.type)
    }

    @Test
    fun aMemberWhoSignsOutHasTheShortcutsTakenOff() {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        auth.tokenState.value = Authenticated("member@example.com")
        val shortcuts = Robolectric.buildActivity(MainActivity::class.java).setup().get().getSystemService(ShortcutManager::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, shortcuts.dynamicShortcuts.size)

        auth.tokenState.value = Unauthenticated("member@example.com")
        var frames = 0
        while (shortcuts.dynamicShortcuts.isNotEmpty() && frames++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }

        assertEquals(0, shortcuts.dynamicShortcuts.size)
    }

    @Test
    fun anInAppMessagesDeepLinkOpensItsPageOfTheShop() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shopTab = GlobalContext.get().get<BottomNavigation>().topItems.first { it.type == NavigationTabType.SHOP }
        val link = Uri.Builder().scheme("app").authority("airship_in_app")
            .appendQueryParameter("path", shopTab.path).appendQueryParameter("sub-path", "/sale").build()

        controller.newIntent(Intent(Intent.ACTION_VIEW, link))

        val web = (shop(controller.get()).childStack.active.instance as ShopChild.Web).component
        assertEquals("https://www.shop.example/sale", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun aPaymentsReturnLinkIsHandedToTheCheckoutWithTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val handler = controller.get().checkoutHandler
        val returned = Uri.parse("com.dorsazo.bbw://paypalpay?token=EC-1&PayerID=P-1")

        controller.newIntent(Intent(Intent.ACTION_VIEW, returned))

        assertSame(controller.get(), handler.activity)
        assertEquals(returned, handler.returnLinks.last())
    }
}
