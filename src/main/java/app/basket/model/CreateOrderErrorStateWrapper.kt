package app.basket.model

/**
 * Mutable holder for a [CreateOrderErrorState]; the state can be set back to null.
 */
data class CreateOrderErrorStateWrapper(
    var state: CreateOrderErrorState? = null
)
