/*
 * Wraps required error data together with a nullable page value.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = CreateOrderErrorStatusSerializer::class)
data class CreateOrderErrorStatus(
    val page: String?,
    val data: CreateOrderErrorData
)
