package app.checkout2

import api.model.ApiError
import app.auth4.AuthSession
import app.basket.model.Basket
import app.basket.model.PaymentInstruments
import app.basket.model.PaymentMethod
import app.component.base.Failure
import app.component.base.LocalizedString
import app.store.ApiResult
import app.strings.AppStrings
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.basket.model.Order
import app.basket.request.AddPaymentInstrumentRequest
import app.basket.model.CreditCardToAdd
import app.basket.request.AddEncryptedCreditCard
import app.basket.request.AddPayPal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import paypal.checkout.CheckoutHandler
import paypal.checkout.CheckoutSuccess
import app.basket.request.PaymentInstrumentCreditCard
import app.checkout4.CheckoutRepository
import app.config.sitecfg.SiteConfigRepository
import app.store.Right
import app.constructor.RecaptchaVerifier
import com.dorsazo.bbw.BBWApplication
import checkout.pickupinfo.FormTypePickup
import checkout.pickupinfo.PickupContactDetails
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.MutableValue
import app.component2.ComponentContext as IAppComponentContext
import com.arkivanov.decompose.value.Value as ObservableValue
import app.navigation.childStackWithOverlays
import app.navigation3.StackWithOverlays
import app.overlay.RootNavigation as StackNavStore

/** The checkout's steps, as the steps' own files name them (Java steps too, so a type and not an alias; CheckoutStep.java's companion names nested configs that are in no file). */
interface CheckoutStep
/** The pickup step's name for the checkout's steps (`GuestPickupInformation`). */
typealias CheckoutConfig = CheckoutRootComponent.Config

/** The checkout's overlays (`LoyaltyPickupInformationFormOverlay`), shown over its steps by `overlayChild`. */
interface CheckoutOverlayConfig

/**
 * Context members are delegated to the given context, so this component can stand wherever that
 * context is expected.
 */
