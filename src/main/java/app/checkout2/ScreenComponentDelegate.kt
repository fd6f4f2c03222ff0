package app.checkout2

import app.account.ScanDependency
import app.analytics.CallbackRegistry
import app.basket.model.GiftCardDetails
import app.basket.model.PickupPersonType
import app.cart.Cart
import app.component.base.ComposableText
import app.component.base.FieldError
import app.component.base.ScreenComponent
import app.component2.ComponentContext
import app.content.model.ContentModuleLink
import app.features.FeatureFlags
import com.arkivanov.decompose.value.Value as ObservableValue
import app.inject.LazyDependency
import app.instances.InstanceStore
import app.lifecycle.Adapter
import app.media2.ChannelState
import app.navigation3.NameValidator
import app.onboarding.GeolocationScreenDependency
import app.onboarding.NotificationsScreenDependency
import app.origin.Origin
import app.reset.StateReset
import app.root.RootComponent
import app.root.RootConfig
import app.root.ScreenAction
import app.scan.ProductNotFound
import app.scan.ScanUiState
import app.scan.Scanning
import shop.DelegatingComponent
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.snackbar.SnackBarStateData
import app.stateupdate.ErrorStateUpdate
import app.stateupdate.FlagStateUpdate
import app.support.StateFlows
import app.support.TextLayoutUtils
import app.util.AnalyticsTracker
import app.util.ComponentHelpers
import app.util.EventDeserializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Backs four different screens in one class; the constructor overload picks the variant. Members
 * that cast holder or content assume a specific variant and fail with ClassCastException on any
 * other.
 */
class ScreenComponentDelegate : ScreenComponent, ComponentContext {

    // Which screen this instance backs: 0 pickup contact, 1 geolocations, 2 notifications, 3 scan default.
    val variant: Int
    val componentContext: ComponentContext
    val onDone: () -> Unit
    val dependency: Any
    val scope: CoroutineScope
    val holder: Any
    val content: Any

