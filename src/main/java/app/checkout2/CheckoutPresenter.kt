package app.checkout2

import app.auth4.AuthSession
import app.basket.model.Order
import app.basket.request.AddPaymentInstrumentRequest
import app.checkout4.CheckoutRepository
import app.store.Right
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.MutableValue
import app.component2.ComponentContext as IAppComponentContext
import com.arkivanov.decompose.value.Value as ObservableValue
import app.navigation.childStackWithOverlays
import app.navigation3.StackWithOverlays
import app.overlay.RootNavigation as StackNavStore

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

  /** Whether the payment page shows its loader: while a payment method is added with showLoading. */
  val isLoading = MutableValue(false)

  init {
    navigation = StackNavStore()
    // Computed at most once, on first access; the lock makes concurrent first reads share one
    // value.
    lazyState = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sessionConfig.koin.get<AuthSession>() }
    initialized = false
    // Starts on the order screen when an order is given, otherwise on the checkout of the basket
    childStack = childStackWithOverlays(navigation, if (order != null) OrderPlace(order = order, basketItem = emptyList(), subTotal = 0.0f) else Config.Checkout, ::createChild, ::overlayChild)
  }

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

  /** The checkout's steps. */
  interface Config {
    /** The checkout of the shopper's basket, where the checkout starts without an order. */
    object Checkout : Config
  }

  /** The screen of [config]; the other steps' screens join here as they come into the build. */
  private fun createChild(config: Any, componentContext: IAppComponentContext): Any = when (config) {
    Config.Checkout -> ICheckoutChildComponent.Checkout(
      CheckoutComponent(
        componentContext,
        onShowHome = { showHome() },
        onCheckoutComplete = {},
        onRetry = {},
        onClose = { stackNavigator() },
        onResult = {},
        fireShippingEvent = { _, _, _ -> },
        eventDispatcher = {},
        onPayClick = {},
        onEditAddress = { navigation.pushNew(LoyaltyShippingAddressForm()) },
        onApplyCoupon = {},
        fireRendavoEvent = {},
        promptShippingOptInDialog = {},
        onOpenStore = {},
        onOpenAccount = { checkoutConfig() },
        onPaymentComplete = {},
      ),
    )
    is LoyaltyShippingAddressForm -> ICheckoutChildComponent.ShippingAddressForm(
      AccountComponent(componentContext, config.shippingAddressModel, onClose = { navigation.pop() }, onComplete = { navigation.pop() }),
    )
    // The order's confirmation, where the checkout starts when given an order; closing it leaves the checkout.
    is OrderPlace -> ContactResultEvent(OrderConfirmationComponent(componentContext, config.order) { stackNavigator() })
    else -> error("No checkout screen for $config in the build yet")
  }

  private fun overlayChild(config: Any, componentContext: IAppComponentContext): Any =
    createChild(config, componentContext)
}
