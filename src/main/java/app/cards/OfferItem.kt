/*
 * One offer line: its price and description text.
 */
package app.cards

data class OfferItem(
    val offerPrice: Double,
    val offerDescription : String
)
