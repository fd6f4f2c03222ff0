package app.content

/**
 * Sale price with optional display text and numeric value.
 */
public data class SalePrice5 (
    val formattedValue: String?,
    val value: Double?
) {
    // value comes first in the hash and the text form
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (formattedValue?.hashCode() ?: 0)

    /**
     * Text form prints SalePrice and puts value first, matching the hash order.
     */
    override fun toString(): String = "SalePrice(value=$value, formattedValue=$formattedValue)"
}
