package app.content

/**
 * Both fields are nullable and independent; formattedValue may be present without value.
 */
data class PricePerUnit (
    val formattedValue : String?,
    val value : Double?
) {
    // The value is reported before the formatted value.
    override fun toString(): String = "PricePerUnit(value=$value, formattedValue=$formattedValue)"
}
