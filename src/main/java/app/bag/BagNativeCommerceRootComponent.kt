package app.bag

import app.basket.model.GiftCardDetails
import app.component2.ComponentContext as IAppComponentContext
import app.navigation.ComponentRegistry
import app.navigation2.LinkDataHandler
import app.menu.NavigationTabType
import app.root.WebViewRoot
import com.arkivanov.decompose.router.stack.childStack

class BagNativeCommerceRootComponent(private val componentContext: IAppComponentContext, val childFactory: LinkDataHandler) : IAppComponentContext by componentContext {
    /** The stack's navigation; the bag's actions push its screens (the delivery options...) on it. */
    @JvmField
    val router = ComponentRegistry<Config>()

    // Stack of bag screens, starting at the bag itself and handling the back button.
    val childStack = childStack(
        router,
        BagConfigSerializer.serializer(),
        BagNativeCommerce,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /** A gift card of the basket goes to the app root's gift card form. */
    fun applyGiftCard(giftCard: GiftCardDetails) = addGiftCard(giftCard)

    /** A web page (the scent subscription's questions and terms) opens on the app root's stack. */
    fun openWebView(webView: WebViewRoot) = enqueue(webView)

    /** The wishlist is the shop root's Love It List tab. */
    fun openWishlist() {
        childFactory(NavigationTabType.LOVE_IT_LIST.ordinal)
    }

    /**
     * The config type decides which child is built. This is also the factory the stack calls again
     * when it restores configs through the serializer.
     */
    private fun createChild(config: Config, childContext: IAppComponentContext): ViewModelCommand =
        BagChildFactory.create(this, config, childContext)
}
