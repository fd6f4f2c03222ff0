/*
 * Pairs optional create-order error data with whether the user saw it.
 */
package app.basket.model

data class CreateOrderErrorState(
    val createOrderErrorData: CreateOrderErrorData?,
    val didUserSeeThisError: Boolean
)