class CheckoutRootComponent(
  appComponentContext: IAppComponentContext,
  order: Order?,
  private val stackNavigator: () -> Any?,
  private val checkoutConfig: () -> Any?,
  private val overlayConfig: () -> Any?
) : IAppComponentContext by appComponentContext {
  private val navigation: StackNavStore

  private val lazyState: Lazy<AuthSession>

  /**
   * Stack configs are built by createChild and overlay configs by overlayChild, as the two
   * dispatchers name them.
   */
  val childStack: ObservableValue<StackWithOverlays>

  private var initialized: Boolean

  /** Where the save of a card as the basket's payment stands ([SavePaymentCoroutine]). */
  val resultState = MutableValue<PaymentSaveState>(SaveIdle)

  /** The member's saved cards as the payment page lists them: none asked for yet, loading, or loaded. */
  val paymentInstrumentsState = MutableValue<PaymentInstrumentsState>(PaymentInstrumentsIdle)

  /** Whether the payment page shows its loader: while a payment method is added with showLoading. */
  val isLoading = MutableValue(false)

  private val scope = coroutineScope()

  /** The payment page's gift card form: its fields' errors, as [validateGiftCardNumber] and [validateGiftCardPin] leave them. */
  val giftCardState = MutableStateFlow(GiftCardFormState(null, null))

  /** The gift cards that pay for the basket, as the payment page lists them; they follow the basket ([CheckoutStartLambda]). */
  val giftCards = MutableStateFlow(giftCardsOf(getCheckoutRepository().basket.value))

  /** The reCAPTCHA check that guards a gift card's entry ([cardValidationCoroutine]); its stand-in hands out no token. */
  internal val recaptchaVerifier by lazy { RecaptchaVerifier(BBWApplication.instance) }

  /** Where the payment page's gift card entry stands ([cardValidationCoroutine]). */
  val paymentState = MutableValue<GiftCardPaymentState>(GiftCardPaymentIdle)

  /** The gift card entry's form: whether the number and the PIN entered last were well formed. */
  val giftCardFormState = MutableValue(AddGiftCardState(true, true, false, false, null, false))

  /** Whether the gift card entered last pays for the basket, and its message. */
  val cardValidated = MutableValue(false)
  var giftCardMessage = ""

  /** The checkout's basket's id (empty with none held). */
  val basketId: String get() = getCheckoutRepository().basket.value?.basketId.orEmpty()

  internal fun checkoutRepository() = getCheckoutRepository()

  /** The payment page's error: a refused gift card's message (none, a null message, at first). */
  val checkoutError = MutableStateFlow(ApiError(0, null))

  init {
    navigation = StackNavStore()
    // Computed at most once, on first access; the lock makes concurrent first reads share one
    // value.
    lazyState = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sessionConfig.koin.get<AuthSession>() }
    initialized = false
    // Starts on the order screen when an order is given, otherwise on the checkout of the basket
    childStack = childStackWithOverlays(navigation, if (order != null) OrderPlace(order = order, basketItem = emptyList(), subTotal = 0.0f) else CheckoutPage.INSTANCE, ::createChild, ::overlayChild)
    scope.launch(block = CheckoutStartLambda(this))
  }

  /** The basket's pickup contact as the pickup contact form begins it: its pickup shipment's names and the shopper's email. */
  private fun pickupContactOfBasket(): PickupContactDetails? {
    val basket = getCheckoutRepository().basket.value ?: return null
    val shipment = basket.namedShipment
    return PickupContactDetails(shipment?.shipmentId.orEmpty(), shipment?.pickUpPersonFirstName.orEmpty(),
      shipment?.pickUpPersonLastName.orEmpty(), basket.customerInfo?.email.orEmpty(), "")
  }

  internal fun getCheckoutRepository() = sessionConfig.koin.get<CheckoutRepository>()

  /** Starts the checkout over: back to its first step, the checkout of the basket, which loads the basket again. */
  internal suspend fun restartCheckout() {
    withContext(Dispatchers.Main.immediate) { navigation.replaceAll(CheckoutPage.INSTANCE) }
  }

  /**
   * Loads the checkout's basket from the basket service, as the payment summary step starts ([PaymentsSummaryComponent]),
   * and the member's saved cards ([paymentInstrumentsState]; none for a shopper without a profile).
   */
  internal suspend fun loadInitialData() {
    paymentInstrumentsState.value = PaymentInstrumentsLoading
    getCheckoutRepository().fetchBasket()
    val cards = (getCheckoutRepository().getCustomerProfile() as? Right)?.value?.paymentCards.orEmpty()
    paymentInstrumentsState.value = PaymentInstrumentsLoaded(cards.map { CreditCardOption(it, false) })
  }

  /**
   * Adds [card] (the card form's: its number the card processor's token, its security code encrypted) to the basket as
   * its payment, its number masked but for its last four digits; [onResult] is told whether the basket service took it.
   */
  internal suspend fun addCard(card: CreditCardToAdd, onResult: (Boolean) -> Unit) {
    val number = card.cardNumberToken.filterNot(Char::isWhitespace)
    val masked = number.dropLast(4).replace(Regex("\\d"), "*") + number.takeLast(4)
    val instrument = PaymentInstrumentCreditCard(card.cardType, number, masked, card.expirationMonth, card.expirationYear, card.holder, null)
    onResult(addPaymentMethod(AddEncryptedCreditCard(instrument, encryptedCvv = card.encryptedCvv), showLoading = true))
  }

  /** The site's settings (the PayPal buttons' switches), the container's, on first use. */
  internal val siteConfigRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sessionConfig.koin.get<SiteConfigRepository>() }

  /**
   * Adds [request] to the checkout's basket as a payment; true when the basket service took it (the basket it
   * answers is then held, with the new instrument selected). With no basket held there is nothing to pay for.
   */
  internal suspend fun addPaymentMethod(request: AddPaymentInstrumentRequest, showLoading: Boolean): Boolean {
    val repository = sessionConfig.koin.get<CheckoutRepository>()
    val basketId = repository.basket.value?.basketId ?: return false
    if (showLoading) isLoading.value = true
    try {
      return repository.addPaymentInstrument(request, basketId) is Right
    } finally {
      if (showLoading) isLoading.value = false
    }
  }

  /**
   * Pays for the basket with PayPal: [handler] (the payment SDK's) runs PayPal's web checkout of the basket; approved, PayPal
   * is added to the basket as its payment. Whether PayPal approved it and the basket service took it.
   */
  internal suspend fun payWithPayPal(handler: CheckoutHandler): Boolean {
    handler.start(basketId)
    val approved = handler.result.filterNotNull().first() as? CheckoutSuccess ?: return false
    return addPaymentMethod(AddPayPal(approved.token), showLoading = true)
  }

  /** Whether [number] is a gift card's number (19 digits); with [showError] the form shows the field's error, or clears it. */
  fun validateGiftCardNumber(number: String, showError: Boolean): Boolean {
    val valid = number.length == 19 && number.all(Char::isDigit)
    if (showError) giftCardState.update { it.copy(numberError = if (valid) null else Failure(LocalizedString { AppStrings.current().invalidGiftCardNumber() })) }
    return valid
  }

  /** Whether [pin] is a gift card's PIN (4 digits); with [showError] the form shows the field's error, or clears it. */
  fun validateGiftCardPin(pin: String, showError: Boolean): Boolean {
    val valid = pin.length == 4 && pin.all(Char::isDigit)
    if (showError) giftCardState.update { it.copy(pinError = if (valid) null else Failure(LocalizedString { AppStrings.current().invalidPinNumber() })) }
    return valid
  }

  /** Pays for the basket with the gift card [number] (its [pin] checked by the basket service); refused, the page shows [errorMessage]. */
  fun applyGiftCard(number: String, pin: String, errorMessage: String) {
    scope.launch { showRefusal(sessionConfig.koin.get<CheckoutRepository>().applyGiftCard(number, pin), errorMessage) }
  }

  /** Takes [giftCard] off the basket's payments; refused, the page shows [errorMessage]. */
  fun removeGiftCard(giftCard: PaymentInstruments, errorMessage: String) {
    val repository = sessionConfig.koin.get<CheckoutRepository>()
    val basketId = repository.basket.value?.basketId ?: return
    scope.launch { showRefusal(repository.removeGiftCard(basketId, giftCard.paymentInstrumentId), errorMessage) }
  }

  private fun showRefusal(result: ApiResult<Basket?>, errorMessage: String) {
    if (result is ApiResult.Failure) checkoutError.value = ApiError(0, errorMessage)
  }

  internal fun giftCardsOf(basket: Basket?) = basket?.paymentInstruments.orEmpty().filter { it.paymentMethodId == PaymentMethod.GIFT_CARD }

  /** The checkout's steps (its first, the checkout of the shopper's basket where it starts without an order, is [CheckoutPage]). */
  interface Config : CheckoutStep

  /** The screen of [config]; the other steps' screens join here as they come into the build. */
  private fun createChild(config: Any, componentContext: IAppComponentContext): Any = when (config) {
    CheckoutPage.INSTANCE -> PaymentResultEvent(
      CheckoutComponent(
        componentContext,
        onShowHome = { showHome() },
        onCheckoutComplete = {},
        onRetry = {},
        onClose = { stackNavigator() },
        onResult = {},
        // The placed order, its lines and total: the order's confirmation takes the checkout's place.
        fireShippingEvent = { order, lines, total -> navigation.replaceAll(OrderPlace(order, lines, total ?: 0f)) },
        eventDispatcher = {},
        onPayClick = { navigation.pushNew(PaymentSummary.INSTANCE) },
        onEditAddress = { navigation.pushNew(LoyaltyShippingAddressForm()) },
        onApplyCoupon = {},
        fireRendavoEvent = {},
        promptShippingOptInDialog = {},
        onOpenStore = {},
        onOpenAccount = { checkoutConfig() },
        onPaymentComplete = {},
        onEditPickupContact = { navigation.pushNew(GuestPickupInformation(pickupContactOfBasket(), FormTypePickup)) },
      ),
    )
    // Who picks the order up; saved, the names are the basket's pickup shipment's.
    is GuestPickupInformation -> ICheckoutChildComponent.PickupContactForm(
      CheckoutComponent2(componentContext, config.pickupContactInfo, config.formType, onClose = { navigation.pop() }) { details ->
        scope.launch {
          val repository = getCheckoutRepository()
          val basket = repository.basket.value ?: return@launch
          val shipmentId = basket.namedShipment?.shipmentId ?: return@launch
          if (repository.setShipmentDetails(basket.basketId, shipmentId, details.firstName, details.lastName) is Right) navigation.pop()
        }
      },
    )
    is LoyaltyShippingAddressForm -> ICheckoutChildComponent.ShippingAddressForm(
      AccountComponent(componentContext, config.shippingAddressModel, onClose = { navigation.pop() }, onComplete = { navigation.pop() }),
    )
    // The shopper's email (the basket's at first) and phone; going on sends the email to the basket.
    ContactInformationStep.INSTANCE -> OrderCheckoutEvent(
      CheckoutPageComponent(componentContext, getCheckoutRepository().basket.value?.customerInfo?.email.orEmpty(), onBack = { navigation.pop() }) { email ->
        scope.launch {
          val repository = getCheckoutRepository()
          val basketId = repository.basket.value?.basketId ?: return@launch
          if (repository.updateCustomerEmail(basketId, email) is Right) navigation.pop()
        }
      },
    )
    // A member's saved addresses; the one chosen is where the basket ships.
    LoyaltyShippingAddress.INSTANCE -> ShippingResultEvent(ShippingAddressComponent(componentContext, onClose = { navigation.pop() }, onComplete = { navigation.pop() }))
    // A guest's billing address, begun from the shipping address where that is complete.
    is GuestLoyaltyBillingAddress -> LoyaltyResultEvent(BillingAddressComponent(componentContext, config.billingAddress, config.shippingAddress, this))
    // The payments of the basket, loaded as the step starts.
    PaymentSummary.INSTANCE -> CartCheckoutEvent(PaymentsSummaryComponent(componentContext, this))
    // The order's gift message, the basket's first line's once saved.
    is GiftMessagingCheckout -> DeliveryResultEvent(GiftMessageComponent(componentContext, config.message) { navigation.pop() })
    is PickupLocation -> ShippingCheckoutEvent(PickUpLocationComponent(componentContext, config.location, onClose = { navigation.pop() }))
    // The order's confirmation, where the checkout starts when given an order; closing it leaves the checkout.
    is OrderPlace -> ContactResultEvent(OrderConfirmationComponent(componentContext, config.order) { stackNavigator() })
    else -> error("No checkout screen for $config in the build yet")
  }

  private fun overlayChild(config: Any, componentContext: IAppComponentContext): Any =
    createChild(config, componentContext)
}
