package app.deals

import accounts.Adapter
import app.content.model.ContentModuleLink
import app.bag.BagActionReference
import app.util.EventDeserializer
import shop.LinkOptions
import shop.DeliveryOptionsScreen
import cart.Cart
import app.root.ActionMarker
import app.root.RootComponent
import images.ForegroundImageAdapter
import media.VideoItem
import app.snackbar.SnackBarStateData
import app.component2.ComponentContext
import remote.RemoteDataManager
import app.component.base.ScreenTracker
import app.basket.model.GiftCardDetails
import origin.Origin
import app.component3.OfferSource

/**
 * Every ComponentContext member below forwards unchanged to component; the only state this class
 * adds is deal, dealIndex, dealsList and selectedDeal.
 */
class DealDetailsDelegate(val deal: BagActionReference, val dealIndex: Int, val dealsList: List<Any> , val component: ComponentContext) : ScreenTracker(component, "deal details", "account"), ComponentContext  {

    /**
     * Computed once on first read, under a lock, so later changes to the list behind dealsList are
     * not picked up.
     */
    val selectedDeal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Null instead of throwing when dealIndex is out of range, e.g. index 3 or -1 in a
        // three-item list.
        dealsList.getOrNull(dealIndex)
    }

    override fun setEnabled(isEnabled: Boolean) {
        component.setEnabled(isEnabled)
    }

    /**
     * Options may be null and are passed on as given; nothing is defaulted here.
     */
    override fun showDeal(id: String, options: LinkOptions?) {
        component.showDeal(id, options)
    }

    override fun close() {
        component.close()
    }

    override fun navigate(destination: EventDeserializer) {
        component.navigate(destination)
    }

    override fun goBack() {
        component.goBack()
    }

    override fun setProductSelected(productId: String, isSelected: Boolean) {
        component.setProductSelected(productId, isSelected)
    }

    override fun openUrl(link: String) {
        component.openUrl(link)
    }

    override fun refresh() {
        component.refresh()
    }

    override fun openStore(origin: DeliveryOptionsScreen, storeId: String) {
        component.openStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        component.showSnackBar(snackBarStateData)
    }

    override fun showLoading() {
        component.showLoading()
    }

    /**
     * runOnStoreSelected is handed over untouched; whether and when it runs is decided by
     * component alone.
     */
    override fun openStoreAndRun(
        productId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit,
    ) {
        component.openStoreAndRun(productId, origin, runOnStoreSelected)
    }

    override fun onBack() {
        component.onBack()
    }

    override fun openDealLink(link: ContentModuleLink) {
        component.openDealLink(link)
    }

    override fun subscribeEmail(email: String, successHandler: () -> Unit) {
       component.subscribeEmail(email, successHandler)
    }

    override fun attachRoot(rootComponent: RootComponent) {
        component.attachRoot(rootComponent)
    }

    override fun getDealsRepository(): RemoteDataManager {
        return component.getDealsRepository()
    }


    override fun isLoggedIn(): Boolean {
        return component.isLoggedIn()
    }

    override fun getAccountComponent(): Adapter {
        return component.getAccountComponent()
    }

    override fun getDealsStore(): ForegroundImageAdapter {
        return component.getDealsStore()
    }
    override fun getRewardsComponent(): VideoItem{
        return component.getRewardsComponent()
    }

    override fun setEmail(email: String) {
        component.setEmail(email)
    }

    /**
     * Null options and barcode are forwarded as null, not replaced.
     */
    override fun addToCart(productId: String, options: LinkOptions?, barcode: String?) {
        component.addToCart(productId, options, barcode)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        component.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        component.openAddress(addressLink)
    }

    override fun getSettings(): Cart {
        return component.getSettings()
    }

    override fun onResume() {
        component.onResume()
    }

    override fun getUserInfo(): OfferSource {
        return component.getUserInfo()
    }

    override fun onPause() {
        component.onPause()
    }

    override fun setConfig(config: ActionMarker) {
        component.setConfig(config)
    }

    override fun openAddressBook(addressLink: String) {
        component.openAddressBook(addressLink)
    }

    override fun openScreen(screenType: String) {
        component.openScreen(screenType)
    }

    override fun showHome() {
        component.showHome()
    }

    override fun openSignIn(origin: Origin) {
        component.openSignIn(origin)
    }

    override fun onStart() {
        component.onStart()
    }

    override fun onStop() {
        component.onStop()
    }

    override fun clearCache() {
        component.clearCache()
    }

    override fun redeemGiftCard(giftCard: GiftCardDetails) {
        component.redeemGiftCard(giftCard)
    }

}
