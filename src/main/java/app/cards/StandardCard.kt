/*
 * Pairs the shared top section with standard text details.
 */
package app.cards

data class StandardCard(
    val largeCardTopInfo: LargeCardTopInfo,
    val standardCardSubInfo: StandardCardSubInfo
)
