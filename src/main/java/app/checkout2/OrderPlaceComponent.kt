package app.checkout2

import app.checkout4.CheckoutRepository
import app.component2.ComponentContext
import app.flow3.edit
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** How the order reaches the shopper: shipped, or picked up in a store. */
enum class DeliveryMethod { DELIVERY, PICKUP }

/** What the order step's failed submit shows: the pickup details' error. */
enum class CreateOrderErrorState { PICKUP }

/** The order step's state: how the order is delivered, who picks it up, whether it is being submitted and how that failed. */
data class OrderPlaceState(
    val deliveryType: DeliveryMethod,
    val firstName: String = "",
    val lastName: String = "",
    val isCheckingOut: Boolean = false,
    val createOrderErrorState: CreateOrderErrorState? = null,
)

/**
 * The order step: [submit] names who picks the order up on the basket's shipment (none for a delivery), then runs
 * [onOrderPlaced]; a refused submit shows the pickup error and a snack bar ([OrderSubmit]). Nothing makes it yet.
 */
class OrderPlaceComponent(
    componentContext: ComponentContext,
    deliveryType: DeliveryMethod,
    internal val onOrderPlaced: () -> Unit,
) : ComponentContext by componentContext {
    val state = MutableValue(OrderPlaceState(deliveryType))

    internal val checkoutRepository: CheckoutRepository by lazy { sessionConfig.koin.get<CheckoutRepository>() }

    /** Where the submit's refusal is shown. */
    internal val snackBarController: ComponentContext = componentContext

    private val scope = coroutineScope()

    fun submit() {
        state.edit { it.copy(isCheckingOut = true, createOrderErrorState = null) }
        scope.launch { OrderSubmit() }
    }
}
