package app.torrebex

import adapter.Adapter
import app.config2.AppConfigRepository
import cart.Cart
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import app.component2.ComponentContext as AppComponentContext
import app.content.model.ContentModuleLink
import app.util.EventDeserializer
import core.childSlot
import core.coroutineScope
import core.createChildContext
import core.track
import dialog.MessageDialogDelegate
import enrollment.EnrollmentHelper
import flags.FeatureFlags
import app.basket.model.GiftCardDetails
import loyalty.LoyaltyStatus
import loyalty.UserEnrollmentState
import app.media2.ChannelState
import auth.Origin
import com.arkivanov.decompose.value.Value as ObservableValue
import app.component3.OfferSource
import app.root.ActionMarker
import app.root.RootComponent
import app.root.ScreenAction
import app.component.base.ScreenTracker
import shop.DeliveryOptionsScreen
import shop.DialogDelegate
import shop.LinkOptions
import shop.MultiActionCallback
import app.util2.SavedStateStore
import app.snackbar.SnackBarStateData
import state.mutableObservableValue
import state.updateState

/**
 * Onboarding email screen that keeps its own state and analytics and forwards every navigation and
 * app-level call unchanged to componentContext.
 */
internal class TorreBexComponent(
    private val componentContext: AppComponentContext,
    private val onClose: ScreenAction,
    email: String,
    private val navigation: MultiActionCallback,
) : ScreenTracker(componentContext, "benefits showcase", "onboarding"), AppComponentContext by componentContext {

    /**
     * Starts from the passed email; every other field begins at its default until updated.
     */
    private val stateHolder = mutableObservableValue(TorreBexState(email))
    val state: ObservableValue<TorreBexState> = stateHolder

    /**
     * Holds only TorreBexConfig entries, each mapped to one of the two error modals below.
     */
    private val dialogQueue = SavedStateStore<TorreBexConfig, Nothing, Nothing, Nothing>()

    override fun setLoading(isLoading: Boolean) {
        componentContext.setLoading(isLoading)
    }

    private val analytics = coroutineScope()

    override fun navigateToProduct(id: String, options: LinkOptions?) {
        componentContext.navigateToProduct(id, options)
    }

    override fun onBack() {
        componentContext.onBack()
    }

    override fun navigate(destination: EventDeserializer) {
        componentContext.navigate(destination)
    }

    override fun showHome() {
        componentContext.showHome()
    }

    override fun selectProduct(productId: String, isStoreSelectionRequired: Boolean) {
        componentContext.selectProduct(productId, isStoreSelectionRequired)
    }

    override fun openLink(link: String) {
        componentContext.openLink(link)
    }

    override fun openCart() {
        componentContext.openCart()
    }

    override fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        componentContext.selectStore(origin, storeId)
    }

    override fun showSnackBar(snackBarStateData: SnackBarStateData) {
        componentContext.showSnackBar(snackBarStateData)
    }

    override fun openSearch() {
        componentContext.openSearch()
    }

    override fun selectStoreThen(
        storeId: String?,
        origin: DeliveryOptionsScreen,
        runOnStoreSelected: () -> Unit
    ) {
        componentContext.selectStoreThen(storeId, origin, runOnStoreSelected)
    }

    override fun openMenu() {
        componentContext.openMenu()
    }

    override fun openUrl(link: ContentModuleLink) {
        componentContext.openUrl(link)
    }

    override fun signIn(email: String, successHandler: () -> Unit) {
        componentContext.signIn(email, successHandler)
    }

    override fun setRoot(rootComponent: RootComponent) {
        componentContext.setRoot(rootComponent)
    }

    /**
     * Dependencies are resolved from Koin on first use rather than at construction; SYNCHRONIZED
     * keeps concurrent first reads to a single lookup.
     */
    private val lazyAccountRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AccountRepository>()
    }
    private val lazyRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppConfigRepository>()
    }
    private val lazyStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<GlobalStore>()
    }

    override fun updateEmail(email: String) {
        componentContext.updateEmail(email)
    }

    private val genericErrorModal = DialogDelegate(
        componentContext = createChildContext(
            componentContext = this@TorreBexComponent,
            tag = "Generic API Error Modal"
        )
    )
    private val nonUsErrorModal = MessageDialogDelegate(
        componentContext = createChildContext(
            componentContext = this@TorreBexComponent,
            tag = "Non US User Error Modal"
        )
    )

    /**
     * The background image is copied from config once, at construction; later config changes do
     * not reach this state.
     */
    init {
        lazyRepository.value.config.onboarding.backGroundImageDetails.let { imageDetails ->
            stateHolder.updateState {
                it.copy(backGroundImageDetails = imageDetails)
            }
        }
        componentContext.lifecycle.run {
            // If the context is already destroyed when this component is built, doOnDestroy would
            // never fire, so the dismiss event is tracked at once; either path reads dismissType
            // at that moment, so a value set later is not seen.
            if (state == Lifecycle.State.DESTROYED) trackDismiss(dismissType = this@TorreBexComponent.state.value.dismissType)
            else doOnDestroy { trackDismiss(dismissType = this@TorreBexComponent.state.value.dismissType) }
        }
        // This delegate is built but never stored or referenced, so only its construction has
        // effect.
        DialogDelegate(
            componentContext = createChildContext(
                componentContext = this@TorreBexComponent,
                tag = "Privacy Legal Component"
            )
        )
        // Shows one error modal at a time from dialogQueue; back press dismisses the active modal
        // before reaching the screen.
        childSlot(
            source = dialogQueue,
            handleBackButton = true,
        ) { config, _ ->
            when (config) {
                TorreBexConfig.GENERIC_API_ERROR -> genericErrorModal
                TorreBexConfig.NON_US_USER -> nonUsErrorModal
            }
        }
    }

    override fun addItem(
        productId: String,
        options: LinkOptions?,
        quantityAvailable: String?
    ) {
        componentContext.addItem(productId, options, quantityAvailable)
    }

    override fun openPointsHistory(pointsHistoryLink: String) {
        componentContext.openPointsHistory(pointsHistoryLink)
    }

    override fun openAddress(addressLink: String) {
        componentContext.openAddress(addressLink)
    }

    override fun getUiState(): Cart {
        return componentContext.getUiState()
    }

    override fun goBack() {
        componentContext.goBack()
    }

    override fun getDialogs(): OfferSource {
        return componentContext.getDialogs()
    }

    override fun clear() {
        componentContext.clear()
    }

    override fun setConfig(config: ActionMarker) {
        componentContext.setConfig(config)
    }

    /**
     * Maps the enrollment state and loyalty status to the Destination_Link value; any unresolved
     * combination (null or UNKNOWN on either side, or GUEST) sends an empty string rather than
     * omitting the key.
     */
    private fun trackSubmit() {
        val loyaltyStatus = state.value.loyaltyStatus
        val userEnrollmentState = state.value.userEnrollmentState
        val buttonAction = when (userEnrollmentState) {
            null -> ""

            UserEnrollmentState.LOGIN -> {
                when (loyaltyStatus) {
                    // For LOGIN, an account in good standing goes to the login screen, while any
                    // locked, suspended, deactivated or blocked status reports "Account Locked"
                    // instead.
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
                    // LOGIN_LINK differs from LOGIN only for accounts in good standing, which are
                    // sent to "create password".
                    LoyaltyStatus.ACTIVE, LoyaltyStatus.ENROLLED, LoyaltyStatus.PENDING -> "create password"
                    LoyaltyStatus.LOCKED, LoyaltyStatus.SUSPENDED, LoyaltyStatus.DEACTIVATED, LoyaltyStatus.BLOCKED -> "Account Locked"
                    null, LoyaltyStatus.UNKNOWN -> ""
                }
            }

            UserEnrollmentState.UNKNOWN -> ""
        }
        track(
            name = "Email Sniffer Submit",
            values = buildMap {
                // EnrollmentHelper is in scope so channelOfEnrollment and memberProgramStatus can
                // be called unqualified; both receive the possibly null raw values.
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
     * The dismiss type must be stored before onClose runs, because closing can destroy the
     * lifecycle and the destroy callback reads dismissType from state to choose the analytics
     * event.
     */
    fun dismiss(dismissType: DismissType) {
        stateHolder.updateState {
            it.copy(dismissType = dismissType)
        }
        onClose()
    }

    override fun openMap(addressLink: String) {
        componentContext.openMap(addressLink)
    }

    override fun openScreen(screenType: String) {
        componentContext.openScreen(screenType)
    }

    override val sessionConfig: ChannelState
        get() = componentContext.sessionConfig
    override val lifecycle: Lifecycle
        get() = componentContext.lifecycle
    override val isReady: Boolean
        get() = componentContext.isReady
    override val backHandler: Adapter
        get() = componentContext.backHandler
    override val routerState: FeatureFlags
        get() = componentContext.routerState

    override fun openHelp() {
        componentContext.openHelp()
    }

    override fun setOrigin(origin: Origin) {
        componentContext.setOrigin(origin)
    }

    override fun openSettings() {
        componentContext.openSettings()
    }

    override fun showError() {
        componentContext.showError()
    }

    override fun showLoader() {
        componentContext.showLoader()
    }

    override fun addGiftCard(giftCard: GiftCardDetails) {
        componentContext.addGiftCard(giftCard)
    }

    companion object {
        /**
         * A null dismissType (closed without dismiss being called, e.g. by swiping) and
         * CLOSE_BUTTON both report "Slides to close", so the two cannot be told apart in
         * analytics.
         */
        private fun TorreBexComponent.trackDismiss(dismissType: DismissType?) {
            when (dismissType) {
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

                // Returning to the store sends no close event at all.
                DismissType.BACK_TO_THE_STORE -> Unit
            }
        }
    }

}
