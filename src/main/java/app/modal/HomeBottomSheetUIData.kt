/*
 * Holds what a home bottom sheet shows; points, link CTA and terms default to null and may be
 * omitted.
 */
package app.modal

import app.color.Color2

data class HomeBottomSheetUiData(
    val titleText: String?,
    val subTitleText: String?,
    val descriptionText: String?,
    val titleTextColor: Color2?,
    val subTitleTextColor: Color2?,
    val descriptionTextColor: Color2?,
    val bgColor: Color2?,
    val imagePath: String?,
    val contentAlignment: ContentAlignment,
    val points: String? = null,
    val hyperLinkCTA: HyperLinkCta? = null,
    val termsAndConditions: String? = null,
)