    constructor(componentContext: ComponentContext, onDone: ButtonLambda) : super(
        componentContext, "pick up contact", "checkout"
    ) {
        this.variant = 0
        val pickupPersonType = PickupPersonType.MYSELF
        this.componentContext = componentContext
        this.onDone = onDone
        // SYNCHRONIZED lazy builds the dependency once, on first access, even when threads race.
        dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this, 11))
        scope = AnalyticsTracker.coroutineScope(this)
        // Pickup starts as MYSELF, with canContinue true and empty names, so no name checks apply
        // until the type changes.
        holder = StateFlows.mutableValue(
            PickupContactInformationState(pickupPersonType, null, null, true, false, "", null, "", null),
        )
        // content and holder are the same object here, so updateCanContinue reading from content
        // and writing to holder sees one state.
        content = holder
        // The collector starts at construction and runs in this component's scope.
        scope.launch(block = PickupContactCollector(this, null))
    }

    constructor(componentContext: ComponentContext, onDone: ScreenAction) : super(
        componentContext, "notifications screen", "onboarding"
    ) {
        this.variant = 2
        this.componentContext = componentContext
        this.onDone = onDone
        scope = AnalyticsTracker.coroutineScope(this)
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        dependency = lazy(mode, NotificationsScreenDependency(this, 0))
        // Unlike the pickup and scan variants, holder here is a lazy value, not a state holder.
        holder = lazy(mode, NotificationsScreenDependency(this, 1))
        // The privacy legal child gets its own context derived from this component.
        content = DelegatingComponent(
            ComponentHelpers.childContext(this, "Privacy Legal Component", null) as ComponentContext,
            2,
        )
    }

    /**
     * marker exists only to tell this overload apart from the notifications one; its value is
     * never read.
     */
    constructor(componentContext: ComponentContext, onDone: ScreenAction, marker: Byte) : super(
        componentContext, "geolocations screen", "onboarding"
    ) {
        this.variant = 1
        this.componentContext = componentContext
        this.onDone = onDone
        scope = AnalyticsTracker.coroutineScope(this)
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        dependency = lazy(mode, GeolocationScreenDependency(this, 0))
        holder = lazy(mode, GeolocationScreenDependency(this, 1))
        content = DelegatingComponent(
            ComponentHelpers.childContext(this, "Privacy Legal Component", null) as ComponentContext,
            2,
        )
    }

    /**
     * marker only selects this overload; its value is never read.
     */
    constructor(componentContext: ComponentContext, onDone: ScreenAction, marker: Char) : super(
        componentContext, "scan default", "account"
    ) {
        this.variant = 3
        this.componentContext = componentContext
        this.onDone = onDone
        dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScanDependency(this, 18))
        scope = AnalyticsTracker.coroutineScope(this)
        // Scan starts not active and in the Scanning status.
        holder = StateFlows.mutableValue(ScanUiState(false, Scanning))
        content = holder
    }

    /**
     * ComponentContext calls are forwarded unchanged to the wrapped context.
     */
    override fun setLoading(loading: Boolean) {
        componentContext.setLoading(loading)
    }

    override fun openItemDetails(id: String, options: LinkOptions?) {
        componentContext.openItemDetails(id, options)
    }

    override fun openPaymentOptions() {
        componentContext.openPaymentOptions()
    }

    override fun navigateTo(destination: EventDeserializer) {
        componentContext.navigateTo(destination)
    }

    override fun closeCheckout() {
        componentContext.closeCheckout()
    }

    override fun selectProduct(productId: String, selected: Boolean) {
        componentContext.selectProduct(productId, selected)
    }

    override fun openLink(link: String) {
        componentContext.openLink(link)
    }

    override fun openCart() {
        componentContext.openCart()
    }

    override fun openStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.openStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun openAccount() {
        componentContext.openAccount()
    }

    override fun selectStoreAndRun(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        componentContext.selectStoreAndRun(storeId, origin, runOnStoreSelected)
    }

    override fun openWallet() {
        componentContext.openWallet()
    }

    override fun openDeepLink(link: ContentModuleLink) {
        componentContext.openDeepLink(link)
    }

    override fun subscribeEmail(email: String, successHandler: () -> Unit) {
        componentContext.subscribeEmail(email, successHandler)
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        componentContext.setRootComponent(rootComponent)
    }

    override fun getSessionConfig(): ChannelState {
        return componentContext.getSessionConfig()
    }

    override fun isLoggedIn(): Boolean {
        return componentContext.isLoggedIn()
    }

    override fun getLifecycle(): Adapter {
        return componentContext.getLifecycle()
    }

    override fun getLifecycleRegistry(): CallbackRegistry {
        return componentContext.getLifecycleRegistry()
    }

    override fun getStateKeeper(): FeatureFlags {
        return componentContext.getStateKeeper()
    }

    override fun updateEmail(email: String) {
        componentContext.updateEmail(email)
    }

    override fun openProductWithSize(productId: String, options: LinkOptions?, size: String?) {
        componentContext.openProductWithSize(productId, options, size)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddressLink(addressLink: String) {
        componentContext.openAddressLink(addressLink)
    }

    override fun getBackHandler(): Cart {
        return componentContext.getBackHandler()
    }

    override fun dismissDialog() {
        componentContext.dismissDialog()
    }

    override fun getInstanceStore(): InstanceStore {
        return componentContext.getInstanceStore()
    }

    override fun openHome() {
        componentContext.openHome()
    }

    /**
     * Pickup variant only. A valid name clears the error. An empty name and an invalid non-empty
     * name get different messages.
     */
    fun validateFirstName() {
        val stateHolder = this.holder as ObservableValue<PickupContactInformationState>
        val state = stateHolder.value
        val error = if (NameValidator.isValid(state.firstName)) null
            else if (state.firstName.length == 0) FieldError(ComposableText(ContactErrorText(7)))
            else FieldError(ComposableText(ContactErrorText(9)))
        // The error is written before updateCanContinue runs, so the flag sees the new error.
        TextLayoutUtils.updateState(stateHolder, ErrorStateUpdate(error, 8))
        updateCanContinue()
    }

    override fun navigate(config: RootConfig) {
        componentContext.navigate(config)
    }

    /**
     * Same rules as the first name, with their own messages and state slot.
     */
    fun validateLastName() {
        val stateHolder = this.holder as ObservableValue<PickupContactInformationState>
        val state = stateHolder.value
        val error = if (NameValidator.isValid(state.lastName)) null
            else if (state.lastName.length == 0) FieldError(ComposableText(ContactErrorText(11)))
            else FieldError(ComposableText(ContactErrorText(12)))
        TextLayoutUtils.updateState(stateHolder, ErrorStateUpdate(error, 9))
        updateCanContinue()
    }

    fun onCancel() {
        // Scan variant only. Analytics fires just for ProductNotFound, but onDone runs on every
        // cancel.
        if ((holder as ObservableValue<ScanUiState>).value.status == ProductNotFound) {
            AnalyticsTracker.trackEvent(
                this,
                "Product Not Found Cancel",
                mapOf("CTA_Button" to "Cancel", "Destination_Link" to "List Landing"),
            )
        }
        (onDone as ScreenAction).invoke()
    }

    override fun editAddress(addressLink: String) {
        componentContext.editAddress(addressLink)
    }

    override fun trackScreen(screenType: String) {
        componentContext.trackScreen(screenType)
    }

    fun onRetry() {
        val stateHolder = this.holder as ObservableValue<ScanUiState>
        // Status is checked before the reset below, which would otherwise hide ProductNotFound.
        if (stateHolder.value.status == ProductNotFound) {
            AnalyticsTracker.trackEvent(
                this,
                "Product Not Found Retry",
                mapOf("CTA_Button" to "Retry", "Destination_Link" to "Scan Camera"),
            )
        }
        // The reset follows tracking and returns the scan state for a new attempt.
        TextLayoutUtils.updateState(stateHolder, StateReset(13))
    }

    override fun openSettings() {
        componentContext.openSettings()
    }

    /**
     * Recomputes the continue flag from the current pickup state. Call it after any name, error or
     * type change.
     */
    fun updateCanContinue() {
        val ordinal = (content as ObservableValue<PickupContactInformationState>).value.selectedPickupPersonType.ordinal
        val stateHolder = this.holder as ObservableValue<PickupContactInformationState>
        var canContinue = true
        // Only the second pickup person type needs valid, error-free names before continuing.
        if (ordinal != 0) {
            // Only ordinals 0 and 1 are handled; any further pickup type throws.
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            val state = stateHolder.value
            // A blank first name fails without checking the rest. Otherwise both names must be
            // non-blank and valid, with no stored error.
            if (!state.firstName.isBlank()) {
                val lastName = state.lastName
                if (lastName.isBlank() || !NameValidator.isValid(state.firstName) || !NameValidator.isValid(lastName) ||
                    state.firstNameError != null || state.lastNameError != null
                ) {
                    canContinue = false
                }
            } else {
                canContinue = false
            }
        }
        // The flag is written even when it stays true, so the first type always ends up enabled.
        TextLayoutUtils.updateState(stateHolder, FlagStateUpdate(canContinue, 8))
    }

    override fun openLogin(origin: Origin) {
        componentContext.openLogin(origin)
    }

    override fun openOrders() {
        componentContext.openOrders()
    }

    override fun openFavorites() {
        componentContext.openFavorites()
    }

    override fun openScanner() {
        componentContext.openScanner()
    }

    override fun openGiftCard(giftCard: GiftCardDetails) {
        componentContext.openGiftCard(giftCard)
    }
}
