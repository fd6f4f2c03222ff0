/*
 * Holds nullable badge settings for an image and a video, plus a card type.
 */
package app.content

data class BadgeDatum(
    val imageFile: String?,
    val imageBadgePlacement: ImageBadgePlacement?,
    val imageBadgePosition: ImageBadgePosition?,
    val videoBadgePlacement: String?,
    val videoBadgePosition: VideoBadgePosition2?,
    val cardType: String?
)
