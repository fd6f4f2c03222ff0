/*
 * Names a fee with a Float amount and its LineItemType.
 */
package app.basket.model

data class ShipmentFee(
    val name: String,
    val amount: Float,
    val type: LineItemType,
)
