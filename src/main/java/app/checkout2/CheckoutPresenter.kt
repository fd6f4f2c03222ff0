package app.checkout2

import app.bag.BagActionReference
import app.basket.model.Order
import app.component2.ComponentContext as IAppComponentContext
import app.dispatch2.EffectDispatcher
import com.arkivanov.decompose.value.Value as ObservableValue
import app.media2.ChannelState
import app.navigation3.StackNavStore
import app.queue.ActionQueue
import app.root.ScreenAction
import app.schedule.DiagnosticMessageSupplier
import app.util.AnalyticsTracker
import app.util.ContentHelpers
import kotlinx.coroutines.launch

/**
 * Context members are delegated to the given context, so this component can stand wherever that
 * context is expected.
 */
internal class CheckoutRootComponent(
  appComponentContext: IAppComponentContext,
  order: Order?,
  private val stackNavigator: BagActionReference,
  private val checkoutConfig: ScreenAction,
  private val overlayConfig: ScreenAction
) : IAppComponentContext by appComponentContext {
  private val navigation: StackNavStore<Config>

  private val queue: ActionQueue

  private val lazyState: Any

  /**
   * Stack configs are built by createChild and overlay configs by overlayChild, as the two
   * dispatchers name them.
   */
  val childStack: ObservableValue<ChannelState<ChildStack<Config, ICheckoutChildComponent>, Config>>

  private var initialized: Boolean

  init {
    navigation = StackNavStore()
    queue = ActionQueue(1)
    // Computed at most once, on first access; the lock makes concurrent first reads share one
    // value.
    lazyState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DiagnosticMessageSupplier(that = this, ordinal = 9))
    initialized = false
    // Launched in the component's own scope, so the work is tied to this component's lifetime.
    AnalyticsTracker.scopeOf(componentContext = this).launch(block = ValueHolder(that = this))
    // Starts on the order screen when an order is given, otherwise on the basket sheet
    childStack = ContentHelpers.createStackWithOverlays(parentComponent = this, navigator = navigation, firstConfig = if (order != null) OrderPlace(order = order, items = emptyList(), remainingItems = 0.0f) else BasketSheetLambda, p0 = EffectDispatcher(ordinal = 2, that = this, className = CheckoutRootComponent::class.java, methodName = "createChild", methodSignature = "createChild(Lcom/dorsazo/bbw/shared/navigation/nativeCommerce/checkout/CheckoutRootComponent\$Config;Lcom/dorsazo/bbw/shared/navigation/IAppComponentContext;)Lcom/dorsazo/bbw/shared/navigation/nativeCommerce/checkout/ICheckoutRootComponent\$Child;", wrapperId = 0, mapId = 5), p1 = EffectDispatcher(ordinal = 2, that = this, className = CheckoutRootComponent::class.java, methodName = "overlayChild", methodSignature = "overlayChild(Lcom/dorsazo/bbw/shared/navigation/nativeCommerce/checkout/CheckoutRootComponent\$CheckoutOverlayConfig;Lcom/dorsazo/bbw/shared/navigation/IAppComponentContext;)Lcom/dorsazo/bbw/shared/navigation/nativeCommerce/checkout/ICheckoutRootComponent\$Child;", wrapperId = 0, mapId = 6))
  }
}
