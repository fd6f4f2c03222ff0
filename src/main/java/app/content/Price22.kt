package app.content

data class Price22(
    val formattedValue: String?,
    val value: Double?
) {
    // Hash and text put value ahead of formattedValue.
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (formattedValue?.hashCode() ?: 0)

    /**
     * The text names the type Price2 and lists value before formattedValue.
     */
    override fun toString(): String = "Price2(value=$value, formattedValue=$formattedValue)"
}
