/*
 * Serializable request body whose JSON keys are the property names slasToken and pageID.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable
data class BasketTransactionCartRequest(
    val slasToken: String,
    val pageID: String
) {
    companion object
}
