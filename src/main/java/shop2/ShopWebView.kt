/*
 * Wraps a ComponentContext so every context call goes straight to the wrapped one, while also
 * building a child browser component that loads the given shop URL. The explicit overrides behave
 * the same as the class-level delegation, and any ComponentContext member not overridden here is
 * still forwarded by it. The browser is created while the object is built, and it takes nothing
 * from the wrapper except the child context derived from it.
 */
package shop2

import app.basket.model.GiftCardDetails
import app.component2.ComponentContext
import app.content.model.ContentModuleLink
import app.root.RootComponent
import app.root.RootConfig
import app.snackbar.SnackBarStateData
import app.webview.BrowserComponent
import config.AppConfig
import logging.Logger
import navigation.Destination
import navigation.childContext
import orders.Orders
import origin.NavigationOrigin
import profile.UserProfile
import session.Session
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import shop.ReducerLambda
import store.StoreRepository
import text.TextProvider

class ShopWebView(
    private val delegate: ComponentContext,
    private val shopWebUrl: String
) : ComponentContext by delegate {

    /**
     * Each accessor asks the delegate again on every call; the wrapper caches nothing.
     */
    override fun getLogger(): Logger {
        return delegate.getLogger()
    }

    override fun getSession(): Session {
        return delegate.getSession()
    }

    override fun getUserProfile(): UserProfile {
        return delegate.getUserProfile()
    }

    override fun getStoreRepository(): StoreRepository {
        return delegate.getStoreRepository()
    }

    override fun getOrders(): Orders {
        return delegate.getOrders()
    }

    override fun getConfig(): AppConfig {
        return delegate.getConfig()
    }

    override fun isLoggedIn(): Boolean {
        return delegate.isLoggedIn()
    }

    /**
     * Unit-returning forwarders use return only to pass the delegate's Unit through, so they
     * behave exactly like a plain call.
     */
    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        return delegate.showSnackBar(snackBarStateData)
    }

    override fun goBack() {
        return delegate.goBack()
    }

    /**
     * Lifecycle callbacks add no handling of their own here; only the delegate reacts to pause and
     * resume.
     */
    override fun onPause() {
        return delegate.onPause()
    }

    override fun onResume() {
        return delegate.onResume()
    }

    override fun applyConfig(config: RootConfig) {
        return delegate.applyConfig(config)
    }

    override fun setEmail(email: String) {
        return delegate.setEmail(email)
    }

    override fun openCart() {
        return delegate.openCart()
    }

    override fun openStore(origin: DeliveryOptionsScreen, storeId: String) {
        return delegate.openStore(origin, storeId)
    }

    /**
     * storeId may be null, and runOnStoreSelected is passed through untouched; whether and when it
     * runs is up to the delegate.
     */
    override fun openStoreWithCallback(
        storeId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit
    ) {
        return delegate.openStoreWithCallback(storeId, origin, runOnStoreSelected)
    }

    override fun openAddress(addressLink: String) {
        return delegate.openAddress(addressLink)
    }

    override fun openAddressBook(addressLink: String) {
        return delegate.openAddressBook(addressLink)
    }

    override fun openProduct(id: String, options: LinkOptions?) {
        return delegate.openProduct(id, options)
    }

    override fun subscribeEmail(email: String, successHandler: () -> Unit) {
        return delegate.subscribeEmail(email, successHandler)
    }

    /**
     * options and id may be null and reach the delegate as they are, with no defaulting here.
     */
    override fun addToCart(productId: String, options: LinkOptions?, id: String?) {
        return delegate.addToCart(productId, options, id)
    }

    override fun updateWishlist(productId: String, enabled: Boolean) {
        return delegate.updateWishlist(productId, enabled)
    }

    override fun openDeepLink(link: ContentModuleLink) {
        return delegate.openDeepLink(link)
    }

    override fun openScreen(screenType: String) {
        return delegate.openScreen(screenType)
    }

    override fun navigateFrom(origin: NavigationOrigin) {
        return delegate.navigateFrom(origin)
    }

    /**
     * Navigation requests are handled by the delegate, not by the child browser created below.
     */
    override fun navigate(destination: Destination) {
        return delegate.navigate(destination)
    }

    override fun openSearch() {
        return delegate.openSearch()
    }

    override fun onBack() {
        return delegate.onBack()
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        return delegate.openPointsHistory(pointsHistoryLink)
    }

    override fun openLink(link: String) {
        return delegate.openLink(link)
    }

    override fun render(rootComponent: RootComponent) {
        return delegate.render(rootComponent)
    }

    override fun dismiss() {
        return delegate.dismiss()
    }

    override fun refresh() {
        return delegate.refresh()
    }

    override fun clearCache() {
        return delegate.clearCache()
    }

    override fun redeemGiftCard(giftCard: GiftCardDetails) {
        return delegate.redeemGiftCard(giftCard)
    }

    /**
     * Like onPause and onResume, onStart and onStop are only forwarded; this class sends the child
     * browser no separate signal.
     */
    override fun onStart() {
        return delegate.onStart()
    }

    override fun onStop() {
        return delegate.onStop()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        return delegate.setRefreshEnabled(enabled)
    }

    /**
     * Property initializers run after the constructor properties are set, so shopWebUrl and the
     * delegate are already available here. childContext is called on this wrapper with the key
     * "WebView". onClose is empty, so closing the browser triggers nothing in this class.
     */
    private val webView = BrowserComponent(
        componentContext = childContext("WebView", null),
        url = shopWebUrl,
        toolbarTitle = TextProvider(ReducerLambda(26)),
        screenName = "web view (shop)",
        onClose = {},
        offersAvailable = true,
        supportsTokens = true,
    )
}
