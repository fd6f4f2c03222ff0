/*
 * Keeps a number and its text form as separate nullable fields; neither is derived from the other.
 */
package app.content

data class Msrp(
    val value: Double?,
    val formattedValue: String?
)
