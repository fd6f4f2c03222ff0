package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.account2.AccountLandingComponent
import app.coroutine.BottomNavigation
import app.dalnetro.DalneTroComponent
import app.guesthome.GuestHomeComponent
import app.guesthome.GuestHomeContent
import app.menu.NavigationTabType
import app.orders.OrderAction2Content
import app.shop.ShopChild
import app.shop.ShopRootComponent
import app.startup.WalletComponent
import app.support.HomeComposables
import app.ui.compose3.CardView2
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.bumptech.glide.c_2
import home.MainComponent
import home.MainContent

/**
 * The shop root's screen: the active tab's content above the tab bar, whose items are the bottom navigation menu's
 * tabs with their labels; tapping an item selects that tab ([ShopRootComponent.selectTab]).
 */
@Composable
fun LoginActionContent(component: ShopRootComponent, modifier: Modifier? = null) {
    val stack by component.childStack.subscribeAsState()
    val active = stack.active.instance
    Column((modifier ?: Modifier).fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            TabContent(active, Modifier.fillMaxSize())
        }
        NavigationBar {
            for (tab in component.getKoin().get<BottomNavigation>().topItems) {
                NavigationBarItem(
                    selected = tab.type == active.tabType(),
                    onClick = { component.selectTab(tab.type, true) },
                    icon = {},
                    label = { Text(tab.title) },
                )
            }
        }
    }
}

/** The tab's screen; a tab's component of another class than its screen's (a test's own) draws nothing. */
@Composable
private fun TabContent(child: ShopChild, modifier: Modifier) {
    when (child) {
        is ShopChild.Home -> (child.component as? GuestHomeComponent)?.let { GuestHomeContent(it, modifier) }
        is ShopChild.MemberHome -> HomeComposables.HomeScreenContent(child.component, modifier)
        is ShopChild.Web -> (child.component as? MainComponent)?.let { MainContent(it, modifier) }
        is ShopChild.NativeCommerce -> (child.component as? shop.ShopRootComponent)?.let { CardView2.renderCard(it, modifier) }
        is ShopChild.Wallet -> (child.component as? WalletComponent)?.let { WalletTabContent(it, modifier) }
        is ShopChild.LoveItList -> (child.component as? DalneTroComponent)?.let { OrderAction2Content(it, modifier) }
        is ShopChild.Account -> (child.component as? AccountLandingComponent)?.let { c_2.b(it, modifier) }
        is ShopChild.Bag -> ImageDisplay.RootContent(child.component, modifier)
    }
}

/** The tab of the menu that [ShopRootComponent.selectTab] brings this child's tab to the front for; the bag is none. */
private fun ShopChild.tabType(): NavigationTabType? = when (this) {
    is ShopChild.Home, is ShopChild.MemberHome -> NavigationTabType.HOME
    is ShopChild.Web -> NavigationTabType.SHOP
    is ShopChild.NativeCommerce -> NavigationTabType.SHOP_NATIVE_COMMERCE
    is ShopChild.Wallet -> NavigationTabType.WALLET
    is ShopChild.LoveItList -> NavigationTabType.LOVE_IT_LIST
    is ShopChild.Account -> NavigationTabType.ACCOUNT
    is ShopChild.Bag -> null
}
