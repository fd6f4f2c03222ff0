/*
 * Drives the checkout screen: it loads and refreshes the basket, prefills it for a signed-in
 * customer, loads shipping methods and places the order. Screen state lives in _uiState as
 * Loading, Ready or a LoadState error, while the basket and shipping methods live in
 * CheckoutRepository and are read back from it after each call. submitCheckout runs once at start
 * and again on each later resume. Its call to updatePaymentState writes shippingMethods, and the
 * collector started in init reacts to that write by applying the selected shipping method. All
 * coroutines run in a lifecycle scope that is cancelled on destroy.
 */
package app.checkout2

import app.util.AnalyticsTracker
import app.basket.model.PaymentMethod
import app.basket.request.AddCreditCard
import app.basket.request.PaymentInstrumentCreditCard
import app.basket.request.UpdateBillingAddressRequest
import app.auth.model.Authenticated
import app.auth4.AuthSession
import app.basket.model.Basket
import app.basket.model.BasketError
import app.basket.model.BasketItem
import app.basket.model.FulfillmentType
import app.basket.model.Order
import app.basket.request.UpdateShippingAddressRequest
import app.checkout4.CheckoutRepository
import app.checkout4.OrderError
import app.component.base.LocalizedString
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.constructor.RendavoEventTracker
import app.pelrinix.ImageLoader
import app.cart.LegalLink
import app.pelrinix.RendavoPurchaseLineItem
import app.pelrinix.PurchaseEventTracker
import app.store.ApiResult
import app.root.WebViewRoot
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.ui.LoadStatus
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Navigation and analytics arrive as callbacks, ScreenTracker is given "checkout" as both screen
 * name and type, and ComponentContext members are delegated to componentContext.
 */
