package app.content

data class PriceFormatted(
    val formattedValue: String?,
    val value: Double?
) {
    // Hash and text put value ahead of formattedValue.
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (formattedValue?.hashCode() ?: 0)

    /**
     * The text names the type Price, the same as Price3, so their log lines can look alike.
     */
    override fun toString(): String = "Price(value=$value, formattedValue=$formattedValue)"
}
