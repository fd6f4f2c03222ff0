/*
 * Holds dollar and cent parts, a value, a form and a currency, all nullable, and toString prints
 * them under the label Price3.
 */
package app.content

data class Price32(
	val dollarPrice: Double?,
	val centPrice: Double?,
	val value: Double?,
	val form: String?,
	val currency: String?
) {
	override fun toString(): String =
		"Price3(dollarPrice=$dollarPrice, centPrice=$centPrice, value=$value, form=$form, currency=$currency)"
}