class CheckoutComponent(
    private val componentContext: ComponentContext,
    private val onShowHome: () -> Unit,
    private val onCheckoutComplete: (String) -> Unit,
    private val onRetry: () -> Unit,
    onClose: () -> Unit,
    onResult: (Boolean) -> Unit,
    private val fireShippingEvent: (Order, List<BasketItem>, Float?) -> Unit,
    private val eventDispatcher: (String) -> Unit,
    val onPayClick: () -> Unit,
    val onEditAddress: () -> Unit,
    private val onApplyCoupon: () -> Unit,
    private val fireRendavoEvent: (String) -> Unit,
    private val promptShippingOptInDialog: (String) -> Unit,
    private val onOpenStore: () -> Unit,
    private val onOpenAccount: () -> Unit,
    private val onPaymentComplete: (Boolean) -> Unit,
    /** The pickup contact's edit (the checkout's pickup contact section): who picks the order up. */
    val onEditPickupContact: () -> Unit = {},
) : ScreenTracker(
    componentContext,
    "checkout",
    "checkout"
), ComponentContext by componentContext {

    var _kount: Any? = null

    private val _uiState = MutableValue<ReadyState>(ReadyState.Loading)
    val uiState = _uiState

    // These are resolved from the session's Koin container on first access, but authSession is
    // touched at once by _authState below, so it is resolved during construction.
    private val checkoutRepository: CheckoutRepository by lazy { componentContext.sessionConfig.koin.get<CheckoutRepository>() }
    private val checkoutEvents: PurchaseEventTracker by lazy { RendavoEventTracker() }
    private val imageLoader: ImageLoader by lazy { RendavoEventTracker() }
    private val authSession: AuthSession by lazy { componentContext.sessionConfig.koin.get<AuthSession>() }

    private val scope = coroutineScope()

    // This holds the session flow's value at construction time. submitCheckout checks it for
    // Authenticated to choose between the guest path and the profile prefill path.
    private val _authState = MutableValue(authSession.sessionFlow().value as Any)
    val authState = _authState

    var isFirstLoad = true

    // The lazy delegate is read on the very next line, so the legal links come from the config
    // once, at construction; openLegalLink reads its URLs from here.
    val strings = run {
        val appConfigProvider by lazy { componentContext.sessionConfig.koin.get<AppConfigRepository>() }
        appConfigProvider.config.legalLinks
    }

    init {
        // Cancelling the scope stops the shipping-method collector and any checkout or order call
        // still in flight.
        componentContext.lifecycle.doOnDestroy { scope.cancel() }
        // Shown again (back from a step opened over it, such as the address form): the basket is loaded again.
        componentContext.lifecycle.doOnResume {
            // The first resume is skipped because the launch below already loads the basket at
            // construction; without the flag the basket would be refreshed twice on open.
            if (isFirstLoad) isFirstLoad = false else scope.launch { submitCheckout(cvvCode = "", isGift = false) }
        }

        scope.launch {
            submitCheckout(cvvCode = "", isGift = false)
        }
        // Once the shipment's methods are loaded, the shipment is shipped by the chosen one, else by their default
        // (the out ViewModelEventCollector's kind 3).
        scope.launch {
            // Every non-empty emission re-applies the selected method to the first shipment.
            // updatePaymentState emits here after each basket refresh, so each refresh ends with
            // an updateShipment call. A null or empty list, which is what a failed fetch writes,
            // is ignored.
            checkoutRepository.shippingMethods.collect { methods ->
                if (methods?.shippingMethods.isNullOrEmpty()) return@collect
                val basket = checkoutRepository.basket.value ?: return@collect
                val shipment = basket.shipments.firstOrNull() ?: return@collect
                checkoutRepository.updateShipment(basket.basketId, shipment.shipmentId, checkoutRepository.selectedShippingMethodId())
            }
        }
    }

    /**
     * Places the order for the current basket. On failure, [errorMessage] is shown
     * when the server returned no message of its own.
     */
    internal suspend fun placeOrder(errorMessage: String) {
        // With no basket in the repository, nothing is placed and the state is left unchanged.
        val basket = checkoutRepository.basket.value ?: return
        when (val result = checkoutRepository.placeOrder(basket.id)) {
            is ApiResult.Success -> {
                // A success without an order returns before analytics, processing and clearing.
                val order = result.data ?: return
                AnalyticsTracker().trackPurchase(
                    basket = basket,
                    componentContext = componentContext,
                    order = order
                )
                // Rendavo purchase event
                val purchases = basket.basketItems.map {
                    // The price is sent as its string form and the product id as the sku, one line
                    // per basket item.
                    RendavoPurchaseLineItem(sku = it.productId, quantity = it.quantity, value = it.price.toString())
                }
                checkoutEvents.firePurchaseEvent(
                    items = purchases.toTypedArray(),
                    orderId = order.orderNumber
                )
                checkoutRepository.processOrder(order.orderNumber, order.orderToken)
                // The items are read again from the repository after processOrder and before
                // clearBasket, so the shipping event sees the basket as processing left it. The
                // total is parsed from orderTotalExact and is null when missing or not numeric.
                val lineItems = checkoutRepository.basket.value?.basketItems
                if (lineItems != null) {
                    fireShippingEvent(order, lineItems, basket.orderTotalExact?.toFloatOrNull())
                }
                checkoutRepository.clearBasket()
            }
            is ApiResult.Failure -> {
                val error = result.error as OrderError
                val message = error.fault.message
                val hasMessage = !message.isNullOrEmpty()
                // A server message is kept in CheckoutData for the screen to show inline. Without
                // one, the checkout error stays null and the snackbar below shows errorMessage
                // instead, so only one of the two appears.
                _uiState.value = ReadyState.Ready(
                    CheckoutData(basket = basket, checkoutError = if (hasMessage) error else null),
                    LoadStatus.SUCCESS,
                    false
                )
                if (!hasMessage) {
                    componentContext.showSnackBar(SnackBarStateData(true, SnackBarType.ERROR, errorMessage))
                }
                // A "cart" target stores the fault as the basket's error and returns home.
                // "billing" and any other target leave the user on checkout.
                when (error.target) {
                    "cart" -> {
                        checkoutRepository.setBasketError(BasketError(error.fault, false))
                        onShowHome()
                    }
                    "billing" -> {}
                }
            }
        }
    }

    /**
     * Fetch and build current basket shipping message.
     */
    private suspend fun fetchShippingMessage(): String? {
        val basket = checkoutRepository.basket.value ?: return null
        // This suspends until shippingMethods has a value and takes only that first value.
        val shippingMethods = checkoutRepository.shippingMethods.first()
        if (shippingMethods == null || shippingMethods.shippingMethods.isNullOrEmpty()) {
            // With no shipping methods, the hazmat items explain why. For example, two hazmat
            // items named "Paint" "Red" and "Glue" "Strong" give "Paint Red, Glue Strong". When
            // methods exist, or none are hazmat, the result is null.
            val filters = basket.basketItems.filter { it.isHazmatItem }
            val filter = filters.map { "${it.itemName} ${it.itemSubtitle}" }
            if (filter.isNotEmpty()) {
                return filter.joinToString(", ")
            } else {
                Logger.w(
                    "Something went wrong, because there are no shipping methods available but no hazmat items were found in the basket.",
                    tag = "CheckoutComponent"
                )
            }
        }
        return null
    }

    private fun openLegalLink(type: LegalLink) {
        val url = when (type) {
            LegalLink.Terms -> strings.termsOfUseUrl
            LegalLink.PrivacyPolicy -> strings.privacyPolicyUrl
        }
        // This title goes only to analytics; the page title shown is the enum's name, such as
        // "Terms" or "PrivacyPolicy".
        val title = when (type) {
            LegalLink.Terms -> "terms of use"
            LegalLink.PrivacyPolicy -> "privacy policy"
        }
        enqueue(
            WebViewRoot(
                url = url,
                title = LocalizedString { type.name },
                analyticsScreenName = title,
                analyticsScreenType = "web"
            )
        )
    }

    private suspend fun trackCheckoutView(basket: Basket) {
        // This publishes a Ready state with no error and the hazmat shipping message. The third
        // argument is false here, whereas the signed-in path passes whether the profile has any
        // addresses.
        _uiState.value = ReadyState.Ready(
            CheckoutData(basket = basket, checkoutError = null, shippingMessage = fetchShippingMessage()),
            LoadStatus.SUCCESS,
            false
        )
    }

    internal suspend fun submitCheckout(cvvCode: String, isGift: Boolean): Boolean {
        // With isGift true the current screen stays up: there is no Loading state, and a failure
        // or null basket sets no error state.
        if (!isGift) _uiState.update { ReadyState.Loading }
        // The basket comes from refreshBasket with the given CVV; a failure returns false, and a
        // null basket further down still returns true.
        val b = when (val result = checkoutRepository.refreshBasket(cvvCode)) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> {
                if (!isGift) {
                    _uiState.value = LoadState(result.error)
                }
                // Shipping methods are reloaded even on failure, from whatever basket the
                // repository still holds.
                updatePaymentState()
                return false
            }
        }
        updatePaymentState()

        if (b == null) {
            if (!isGift) {
                _uiState.value = LoadState(Error("Null basket so cannot checkout"))
            }
            return true
        }

        if (authState.value !is Authenticated) {
            // Guest checkout.
            trackCheckoutView(b)
        } else {
            // Prefill the basket from the signed-in customer's profile where it is still empty.
            val profileResult = checkoutRepository.getCustomerProfile()
            if (profileResult is ApiResult.Success) {
                val profile = profileResult.data
                if (profile != null) {
                    // Only the profile address marked preferred is used. It fills the first
                    // shipment's shipping address and the billing address, and each is filled only
                    // where still null on b, the basket as it was before these calls.
                    val address = profile.addresses.firstOrNull { it.preferred }
                    if (address != null) {
                        val shipment = b.shipments.firstOrNull()
                        if (shipment != null && shipment.shippingAddress == null) {
                            checkoutRepository.updateShippingAddress(
                                UpdateShippingAddressRequest(
                                    address.address1,
                                    address.address2,
                                    address.city,
                                    address.countryCode,
                                    address.firstName,
                                    address.lastName,
                                    address.phone,
                                    address.postalCode,
                                    address.stateCode,
                                    null,
                                    false,
                                    null
                                ),
                                false,
                                false,
                                b.id,
                                shipment.shipmentId
                            )
                        }
                        if (b.billingAddress == null) {
                            checkoutRepository.updateBillingAddress(
                                UpdateBillingAddressRequest(
                                    address.address1,
                                    address.address2,
                                    address.city,
                                    address.countryCode,
                                    address.firstName,
                                    address.lastName,
                                    address.phone,
                                    address.postalCode,
                                    address.stateCode
                                ),
                                b.id
                            )
                        }
                    }
                    // The email is copied only when the basket already has customer info whose
                    // email is blank.
                    if (!profile.email.isNullOrBlank()) {
                        val customerInfo = b.customerInfo
                        if (customerInfo != null && customerInfo.email.isBlank()) {
                            checkoutRepository.updateCustomerEmail(b.id, profile.email.orEmpty())
                        }
                    }
                    if (b.paymentInstruments.isEmpty()) {
                        // The default saved card is attached only when the basket has no payment
                        // instruments, reusing its token and masked number.
                        val savedCard = profile.paymentCards.firstOrNull { it.defaultCard }
                        if (savedCard != null) {
                            val card = savedCard.paymentCardData
                            checkoutRepository.addPaymentInstrument(
                                AddCreditCard(
                                    PaymentInstrumentCreditCard(
                                        expirationMonth = card.expirationMonth,
                                        expirationYear = card.expirationYear,
                                        cardType = card.cardType.value,
                                        creditCardToken = card.creditCardToken,
                                        maskedNumber = card.maskedNumber,
                                        holder = card.holder,
                                        issueNumber = null
                                    ),
                                    PaymentMethod.CREDIT_CARD
                                ),
                                b.id
                            )
                        }
                    }
                    // This prefers the repository's basket, which the updates above may have
                    // changed, over the snapshot b, and it runs whether or not any prefill
                    // happened.
                    _uiState.value = ReadyState.Ready(
                        CheckoutData(
                            basket = checkoutRepository.basket.value ?: b,
                            checkoutError = null,
                            shippingMessage = fetchShippingMessage()
                        ),
                        LoadStatus.SUCCESS,
                        profile.addresses.isNotEmpty()
                    )
                }
            }
            // A failed profile call, or a successful one with null data, shows the basket as it is.
            if (profileResult is ApiResult.Failure || (profileResult is ApiResult.Success && profileResult.data == null)) {
                // A successful call with null data falls through the branch above, so it is listed
                // here as well to make sure a Ready state is always published.
                trackCheckoutView(b)
            }
        }
        // Shipping methods are loaded a second time in the background, after any prefilled
        // shipping address, and this call does not delay the return.
        scope.launch {
            updatePaymentState()
        }
        return true
    }

    /**
     * Reloads the shipping methods of the default shipment for ship-to-home baskets.
     */
    private suspend fun updatePaymentState() {
        val basket = checkoutRepository.basket.value ?: return
        val shipping = basket.shipments.firstOrNull() ?: return
        // Only SHIP_TO_HOME and MIXED baskets fetch methods. Other types return early and leave
        // the stored shipping methods as they were.
        val result = when (basket.basketType) {
            FulfillmentType.SHIP_TO_HOME, FulfillmentType.MIXED -> {
                checkoutRepository.getShippingMethods(basket.basketId, shipping.shipmentId)
            }
            else -> return
        }
        when (result) {
            is ApiResult.Success -> checkoutRepository.shippingMethods.value = result.data
            is ApiResult.Failure -> checkoutRepository.shippingMethods.value = null
        }
    }

    companion object {
        /**
         * Only digits are accepted. Without Amex the length must be 3 or 4, so "123" passes and
         * "12" fails. With Amex any length up to 4 passes, so "12" passes too.
         */
        fun isValidCvv(cvv: String, isAmex: Boolean): Boolean {
            return if (isAmex) {
                cvv.length <= 4 && cvv.all { it.isDigit() }
            } else {
                cvv.length in 3..4 && cvv.all { it.isDigit() }
            }
        }
    }

}
