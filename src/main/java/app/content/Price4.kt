/*
 * Price with a nullable number and a separate nullable formatted string; nothing here ties the two
 * together.
 */
package app.content

data class Price4(
    val value: Double?,
    val formattedValue: String?
)
