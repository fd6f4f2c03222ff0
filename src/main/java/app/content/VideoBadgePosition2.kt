/*
 * Holds a label and a value as two nullable strings.
 */
package app.content

data class VideoBadgePosition2(
    val label: String?,
    val value: String?
)
