package app.offers

import app.bag.BagActionReference
import app.analytics.CallbackRegistry
import app.basket.model.GiftCardDetails
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.compose4.Origin
import app.content.model.ContentModuleLink
import app.media2.ChannelState
import app.root.ActionMarker
import app.root.RootActionHandler
import app.root.RootComponent
import app.root.ScreenAction
import app.support.FeatureFlags
import app.util.EventDeserializer
import app.basket.Cart
import app.startup2.Adapter
import app.snackbar.SnackBarStateData
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.component3.OfferSource

/**
 * Screen tracked as "offer details" under "account"; every ComponentContext call is forwarded
 * unchanged to the wrapped component.
 */
class OfferDetailsComponent(
    @JvmField val bagActionReference: BagActionReference?,
    @JvmField val screenAction: ScreenAction?,
    @JvmField val rootActionHandler: RootActionHandler?,
    @JvmField val position: Int,
    @JvmField val offers: List<OfferItemModel>,
    @JvmField val component: ComponentContext
) : ScreenTracker(component, "offer details", "account"), ComponentContext {

    /**
     * Delegation keeps this screen's navigation, cart and dialog behaviour identical to the
     * wrapped context.
     */
    override fun setBusy(set: Boolean) {
        component.setBusy(set)
    }

    override fun onItemSelected(id: String, options: LinkOptions?) {
        component.onItemSelected(id, options)
    }

    override fun onBack() {
        component.onBack()
    }

    override fun navigateTo(destination: EventDeserializer) {
        component.navigateTo(destination)
    }

    override fun onRetry() {
        component.onRetry()
    }

    override fun setProductSaved(productId: String, saved: Boolean) {
        component.setProductSaved(productId, saved)
    }

    override fun openLink(link: String) {
        component.openLink(link)
    }

    override fun onClose() {
        component.onClose()
    }

    override fun openStore(origin: DeliveryOptionsScreen, storeId: String) {
        component.openStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        component.showSnackBar(snackBarStateData)
    }

    override fun onRefresh() {
        component.onRefresh()
    }

    /**
     * The callback is passed through untouched, so it runs only if and when the wrapped component
     * calls it.
     */
    override fun onStoreSelected(fulfilmentType: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        component.onStoreSelected(fulfilmentType, origin, runOnStoreSelected)
    }

    override fun onStart() {
        component.onStart()
    }

    override fun openUrl(link: ContentModuleLink) {
        component.openUrl(link)
    }

    /**
     * The success handler is passed through as given; failures are left to the wrapped component.
     */
    override fun submitEmail(email: String, successHandler: () -> Unit) {
        component.submitEmail(email, successHandler)
    }

    /**
     * Attaching the root on the wrapped component keeps a single root shared by this screen and
     * its delegate.
     */
    override fun attachRoot(rootComponent: RootComponent) {
        component.attachRoot(rootComponent)
    }

    /**
     * Getters return whatever the wrapped component holds, so state is never duplicated here.
     */
    override fun getSessionConfig(): ChannelState {
        return component.getSessionConfig()
    }

    override fun isEligible(): Boolean {
        return component.isEligible()
    }

    override fun getAccount(): Adapter {
        return component.getAccount()
    }

    override fun getCheckout(): CallbackRegistry {
        return component.getCheckout()
    }

    override fun getPriceInfo(): FeatureFlags {
        return component.getPriceInfo()
    }

    override fun setEmail(email: String) {
        component.setEmail(email)
    }

    /**
     * Arguments, including nullable options and uv, reach the wrapped component without checks or
     * defaults.
     */
    override fun addToCart(productId: String, startTimeText: LinkOptions?, uv: String?) {
        component.addToCart(productId, startTimeText, uv)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        component.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddressBook(addressLink: String) {
        component.openAddressBook(addressLink)
    }

    override fun getCart(): Cart {
        return component.getCart()
    }

    override fun refresh() {
        component.refresh()
    }

    override fun getBalance(): OfferSource {
        return component.getBalance()
    }

    override fun onResume() {
        component.onResume()
    }

    override fun applyConfig(config: ActionMarker) {
        component.applyConfig(config)
    }

    override fun editAddress(addressLink: String) {
        component.editAddress(addressLink)
    }

    override fun openScreen(screenType: String) {
        component.openScreen(screenType)
    }

    override fun reset() {
        component.reset()
    }

    override fun trackOrigin(origin: Origin) {
        component.trackOrigin(origin)
    }

    override fun clear() {
        component.clear()
    }

    override fun dismissDialog() {
        component.dismissDialog()
    }

    override fun showError() {
        component.showError()
    }

    override fun applyGiftCard(giftCard: GiftCardDetails) {
        component.applyGiftCard(giftCard)
    }
}
