/*
 * Drives an email-entry screen: it keeps a TorreBexState in a MutableValue, validates the typed
 * address, launches accountStatusCoroutine, and reports submit and dismissal events through
 * AnalyticsTracker. Nearly every ComponentContext member is forwarded unchanged to the wrapped
 * componentContext, through both Kotlin delegation and explicit overrides. Construction does three
 * things: it copies the benefits showcase background from AppConfigRepository into state,
 * registers dismissal tracking on the lifecycle, and builds child contexts for the modals plus a
 * slot driven by dialogQueue. The dismissal path depends on order: onDismissAction stores the
 * DismissType before calling onClose, so the destroy callback can read that stored type when it
 * fires.
 */
package app.torrebex

import com.arkivanov.essenty.backhandler.BackHandler as Adapter
import app.config2.AppConfigRepository
import com.arkivanov.essenty.instancekeeper.InstanceKeeper as Cart
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import app.component2.ComponentContext as AppComponentContext
import app.content.model.ContentModuleLink
import app.util.EventDeserializer
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.childContext
import app.util.AnalyticsTracker
import app.modal.ModalComponent as DialogDelegate
import app.modal.ModalComponent as MessageDialogDelegate
import app.modal.ModeComponentDelegate
import enrollment.EnrollmentHelper
import com.arkivanov.essenty.statekeeper.StateKeeper as FeatureFlags
import app.basket.model.GiftCardDetails
import loyalty.LoyaltyStatus
import loyalty.UserEnrollmentState
import app.media2.ChannelState
import auth.Origin
import com.arkivanov.decompose.ComponentContextFactory
import app.root.ActionMarker
import app.root.RootComponent
import app.component.base.ScreenTracker
import app.component.base.AppError
import app.component.base.InputValidation
import kotlinx.coroutines.launch
import app.flow2.Telemetry
import app.store.fetch.StoreLocator
import shop.DeliveryOptionsScreen
import shop.LinkOptions
import com.arkivanov.decompose.router.slot.SlotNavigation as SavedStateStore
import app.snackbar.SnackBarStateData
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update as updateState

/**
 * Takes the parent context, a close callback run after a dismissal type is stored, and the initial
 * email that seeds emailAddress in state.
 */
