package app.components

/**
 * Internal class representing the content fields of the badge component
 * @property imageFile Image URL for the component
 * @property imageBadgePlacement Placement of the asset in the Image block
 * @property videoBadgePlacement Placement of the asset in the Video block
 * @property cardType Type of the card the asset is placed in
 */
data class BffBadgeData(
    val imageFile: String?,
    val imageBadgePlacement: BadgePlacement,
    val videoBadgePlacement: BadgePlacement,
    val cardType: String?,
)
