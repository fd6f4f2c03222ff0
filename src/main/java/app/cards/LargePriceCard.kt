/*
 * Pairs the shared top section with promo price details.
 */
package app.cards

data class LargePriceCard(
    val largeCardTopInfo: LargeCardTopInfo,
    val largePricePointCardSubInfo: LargePromoPriceCardSubInfo
)
