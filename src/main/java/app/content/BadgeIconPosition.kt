/*
 * Pairs a nullable label with a nullable value, and equality compares both.
 */
package app.content

data class BadgeIconPosition(
    val label: String?,
    val value: String?
)
