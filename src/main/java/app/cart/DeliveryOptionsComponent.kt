/*
 * Backs the bag's delivery options page. It loads the options for the selected store and the
 * current delivery selection, and exposes them with the basket's status and mirrored repository
 * flags as observable values. It also moves single lines between home shipping and store pickup.
 * Construction starts a first load and registers reloads on each resume and basket update, so
 * loads can overlap. channelState holds the latest loading or loaded state, and cartLoaded keeps
 * the last success so a new load or a failure can still show it. Busy and idle basket status
 * surround line updates and error snackbars.
 */
package app.cart

import kotlinx.coroutines.flow.MutableStateFlow
import api.model.ApiError
import app.util.AnalyticsTracker
import events.ErrorEvent
import app.bag.BagArgs
import app.bag.BagListener
import app.basket.model.BasketItem
import app.checkout4.CheckoutRepository
import app.checkout.model.DeliveryForm
import app.checkout.model.DeliveryOptions
import app.ui.LoadStatus
import app.component2.ComponentContext as AppComponentContext
import app.component.BaseComponent
import app.component.ScreenEvent
import app.config.ConfigRepository
import app.config.LegalLinks
import util.collectWithLifecycle
import app.core.componentScope
import app.core.registerDialogs
import app.dialog.DialogNavigation
import app.error.ErrorStateRepository
import app.loyalty.LoyaltyRepository
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.navigation.WebViewConfig
import app.payment.PaymentRepository
import app.session.SessionRepository
import app.session.SessionState
import app.session3.AuthSessionStore
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.StoreRepository
import app.store.StoreSelection
import app.sync.SyncStateRepository
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject

