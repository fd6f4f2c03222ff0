/*
 * Carries the error banner and optional allocation data of a failed order creation.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = CreateOrderErrorDataSerializer::class)
data class CreateOrderErrorData(
    val banner: String?,
    val allocationData: AllocationData? = null
)
