/*
 * Carries store pick-up location, deadline and state values, inheriting ProductDetailPageCodec
 * behavior.
 */
package app.cards

import app.support.ProductDetailPageCodec

data class BOPISState(
    val bopisStateList: List<Any?>,
    val storeLocationToPick: String,
    val deadlineToPickUp: String,
    val bopisCurrentState: String
) : ProductDetailPageCodec()
