/*
 * Same fields as ImageBadgePlacement, but a separate type, so the two never compare equal.
 */
package app.content

data class ImageBadgePlacement1(
    val label: String?,
    val value: String?
)
