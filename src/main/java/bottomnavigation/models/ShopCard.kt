package bottomnavigation.models

import app.components.BffVideoData

/**
 * ShopCard data class represents the card data within the shop tab content.
 * It includes various properties such as card title, headline, body, color data, background image, foreground images,
 * promotions, media and link.
 */
data class ShopCard(
    val listId: Int,
    val cardTitle: String?,
    val cardHeadline: String? = null,
    val cardBody: String? = null,
    val cardColorData: ColorData?,
    val cardBackgroundImage: BackgroundImage? = null,
    val cardForegroundImage: String? = null,
    val cardForegroundImages: List<String>? = null,
    val promotions: List<Promotion>? = null,
    val cardMediaType: CardMediaType? = null,
    val cardVideo: BffVideoData? = null,
    val link: Link? = null,
) {
    /**
     * Splits the comma-separated palette and trims each entry. A null color data or palette yields
     * null. An empty palette string still gives one empty entry, not an empty list, so the isEmpty
     * check rarely fires.
     */
    fun getCardTextColor(): String? =
        cardColorData?.palette?.split(",")?.map { it.trim() }?.let { colors ->
            if (colors.isEmpty()) return null

            when {
                // Contrast names are matched ignoring case. Any other or missing contrast value
                // falls back to the first color.
                cardColorData.extendedContrast?.equals("light-background-dark-text", ignoreCase = true) == true -> colors.first()
                cardColorData.extendedContrast?.equals("dark-background-light-text", ignoreCase = true) == true -> colors.last()
                // Picks the middle entry. For five colors that is index 5 / 2 = 2; for four colors
                // it is index 2, the upper of the two middle entries.
                cardColorData.extendedContrast?.equals("medium-background-light-text", ignoreCase = true) == true -> colors[colors.size / 2]
                else -> colors.first()
            }
        }
}
