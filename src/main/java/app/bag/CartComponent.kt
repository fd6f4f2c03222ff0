package app.bag

import app.checkout4.CheckoutRepository
import app.component2.ComponentContext
import app.store.Left
import app.store.Right
import app.support.updateState
import app.util.AnalyticsTracker
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import shop.LinkOptions

/**
 * The bag screen's component: the shopper's basket as the bag shows it ([cartStateFlow]), fetched from the cart
 * store, the session's basket state holder.
 */
class CartComponent(val componentContext: ComponentContext) : ComponentContext by componentContext {
    private val cartStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sessionConfig.koin.get<CheckoutRepository>() }

    val cartStateFlow = MutableValue(UiState(isLoading = true))

    val coroutineScope = AnalyticsTracker.coroutineScope(this)

    /** The scope of the bag's jobs, as its line callbacks name it. */
    val scope get() = coroutineScope

    init {
        // The bag shows the basket as the server has it when it opens.
        coroutineScope.launch { refreshBasket() }
    }

    fun getCartStore(): Any? = cartStore.value

    /** The basket service that the item removals go through: the cart store. */
    fun orderingRepository(): Any? = cartStore.value

    /** Whether a change to the basket is in flight; a removal sets [NotLoading] when it ends. */
    val loadingState = MutableStateFlow<Any>(NotLoading)

    /** Where failed basket changes are reported. */
    val logger: ErrorReporter by lazy { sessionConfig.koin.get<ErrorReporter>() }

    /**
     * A line's save for later: takes the line out of the basket; [callback] hears whether it went (the line's
     * callback then keeps its product on the device, or shows its error).
     */
    fun addItem(basketId: String, itemId: String, callback: (Boolean) -> Unit) {
        coroutineScope.launch { removeBasketItemContinuation(basketId, itemId, callback) }
    }

    /** Opens a line's product page. */
    fun onProductSelected(productId: String, options: LinkOptions?) = openPage(productId, options)

    /** Fetches the current basket into the bag's state; a failed fetch leaves the basket shown and sets the error. */
    suspend fun refreshBasket() {
        when (val result = (getCartStore() as CheckoutRepository).fetchCurrentBasket()) {
            is Right -> {
                val basket = result.value
                if (basket != null) cartStateFlow.updateState(ItemMapper(basket, 0))
                else cartStateFlow.update { it.copy(isLoading = false) }
            }
            is Left -> cartStateFlow.update { it.copy(isLoading = false, error = BagErrorType.RELOAD_OR_QTY_UPDATE_FAILED) }
        }
    }
}
