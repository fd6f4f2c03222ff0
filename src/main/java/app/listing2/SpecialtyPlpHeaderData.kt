/*
 * Immutable values for a header: its type, title and title color, optional description, background
 * type with an optional image or color, and an optional asset.
 */
package app.listing2

data class SpecialtyPlpHeaderData(
    val plpHeaderType: HeaderType,
    val plpHeaderTitle: String,
    val plpHeaderTitleColor: String,
    val plpHeaderDescription: String?,
    val plpHeaderBackgroundType: BackgroundType,
    val plpHeaderBackgroundImage: String?,
    val plpHeaderBackgroundColor: String?,
    val plpHeaderAsset: String?
)
