package app.components

/**
 * Internal class representing the content fields of the color component
 * @property contrast Contrast setting of the color
 * @property palette Palette setting of the color
 * @property extendedContrast Extended contrast setting of the color
 * @property colorHexValue Hexadecimal value representing the color
 */
data class BffColorData(
    val contrast: AppConfig?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?,
)