internal class TorreBexComponent(
    private val componentContext: AppComponentContext,
    private val onClose: () -> Unit,
    email: String,
    internal val navigation: (NavigationType, String, String, String) -> Unit,
) : ScreenTracker(componentContext, "benefits showcase", "onboarding"), AppComponentContext by componentContext {

    /**
     * state and stateHolder are the same MutableValue instance. Every change goes through
     * updateState with copy, so observers receive a new TorreBexState on each change.
     */
    internal val stateHolder = MutableValue(TorreBexState(email))
    val state: MutableValue<TorreBexState> = stateHolder

    /**
     * Holds only TorreBexConfig entries, each mapped to one of the two error modals below.
     */
    internal val dialogQueue = SavedStateStore<TorreBexConfig>()

    /**
     * Like the other overrides in this class, it forwards unchanged to componentContext and keeps
     * no state of its own.
     */
    override fun setBannerVisible(isLoading: Boolean) {
        componentContext.setBannerVisible(isLoading)
    }

    /**
     * This is the coroutine scope in which checkEmailAddressValidation launches the account
     * lookup.
     */
    internal val analytics = AnalyticsTracker.createScope(this)

    override fun openPage(id: String, options: LinkOptions?) {
        componentContext.openPage(id, options)
    }

    override fun resetDeepLinks() {
        componentContext.resetDeepLinks()
    }

    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }

    override fun showHome() {
        componentContext.showHome()
    }

    override fun openProduct(productId: String, isStoreSelectionRequired: Boolean) {
        componentContext.openProduct(productId, isStoreSelectionRequired)
    }

    override fun openLink(link: String) {
        componentContext.openLink(link)
    }

    override fun showCart() {
        componentContext.showCart()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun openCategories() {
        componentContext.openCategories()
    }

    override fun selectStoreThen(
        storeId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit
    ) {
        componentContext.selectStoreThen(storeId, origin, runOnStoreSelected)
    }

    override fun openOrders() {
        componentContext.openOrders()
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

    /**
     * Each of these dependencies is fetched from Koin on first access only. Initialization is
     * synchronized, so concurrent first reads share one instance.
     */
    internal val storeLocator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<StoreLocator>()
    }
    /**
     * It is held as a Lazy object rather than a delegated property. Because init reads its value
     * straight away, this lookup actually runs during construction.
     */
    private val lazyRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppConfigRepository>()
    }
    internal val eventCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Telemetry>()
    }

    override fun reauthenticateToAccount(email: String) {
        componentContext.reauthenticateToAccount(email)
    }

    /**
     * Each modal delegate gets its own child context. The key strings must stay distinct from each
     * other and from the other childContext key used in init.
     */
    internal val genericErrorModal = ModeComponentDelegate(
        componentContext = childContext(
            key = "Generic API Error Modal"
        ),
        mode = 1,
    )
    internal val nonUsErrorModal = MessageDialogDelegate(
        componentContext = childContext(
            key = "Non US User Error Modal"
        ),
        kind = 4,
    )

    init {
        // The configured background image is copied into state once, at construction; if the
        // repository's config changes later, it is not re-read here.
        lazyRepository.value.configState.appImageConfig.benefitsShowcaseBackground.let { imageDetails ->
            stateHolder.updateState {
                it.copy(backGroundImageDetails = imageDetails)
            }
        }
        // Inside run, a bare state means lifecycle.state, so the component's own state has to be
        // qualified with this@TorreBexComponent. An already destroyed lifecycle is tracked at
        // once. Otherwise tracking waits for destruction and reads whatever dismissType is stored
        // at that moment.
        componentContext.lifecycle.run {
            if (state == Lifecycle.State.DESTROYED) trackDismiss(dismissType = this@TorreBexComponent.state.value.dismissType)
            else doOnDestroy { trackDismiss(dismissType = this@TorreBexComponent.state.value.dismissType) }
        }
        DialogDelegate(
            componentContext = childContext(
                key = "Privacy Legal Component"
            ),
            kind = 2,
        )
        // Each TorreBexConfig pushed through dialogQueue maps to one of the prebuilt modal
        // instances rather than to a new child. A null serializer means the slot configuration is
        // not saved, and handleBackButton lets back dismiss an active modal.
        childSlot(
            source = dialogQueue,
            serializer = null,
            handleBackButton = true,
        ) { config, _ ->
            when (config) {
                TorreBexConfig.GENERIC_API_ERROR -> genericErrorModal
                TorreBexConfig.NON_US_USER -> nonUsErrorModal
            }
        }
    }

    override fun openProductInShop(
        productId: String,
        options: LinkOptions?,
        quantityAvailable: String?
    ) {
        componentContext.openProductInShop(productId, options, quantityAvailable)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        componentContext.openAddress(addressLink)
    }

    override val instanceKeeper: Cart get() {
        return componentContext.instanceKeeper
    }

    override fun goBack() {
        componentContext.goBack()
    }

    override val componentContextFactory: ComponentContextFactory<AppComponentContext> get() {
        return componentContext.componentContextFactory
    }

    override fun hideCart() {
        componentContext.hideCart()
    }

    override fun enqueue(config: ActionMarker) {
        componentContext.enqueue(config)
    }

    /**
     * Builds the Email Sniffer Submit event from the enrollment state and loyalty status currently
     * held in state. It does not modify state.
     */
    internal fun trackSubmit() {
        val loyaltyStatus = state.value.loyaltyStatus
        val userEnrollmentState = state.value.userEnrollmentState
        // Destination_Link depends on both values. For example, LOGIN with LOCKED gives Account
        // Locked, LOGIN_LINK with ACTIVE gives create password, REGISTRATION gives create account
        // whatever the status, and a null enrollment state gives an empty string.
        val buttonAction = when (userEnrollmentState) {
            null -> ""

            UserEnrollmentState.LOGIN -> {
                when (loyaltyStatus) {
                    LoyaltyStatus.ACTIVE, LoyaltyStatus.ENROLLED, LoyaltyStatus.PENDING -> "login screen"
                    LoyaltyStatus.LOCKED, LoyaltyStatus.SUSPENDED, LoyaltyStatus.DEACTIVATED, LoyaltyStatus.BLOCKED -> "Account Locked"
                    null, LoyaltyStatus.UNKNOWN -> ""
                }
            }

            UserEnrollmentState.REGISTRATION -> {
                "create account"
            }

            UserEnrollmentState.PASSWORD_LOGIN -> "login screen"

            UserEnrollmentState.GUEST -> ""

            UserEnrollmentState.LOGIN_LINK -> {
                when (loyaltyStatus) {
                    LoyaltyStatus.ACTIVE, LoyaltyStatus.ENROLLED, LoyaltyStatus.PENDING -> "create password"
                    LoyaltyStatus.LOCKED, LoyaltyStatus.SUSPENDED, LoyaltyStatus.DEACTIVATED, LoyaltyStatus.BLOCKED -> "Account Locked"
                    null, LoyaltyStatus.UNKNOWN -> ""
                }
            }

            UserEnrollmentState.UNKNOWN -> ""
        }
        // CTA_Button and Field are fixed values. The two EnrollmentHelper entries are computed
        // from the same enrollment and loyalty values that chose Destination_Link.
        track(
            name = "Email Sniffer Submit",
            values = buildMap {
                with(EnrollmentHelper) {
                    put("CTA_Button", "Next")
                    put("Destination_Link", buttonAction)
                    put("Field", "email address")
                    put("Channel of Enrollment", channelOfEnrollment(userEnrollmentState))
                    put("Member_Program_Status", memberProgramStatus(loyaltyStatus))
                }
            }
        )
    }

    /**
     * Stores dismissType before calling onClose, so that the destroy callback registered in init,
     * if it runs afterwards, reports this type instead of null.
     */
    fun onDismissAction(dismissType: DismissType) {
        stateHolder.updateState {
            it.copy(dismissType = dismissType)
        }
        onClose()
    }

    /** The entered email, as it is typed. */
    fun onEmailAddressChanged(email: String) {
        stateHolder.updateState { it.copy(emailAddress = email) }
    }

    /**
     * A valid email clears the field's error, shows the button's loader and looks the account up; an invalid one
     * shows the field's error and looks nothing up.
     */
    fun checkEmailAddressValidation() {
        // Only the stored emailAddress is checked, so onEmailAddressChanged must already have
        // received the latest input.
        if (InputValidation.isEmail(state.value.emailAddress)) {
            stateHolder.updateState { it.copy(emailAddressMessage = null) }
            // These are two separate updates, each emitting a new state, so an observer may see
            // the cleared error before the loader turns on.
            stateHolder.updateState { it.copy(shouldShowButtonLoader = true) }
            // The lookup runs in the scope from AnalyticsTracker.createScope, so this function
            // returns before the lookup finishes.
            analytics.launch { accountStatusCoroutine() }
        } else {
            // An invalid email leaves the loader flag unchanged.
            stateHolder.updateState { it.copy(emailAddressMessage = AppError.InvalidEmail) }
        }
    }

    override fun openAddressPage(addressLink: String) {
        componentContext.openAddressPage(addressLink)
    }

    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }

    override val sessionConfig: ChannelState
        get() = componentContext.sessionConfig
    override val lifecycle: Lifecycle
        get() = componentContext.lifecycle
    override val isAuthenticated: Boolean
        get() = componentContext.isAuthenticated
    override val backHandler: Adapter
        get() = componentContext.backHandler
    override val stateKeeper: FeatureFlags
        get() = componentContext.stateKeeper

    override fun openFindStore() {
        componentContext.openFindStore()
    }

    override fun showAuthGate(origin: Origin) {
        componentContext.showAuthGate(origin)
    }

    override fun openSettings() {
        componentContext.openSettings()
    }

    override fun cancelPending() {
        componentContext.cancelPending()
    }

    override fun resumeQueue() {
        componentContext.resumeQueue()
    }

    override fun addGiftCard(giftCard: GiftCardDetails) {
        componentContext.addGiftCard(giftCard)
    }

    /**
     * All analytics events in this class go through this helper, tagged with this component.
     */
    private fun track(name: String, values: Map<String, String>) = AnalyticsTracker.track(this, name, values)

    companion object {
        // Declared as an extension inside the companion so it can call the private track. init
        // invokes it at destruction with the stored dismissType.
        private fun TorreBexComponent.trackDismiss(dismissType: DismissType?) {
            when (dismissType) {
                // A null type, as when the screen is destroyed without onDismissAction, sends the
                // same Slides to close value as CLOSE_BUTTON.
                null -> track(
                    name = "Email Sniffer Close",
                    values = buildMap {
                        put("CTA_Button", "Slides to close")
                    }
                )

                DismissType.CLOSE_BUTTON -> track(
                    name = "Email Sniffer Close",
                    values = buildMap {
                        put("CTA_Button", "Slides to close")
                    }
                )

                DismissType.X_BUTTON -> track(
                    name = "Email Sniffer Close",
                    values = buildMap {
                        put("CTA_Button", "X")
                    }
                )

                DismissType.CONTINUE_AS_GUEST -> track(
                    name = "Email Sniffer Continue as Guest",
                    values = buildMap {
                        put("CTA_Button", "Continue as Guest")
                    }
                )

                // BACK_TO_THE_STORE sends no close event at all.
                DismissType.BACK_TO_THE_STORE -> Unit
            }
        }
    }

}
