/*
 * Backs one of four screens, chosen by constructor overload: a pickup-contact form, two onboarding
 * education screens (geolocations and notifications) and a scan screen. Each overload sets
 * variant, dependency, holder and content in its own way. Every interface override forwards
 * unchanged to the wrapped componentContext, so navigation, lifecycle and state keeping belong to
 * the parent context. For the pickup and scan variants, holder is a MutableValue of the screen
 * state and content is that same object. The form methods and scan actions cast holder to their
 * own state type, so each may be called only on its own variant.
 */
package app.checkout2

import app.account.ScanDependency
import app.analytics.CallbackRegistry
import app.basket.model.GiftCardDetails
import app.basket.model.PickupPersonType
import app.component.base.ComposableText
import app.component.base.FieldError
import app.component.base.ScreenTracker as ScreenComponent
import app.component2.ComponentContext
import app.content.model.ContentModuleLink
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import app.inject.LazyDependency
import app.media2.ChannelState
import app.navigation3.NameValidator
import app.permission.ServiceResolverAlt as GeolocationScreenDependency
import app.permission.ServiceResolver as NotificationsScreenDependency
import auth.Origin
import app.reset.StateReset
import app.root.RootComponent
import app.product2.ProductNotFound
import app.scan.ScanUiState
import app.scan.Scanning
import app.modal.ModalComponent as DelegatingComponent
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import app.snackbar.SnackBarStateData
import app.stateupdate.ErrorStateUpdate
import app.stateupdate.FlagStateUpdate
import app.support.StateFlows
import app.support.TextLayoutUtils
import app.util.AnalyticsTracker
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import app.root.ActionMarker
import app.store2.MemberLoyaltyStore
import app.util.EventDeserializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class ScreenComponentDelegate : ScreenComponent, ComponentContext {

    // Which screen this instance backs: 0 pickup contact, 1 geolocations, 2 notifications, 3 scan default.
    val variant: Int
    /**
     * The parent context; every override in this class forwards to it.
     */
    val componentContext: ComponentContext
    /**
     * Called by onComplete and onCancel; for the pickup variant it is the ButtonLambda passed in.
     */
    val onDone: () -> Unit
    /**
     * Always a SYNCHRONIZED Lazy, so its object is built once, on first read, even across threads;
     * store reads it for the education variants.
     */
    val dependency: Any
    /**
     * Obtained from AnalyticsTracker for this component; the pickup variant launches its collector
     * in it.
     */
    val scope: CoroutineScope
    /**
     * For pickup and scan, a MutableValue of the screen state; for the education variants, a
     * second Lazy built with index 1, where dependency uses index 0.
     */
    val holder: Any
    /**
     * The same object as holder for pickup and scan; for the education variants, a
     * DelegatingComponent on a child context.
     */
    val content: Any

    /** The member store of the education variants (their lazy dependency), where their flags are kept. */
    val store: MemberLoyaltyStore
        get() = (dependency as Lazy<*>).value as MemberLoyaltyStore

    /** The service of [clazz] from the app's container, as the education variants' lazy lookups ask for it. */
    fun <T : Any> service(clazz: KClass<T>): T = getKoin().get(clazz)

    /** Done: the education variants' actions end here. */
    fun onComplete() = onDone()

    /**
     * Pickup contact variant; overload resolution picks it by the ButtonLambda type of onDone,
     * where the other overloads take () -> Unit.
     */
    constructor(componentContext: ComponentContext, onDone: ButtonLambda) : super(
        componentContext, "pick up contact", "checkout"
    ) {
        this.variant = 0
        // The form opens with MYSELF chosen, so updateCanContinue starts from that type's ordinal.
        val pickupPersonType = PickupPersonType.MYSELF
        this.componentContext = componentContext
        this.onDone = onDone
        dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this, 11))
        scope = AnalyticsTracker.coroutineScope(this)
        // Initial state: MYSELF, no messages and empty names; the arguments are positional, so
        // their order must match the PickupContactInformationState constructor.
        holder = StateFlows.mutableValue(
            PickupContactInformationState(pickupPersonType, null, null, true, false, "", null, "", null),
        )
        // holder and content share one object, which updateCanContinue relies on when it reads the
        // type from content and writes through holder.
        content = holder
        // Launched last, after holder and content are assigned, because the collector receives
        // this.
        scope.launch(block = PickupContactCollector(this, null))
    }

    /**
     * Notifications variant (2): the two-argument overload with a () -> Unit callback.
     */
    constructor(componentContext: ComponentContext, onDone: () -> Unit) : super(
        componentContext, "notifications screen", "onboarding"
    ) {
        this.variant = 2
        this.componentContext = componentContext
        this.onDone = onDone
        scope = AnalyticsTracker.coroutineScope(this)
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        // Index 0 builds the dependency and index 1 the holder; neither is created until first
        // read.
        dependency = lazy(mode, NotificationsScreenDependency(this, 0))
        holder = lazy(mode, NotificationsScreenDependency(this, 1))
        // Builds the legal component on a child context of this component, so it shares this
        // component's lifecycle.
        content = DelegatingComponent(
            childContext("Privacy Legal Component", null) as ComponentContext,
            2,
        )
    }

    /**
     * Geolocations variant (1); marker is never read, and its Byte type only selects this
     * overload.
     */
    constructor(componentContext: ComponentContext, onDone: () -> Unit, marker: Byte) : super(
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
            childContext("Privacy Legal Component", null) as ComponentContext,
            2,
        )
    }

    /**
     * Scan variant (3); as with the Byte overload, the Char marker only selects the constructor.
     */
    constructor(componentContext: ComponentContext, onDone: () -> Unit, marker: Char) : super(
        componentContext, "scan default", "account"
    ) {
        this.variant = 3
        this.componentContext = componentContext
        this.onDone = onDone
        dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScanDependency(this, 18))
        scope = AnalyticsTracker.coroutineScope(this)
        // Starts in Scanning with the first flag false; onRetry resets this state and onCancel
        // reads its status.
        holder = StateFlows.mutableValue(ScanUiState(false, Scanning))
        content = holder
    }

    override fun setBannerVisible(loading: Boolean) {
        componentContext.setBannerVisible(loading)
    }

    override fun openPage(id: String, options: LinkOptions?) {
        componentContext.openPage(id, options)
    }

    override fun goBack() {
        componentContext.goBack()
    }

    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }

    override fun showHome() {
        componentContext.showHome()
    }

    override fun openProduct(productId: String, selected: Boolean) {
        componentContext.openProduct(productId, selected)
    }

    override fun openLink(link: String) {
        componentContext.openLink(link)
    }

    override fun resetDeepLinks() {
        componentContext.resetDeepLinks()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun cancelPending() {
        componentContext.cancelPending()
    }

    override fun selectStoreThen(storeId: String?, origin: DeliveryOptionsScreen, runOnStoreSelected: () -> Unit) {
        componentContext.selectStoreThen(storeId, origin, runOnStoreSelected)
    }

    override fun openSettings() {
        componentContext.openSettings()
    }

    override fun handleDeepLink(link: ContentModuleLink) {
        componentContext.handleDeepLink(link)
    }

    override fun verifyEmail(email: String, successHandler: () -> Unit) {
        componentContext.verifyEmail(email, successHandler)
    }

    override fun setRootComponent(rootComponent: RootComponent) {
        componentContext.setRootComponent(rootComponent)
    }

    override val sessionConfig: ChannelState
        get() = componentContext.sessionConfig

    override val isAuthenticated: Boolean
        get() = componentContext.isAuthenticated

    /**
     * Lifecycle, state keeper, instance keeper and back handler all come from the parent, so this
     * object keeps no saved state or retained instances of its own.
     */
    override val lifecycle: Lifecycle
        get() = componentContext.lifecycle

    override fun b(): CallbackRegistry {
        return componentContext.b()
    }

    override val stateKeeper: StateKeeper
        get() = componentContext.stateKeeper

    override val componentContextFactory: ComponentContextFactory<ComponentContext>
        get() = componentContext.componentContextFactory

    override fun reauthenticateToAccount(email: String) {
        componentContext.reauthenticateToAccount(email)
    }

    override fun openProductInShop(productId: String, options: LinkOptions?, size: String?) {
        componentContext.openProductInShop(productId, options, size)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        componentContext.openAddress(addressLink)
    }

    override val backHandler: BackHandler
        get() = componentContext.backHandler

    override fun openOrders() {
        componentContext.openOrders()
    }

    override val instanceKeeper: InstanceKeeper
        get() = componentContext.instanceKeeper

    override fun resumeQueue() {
        componentContext.resumeQueue()
    }

    fun validateFirstName() {
        // Pickup variant only: holder is cast to the pickup state without a check.
        val stateHolder = this.holder as MutableValue<PickupContactInformationState>
        val state = stateHolder.value
        // The validator decides first, and only a rejected name is split further: an empty one
        // gets ContactErrorText(7), any other ContactErrorText(9). A name the validator accepts
        // gets no message.
        val error = if (NameValidator.isValid(state.firstName)) null
            else if (state.firstName.length == 0) FieldError(ComposableText(ContactErrorText(7)))
            else FieldError(ComposableText(ContactErrorText(9)))
        // Stores the message (null when valid) before updateCanContinue runs, so the flag sees the
        // fresh message.
        TextLayoutUtils.updateState(stateHolder, ErrorStateUpdate(error, 8))
        updateCanContinue()
    }

    override fun enqueue(config: ActionMarker) {
        componentContext.enqueue(config)
    }

    fun validateLastName() {
        val stateHolder = this.holder as MutableValue<PickupContactInformationState>
        val state = stateHolder.value
        // Same rule as the first name, with ContactErrorText 11 and 12 and ErrorStateUpdate
        // argument 9.
        val error = if (NameValidator.isValid(state.lastName)) null
            else if (state.lastName.length == 0) FieldError(ComposableText(ContactErrorText(11)))
            else FieldError(ComposableText(ContactErrorText(12)))
        TextLayoutUtils.updateState(stateHolder, ErrorStateUpdate(error, 9))
        updateCanContinue()
    }

    fun onCancel() {
        // Scan variant only. The cancel event is tracked just for ProductNotFound, but onDone runs
        // in every case.
        if ((holder as MutableValue<ScanUiState>).value.status == ProductNotFound) {
            AnalyticsTracker.trackEvent(
                this,
                "Product Not Found Cancel",
                mapOf("CTA_Button" to "Cancel", "Destination_Link" to "List Landing"),
            )
        }
        onDone()
    }

    override fun openAddressPage(addressLink: String) {
        componentContext.openAddressPage(addressLink)
    }

    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }

    fun onRetry() {
        val stateHolder = this.holder as MutableValue<ScanUiState>
        // Scan variant only; the retry event is tracked just for ProductNotFound.
        if (stateHolder.value.status == ProductNotFound) {
            AnalyticsTracker.trackEvent(
                this,
                "Product Not Found Retry",
                mapOf("CTA_Button" to "Retry", "Destination_Link" to "Scan Camera"),
            )
        }
        // The reset runs for every status, not only after a failed lookup.
        TextLayoutUtils.updateState(stateHolder, StateReset(13))
    }

    override fun openFindStore() {
        componentContext.openFindStore()
    }

    /** Pickup variant only: who picks up; choosing myself clears the names and their messages. */
    fun updateSelection(type: PickupPersonType) {
        (holder as MutableValue<PickupContactInformationState>).update {
            if (type == PickupPersonType.MYSELF) it.copy(pickupPersonType = type, firstName = "", lastName = "", firstNameMessage = null, lastNameMessage = null)
            else it.copy(pickupPersonType = type)
        }
    }

    /** Pickup variant only: the names as typed. */
    fun updateFirstName(value: String) = (holder as MutableValue<PickupContactInformationState>).update { it.copy(firstName = value) }
    /**
     * Neither setter validates or recomputes the continue flag; validateFirstName,
     * validateLastName or updateCanContinue must follow for the messages and the flag to match the
     * text.
     */
    fun updateLastName(value: String) = (holder as MutableValue<PickupContactInformationState>).update { it.copy(lastName = value) }

    fun updateCanContinue() {
        // Read through content, which is the same MutableValue as holder for this variant.
        val ordinal = (content as MutableValue<PickupContactInformationState>).value.pickupPersonType.ordinal
        val stateHolder = this.holder as MutableValue<PickupContactInformationState>
        var canContinue = true
        // Only the second pickup person type needs valid, error-free names before continuing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                // An ordinal of 2 or more throws instead of writing the flag.
                throw NoWhenBranchMatchedException()
            }
            val state = stateHolder.value
            // Example: ordinal 1 with first name "Ann" and last name "  " fails the blank check,
            // so canContinue is false. "Ann" and "Lee" continue only if both pass NameValidator
            // and neither has a message.
            if (!state.firstName.isBlank()) {
                val lastName = state.lastName
                if (lastName.isBlank() || !NameValidator.isValid(state.firstName) || !NameValidator.isValid(lastName) ||
                    state.firstNameMessage != null || state.lastNameMessage != null
                ) {
                    canContinue = false
                }
            } else {
                canContinue = false
            }
        }
        // The flag is written on every call, including ordinal 0, where it is always true.
        TextLayoutUtils.updateState(stateHolder, FlagStateUpdate(canContinue, 8))
    }

    override fun showAuthGate(origin: Origin) {
        componentContext.showAuthGate(origin)
    }

    override fun showCart() {
        componentContext.showCart()
    }

    override fun hideCart() {
        componentContext.hideCart()
    }

    override fun openCategories() {
        componentContext.openCategories()
    }

    override fun addGiftCard(giftCard: GiftCardDetails) {
        componentContext.addGiftCard(giftCard)
    }
}
