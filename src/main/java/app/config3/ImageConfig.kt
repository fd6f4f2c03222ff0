/*
 * Bundles six named image entries, each an ImageData with its source, alternative text, width and
 * height.
 */
package app.config3

data class ImageConfig(
    val walletRewardsBackground: ImageData,
    val walletOffersBackground: ImageData,
    val walletGcBackground: ImageData,
    val howRewardsWork18_95: ImageData,
    val howRewardsWork: ImageData,
    val benefitsShowcaseBackground: ImageData,
)
