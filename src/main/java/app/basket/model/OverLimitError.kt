package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Example
 * {
 *   "isOver": true,
 *   "category": "femme-promotions",
 *   "items": [
 *       "3699",
 *       "21002"
 *   ],
 *   "limit": 3,
 *   "amountCounted": 8,
 *   "lineLevelError": "<CATEGORY_NAME> Promo Gift",
 *   "contributingProductMessage": "Place any 3 FEMME item(s) from the sale into your shopping bag.",
 *   "addToBagError": "PDP error"
 *   }
 */
@Serializable
data class OverLimitError (
    @SerialName("isOver")
    val isOver : Boolean? = null,

    @SerialName("category")
    val category : String? = null,

    @SerialName("items")
    val items: List<String>? = null,

    @SerialName("skus")
    val skus: List<String>? = null,

    @SerialName("limit")
    val limit : Long? = null,

    @SerialName("amountCounted")
    val amountCounted : Double? = null,

    @SerialName("lineLevelError")
    val lineLevelError : String? = null,

    @SerialName("contributingProductMessage")
    val contributingProductMessage: String? = null,

    @SerialName("addToBagError")
    val addToBagError: String? = null,
)
