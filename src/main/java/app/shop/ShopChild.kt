package app.shop

import app.bag.BagNativeCommerceRootComponent
import app.model.ProductDetailArgs
import app.navigation.destination.MenuItem
import com.arkivanov.decompose.value.MutableValue
import android.webkit.WebView
import app.guesthome.LoadState
import app.home.state.HomeComponent

/**
 * The shop root's children: each tab's screen. The screens are built by the parts that own them
 * and handed to the shop root through Koin, as these types.
 */
sealed class ShopChild {
    class Home(val component: HomeTab) : ShopChild()
    /** A signed-in member's home tab: the member's home. */
    class MemberHome(val component: HomeComponent) : ShopChild()
    class Web(val component: WebTab) : ShopChild()
    class NativeCommerce(val component: NativeCommerceTab) : ShopChild()
    class Wallet(val component: WalletTab) : ShopChild()
    class LoveItList(val component: LoveItListTab) : ShopChild()
    class Account(val component: AccountTab) : ShopChild()
    class Bag(val component: BagNativeCommerceRootComponent) : ShopChild()
}

/** The home tab: its load state, which a link to one of its modules changes to show that module. */
interface HomeTab {
    val contentState: MutableValue<LoadState>

    fun withContent(current: LoadState, contentId: String): LoadState
}

/** The web shop tab: its base URL and its web view. */
interface WebTab {
    val baseUrl: String
    val webView: WebView
}

/** The native shop tab: its product pages, product lists, navigation and story pages, search and bag. */
interface NativeCommerceTab {
    fun openProduct(args: ProductDetailArgs)

    fun openProductList(path: String, categoryId: String)

    fun openNavigationPage(path: String)

    fun openStorytellingPage(pageId: String)

    fun openSearch()

    fun openBag()

    fun refresh()
}

/** The account tab, which opens an item of its menu. */
interface AccountTab {
    fun openMenuItem(menuItem: MenuItem)
}

/** The wallet tab, which opens one of its items. */
interface WalletTab {
    fun openItem(item: String?, openDetails: Boolean)
}

interface LoveItListTab
