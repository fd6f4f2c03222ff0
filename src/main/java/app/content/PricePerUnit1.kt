/*
 * Per-unit price as a nullable number plus nullable formatted text, with no check linking them.
 */
package app.content

data class PricePerUnit1(
    val value: Double?,
    val formattedValue: String?
)
