/*
 * Lower section of LargePriceCard: text, disclaimer, ids and an optional multi-price promotion
 * list.
 */
package app.cards

data class LargePromoPriceCardSubInfo(
    val title: String?,
    val descriptions: String?,
    val isMultiPricePromo: Boolean,
    val multiPricePromotions: List<Any?>?,
    val disclaimerHeading: String?,
    val disclaimerDescription: String?,
    val uid: String,
    val categoryId: String
)