class DeliveryOptionsComponent(
    componentContext: AppComponentContext,
    args: BagArgs?,
    val checkoutListener: BagListener?,
    val closeListener: BagListener?,
) : BaseComponent(componentContext, "delivery options", "cart"),
    AppComponentContext by componentContext {
    var pendingJob: Any? = null
    /** The order's create error that the basket rows show under an item (app.basket.renderBasketItem); nothing sets it yet. */
    var state: MutableStateFlow<DeliveryOptionsErrorState> = MutableStateFlow(DeliveryOptionsErrorState())
    /**
     * The snackbar job started by the latest showError; a new error cancels it before launching
     * the next one.
     */
    private var storeDetailsState: Job? = null
    /**
     * The last successful result; a new load passes it into DeliveryOptionsLoading so the previous
     * options stay visible, and handleError restores it.
     */
    private var cartLoaded: DeliveryOptionsLoaded? = null

    /**
     * Starts as loading with no previous result, since no load has finished; cartState and
     * pageState both expose this same instance.
     */
    private val channelState: MutableValue<DeliveryOptionsState> = MutableValue(DeliveryOptionsLoading(null))
    val cartState: Value<DeliveryOptionsState> = channelState
    /** The page's state as a reload ([ReloadStatusUpdater]) marks it. */
    val pageState: MutableValue<DeliveryOptionsState> get() = channelState
    /** The load that a resume or a basket change started last. */
    var reloadJob: Job? = null

    private val errorState: ErrorStateRepository by inject()
    private val syncState: SyncStateRepository by inject()
    private val paymentRepository: PaymentRepository by inject()
    private val storeRepository: StoreRepository by inject()
    private val checkoutRepository: CheckoutRepository by inject()
    private val loyaltyRepository: LoyaltyRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Seeded with the session repository's current state, so it has a value before its collector
     * first runs.
     */
    private val webHooks: MutableValue<SessionState>
    private val _pickupAvailable: MutableValue<Boolean>
    val pickupAvailable: Value<Boolean>
    private val _address: MutableValue<DeliveryAddressState>
    val address: Value<DeliveryAddressState>
    private val scope: CoroutineScope
    private val _subtotal: MutableValue<Double>
    val subtotal: Value<Double>
    private val legalLinks: LegalLinks
    private val _commentField: MutableValue<InputFieldState>
    private val _basketStatus: MutableValue<BasketBase>
    val basketStatus: Value<BasketBase>
    private val _deliveryForm: MutableValue<DeliveryForm>
    val deliveryForm: Value<DeliveryForm>
    private val _isSubmitting: MutableValue<Boolean>
    private val _applePayAvailable: MutableValue<Boolean>
    val applePayAvailable: Value<Boolean>
    private val _payPalAvailable: MutableValue<Boolean>
    val payPalAvailable: Value<Boolean>
    private val _loyaltyMember: MutableValue<Boolean>
    val loyaltyMember: Value<Boolean>
    private val _hasError: MutableValue<Boolean>
    private val _storeSelection: MutableValue<StoreSelection>
    val storeSelection: Value<StoreSelection>
    val commentField: Value<InputFieldState>

    /**
     * Every val declared without an initializer is assigned here, and scope must exist before
     * refresh, loadCart and the collectors launch on it.
     */
    init {
        val sessionRepository: SessionRepository by inject()
        webHooks = MutableValue(sessionRepository.sessionState.value)
        _pickupAvailable = MutableValue(false)
        pickupAvailable = _pickupAvailable
        _address = MutableValue(DeliveryAddressState(null))
        address = _address
        registerDialogs(this, DialogNavigation(), null, false) {}
        scope = componentScope()
        _subtotal = MutableValue(0.0)
        subtotal = _subtotal
        val configRepository: ConfigRepository by inject()
        legalLinks = configRepository.config.legalLinks
        _commentField = MutableValue(InputFieldState(""))
        _basketStatus = MutableValue(BasketIdle)
        basketStatus = _basketStatus
        // The form takes the repository's delivery selection once, at construction; nothing in
        // this class updates _deliveryForm afterwards.
        val selection = checkoutRepository.deliverySelection.value
        _deliveryForm = MutableValue(DeliveryForm().also { it.selection = selection })
        deliveryForm = _deliveryForm
        _isSubmitting = MutableValue(false)
        _applePayAvailable = MutableValue(false)
        applePayAvailable = _applePayAvailable
        _payPalAvailable = MutableValue(false)
        payPalAvailable = _payPalAvailable
        _loyaltyMember = MutableValue(false)
        loyaltyMember = _loyaltyMember
        _hasError = MutableValue(false)
        // Each resume triggers refresh, alongside the first load launched just below.
        componentContext.lifecycle.doOnResume { refresh() }
        scope.launch { loadCart() }
        // Only these two collectors are tied to the lifecycle with RESUME_PAUSE; the scope.launch
        // collectors further down are not.
        val mode = ObserveLifecycleMode.RESUME_PAUSE
        collectWithLifecycle(sessionRepository.sessionState, mode, componentContext.lifecycle, scope) {
            webHooks.value = it
        }
        collectWithLifecycle(checkoutRepository.basketUpdates, mode, componentContext.lifecycle, scope) {
            refresh()
        }
        // Each of these mirrors a repository flow into a local value for as long as the component
        // scope lives.
        scope.launch { syncState.isSyncing.collect { _isSubmitting.value = it } }
        scope.launch { paymentRepository.isApplePayAvailable.collect { _applePayAvailable.value = it } }
        scope.launch { paymentRepository.isPayPalAvailable.collect { _payPalAvailable.value = it } }
        scope.launch { loyaltyRepository.isMember.collect { _loyaltyMember.value = it } }
        scope.launch { errorState.hasError.collect { _hasError.value = it } }
        scope.launch { paymentRepository.orderTotal.collect { _subtotal.value = it } }
        // Store name and id are captured once here; nothing in this class updates storeSelection
        // afterwards.
        val storeName = storeRepository.selectedStore()?.storeName
        val storeId = storeRepository.selectedStore()?.storeId
        _storeSelection = MutableValue(StoreSelection(storeName, storeId))
        storeSelection = _storeSelection
        commentField = _commentField
    }

    /** The basket service that the page's requests go to (the submitters' payment service). */
    fun getPaymentService(): Any = checkoutRepository

    /** The shopper's session store, whose `userStoreSelection` is the store the page's requests name. */
    fun getProfileState(): AuthSessionStore = get()

    /** Loads the delivery options again (on resume, a basket change, the subscription toggle's success). */
    fun refresh() {
        // Each call launches a new load and keeps only its Job; an earlier load is not cancelled
        // and keeps running.
        reloadJob = scope.launch { loadCart() }
    }

    /**
     * Shows loading with the last loaded result, sets the repository's pickup flag, then fetches.
     * A success builds and remembers a DeliveryOptionsLoaded, and a failure goes to handleError.
     * Returns whether the fetch succeeded.
     */
    private suspend fun fetchDeliveryOptions(source: String, storeId: String, isPickup: Boolean): Boolean {
        channelState.update { DeliveryOptionsLoading(cartLoaded) }
        checkoutRepository.setPickup(isPickup)
        return when (val result = checkoutRepository.fetchDeliveryOptions(source, storeId)) {
            is ApiResult.Success -> {
                val options = result.data
                if (options != null) {
                    // With no options returned, pickupAvailable keeps its previous value.
                    _pickupAvailable.update { options.pickup() != null }
                }
                // A missing options object, part or lead time gives 0; for example, options
                // without a pickup part give pickupLeadTime 0.
                val shippingLeadTime = options?.shipping()?.leadTime?.toInt() ?: 0
                val pickupLeadTime = options?.pickup()?.leadTime?.toInt() ?: 0
                // Takes the subtotal currently mirrored from the payment repository's order total.
                channelState.value = DeliveryOptionsLoaded(
                    options,
                    pickupLeadTime,
                    shippingLeadTime,
                    subtotal.value,
                    LoadStatus.SUCCESS,
                )
                // Read back from channelState, so the remembered value is the instance the page
                // shows.
                cartLoaded = channelState.value as? DeliveryOptionsLoaded
                true
            }
            is ApiResult.Failure -> {
                // The cast requires a failure's error to be an ApiError.
                handleError(result.error as ApiError)
                false
            }
        }
    }

    /**
     * Maps the link type to its configured URL and a fixed title, then navigates to a web view;
     * the screen event reports the enum name, such as TERMS_OF_USE.
     */
    private fun openLegalLink(type: LegalLinkType) {
        val url = when (type) {
            LegalLinkType.TERMS_OF_USE -> legalLinks.termsOfUseUrl
            LegalLinkType.PRIVACY_POLICY -> legalLinks.privacyPolicyUrl
        }
        val title = when (type) {
            LegalLinkType.TERMS_OF_USE -> "terms of use"
            LegalLinkType.PRIVACY_POLICY -> "privacy policy"
        }
        navigate(WebViewConfig(url, ScreenEvent { type.name }, title, "web"))
    }

    /**
     * Marks the basket busy and replaces any pending error snackbar job with one showing
     * errorMessage, which sets the status back to idle. The event and code go to analytics in a
     * separate coroutine.
     */
    fun showError(event: ErrorEvent?, errorCode: String?, errorMessage: String) {
        _basketStatus.update { BasketBusy }
        storeDetailsState?.cancel()
        storeDetailsState = scope.launch { showErrorSnackBar(null, errorMessage) }
        scope.launch { analyticsTracker.trackError(event, errorCode) }
    }

    /**
     * Resetting to idle ends the busy state that showError set.
     */
    fun showErrorSnackBar(type: SnackBarType?, message: String) {
        showSnackBar(SnackBarStateData(true, type, message))
        _basketStatus.update { BasketIdle }
    }

    /** Loads the delivery options of the bag's basket; true when they loaded (a retry, `RetryRunner`, loads them again). */
    suspend fun loadCart(): Boolean {
        // Without a selected store the id is an empty string, and without a delivery selection the
        // request is for shipping (isPickup false).
        val storeId = storeRepository.selectedStore()?.storeId ?: ""
        val selection = checkoutRepository.deliverySelection.value
        return fetchDeliveryOptions("cart", storeId, selection?.isPickup ?: false)
    }

    /**
     * Builds the pickup summary. With no options or no pickup part, title and subtitle are empty
     * and availability is false. Otherwise all three come from the pickup part, for example an
     * unavailable pickup gives its title and subtitle with false.
     */
    fun load(data: DeliveryOptions?): ShipmentInfo {
        var isAvailable = false
        val title: String
        val subtitle: String
        val pickup = data?.pickup()
        if (pickup != null) {
            if (pickup.isAvailable) {
                isAvailable = true
            }
            title = pickup.title
            subtitle = pickup.subtitle
        } else {
            title = ""
            subtitle = ""
        }
        return ShipmentInfo(title, subtitle, isAvailable)
    }

    fun handleError(error: ApiError) {
        // A 404 leaves the loading state in place. Any other status restores the last loaded
        // options, or keeps the current state if none has loaded yet.
        if (error.statusCode != 404) {
            channelState.update { cartLoaded ?: it }
        }
    }

    /**
     * A line's delivery option, from its ship to home and pick up in store buttons: the line moves to the chosen
     * store ([pickup]; without a chosen store nothing changes) or to none (shipped home). The basket as the service
     * answers is held, which reloads the options, and the choice becomes the repository's selection. The basket's
     * status is busy meanwhile; a failure shows [message] and keeps the failure as the status. [title] and [action]
     * are for a prompt that no file draws.
     */
    fun onFulfillmentSelected(item: BasketItem, pickup: Boolean, title: String, action: String, message: String) {
        // The elvis return leaves before the status turns busy; shipping sends an empty store id.
        val storeId = if (pickup) storeRepository.selectedStore()?.storeId ?: return else ""
        _basketStatus.update { BasketBusy }
        scope.launch {
            // Sends the line's current quantity, so only its store changes.
            when (val result = checkoutRepository.updateLineItem(item.quantity, item.productId, item.itemId, storeId)) {
                is Right -> {
                    // The pickup flag is set only after the service accepts the update.
                    checkoutRepository.setPickup(pickup)
                    _basketStatus.update { BasketIdle }
                }
                is Left -> {
                    showErrorSnackBar(SnackBarType.ERROR, message)
                    // This comes after showErrorSnackBar, which resets the status to idle, so the
                    // error status is the one that stays. A failure value that is not a Throwable
                    // gives a null throwable.
                    _basketStatus.update { ErrorResult(result.value as? Throwable) }
                }
            }
        }
    }
}
