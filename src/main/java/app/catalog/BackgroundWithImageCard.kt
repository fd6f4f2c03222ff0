package app.catalog

/**
 * Model for a background with image card.
 *
 * Represents a background with image card containing header, background image, and optional foreground image.
 *
 * @property title The title text of the card (required)
 * @property titleTextColor The color of the title text
 * @property headerType The header type
 * @property descriptionText The description text displayed in the card
 * @property descriptionTextColor The color of the description text
 * @property backgroundColors List of colors for the background
 * @property backgroundImage URL of the background image
 * @property backgroundImageAccessibilityLabel Accessibility label for the background image
 * @property backgroundImageDimensions Dimensions of the background image
 * @property foregroundImagePlacement Alignment position for the foreground image
 * @property foregroundImageUrl URL of the foreground image
 * @property foregroundImageAccessibilityLabel Accessibility label for the foreground image
 * @property disclaimerDetails Optional disclaimer information
 */
class BackgroundWithImageCard(@JvmField
                              val title: String, @JvmField
                              val titleTextColor: String?, @JvmField
                              val headerType: UiHelpers?, @JvmField
                              val descriptionText: String?, @JvmField
                              val descriptionTextColor: String?, @JvmField
                              val backgroundColors: List<*>?, @JvmField
                              val backgroundImage: String?, @JvmField
                              val backgroundImageAccessibilityLabel: String?, @JvmField
                              val backgroundImageDimensions: ProgressInfo?, @JvmField
                              val foregroundImagePlacement: AlignmentPosition?, @JvmField
                              val foregroundImageUrl: String?, @JvmField
                              val foregroundImageAccessibilityLabel: String?, @JvmField
                              val disclaimerDetails: DisclaimerDetails?) : ContentCard() {
    /**
     * Every one of the thirteen fields takes part, including the nested disclaimer, so cards
     * differing in any label or color are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundWithImageCard) return false
        val that = other
        if (title != that.title) return false
        if (titleTextColor != that.titleTextColor) return false
        if (headerType != that.headerType) return false
        if (descriptionText != that.descriptionText) return false
        if (descriptionTextColor != that.descriptionTextColor) return false
        // The background colors are compared in order, so the same colors in a different order
        // make a different card.
        if (backgroundColors != that.backgroundColors) return false
        if (backgroundImage != that.backgroundImage) return false
        if (backgroundImageAccessibilityLabel != that.backgroundImageAccessibilityLabel) return false
        if (backgroundImageDimensions != that.backgroundImageDimensions) return false
        if (foregroundImagePlacement != that.foregroundImagePlacement) return false
        if (foregroundImageUrl != that.foregroundImageUrl) return false
        if (foregroundImageAccessibilityLabel != that.foregroundImageAccessibilityLabel) return false
        if (disclaimerDetails != that.disclaimerDetails) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Nullable fields hash as 0 when null, whether written with ?. or by direct call, so
        // mixing the two styles gives the same result.
        result = 31 * result + titleTextColor.hashCode()
        result = 31 * result + headerType.hashCode()
        result = 31 * result + descriptionText.hashCode()
        result = 31 * result + descriptionTextColor.hashCode()
        result = 31 * result + backgroundColors.hashCode()
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageAccessibilityLabel?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageDimensions?.hashCode() ?: 0)
        result = 31 * result + (foregroundImagePlacement?.hashCode() ?: 0)
        result = 31 * result + (foregroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + (foregroundImageAccessibilityLabel?.hashCode() ?: 0)
        // The nested disclaimer contributes its own hash, which covers its flag and both texts.
        result = 31 * result + (disclaimerDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BackgroundWithImageCard(title=" + title + ", titleTextColor=" + titleTextColor + ", headerType=" + headerType + ", descriptionText=" + descriptionText + ", descriptionTextColor=" + descriptionTextColor + ", backgroundColors=" + backgroundColors + ", backgroundImage=" + backgroundImage + ", backgroundImageAccessibilityLabel=" + backgroundImageAccessibilityLabel + ", backgroundImageDimensions=" + backgroundImageDimensions + ", foregroundImagePlacement=" + foregroundImagePlacement + ", foregroundImageUrl=" + foregroundImageUrl + ", foregroundImageAccessibilityLabel=" + foregroundImageAccessibilityLabel + ", disclaimerDetails=" + disclaimerDetails + ")"
    }
}
