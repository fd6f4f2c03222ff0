/*
 * Pairs a formatted price string with an optional number. The generated equals and the custom hash
 * both use both fields, so a null value adds 0 to the hash.
 */
package app.content

data class FormattedPrice(
	val formattedValue: String?,
	val value: Double?
) {
	// Hashes value first, then formattedValue
	override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (formattedValue?.hashCode() ?: 0)

	override fun toString(): String = "Price(value=$value, formattedValue=$formattedValue)"
}
