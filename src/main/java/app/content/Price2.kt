package app.content

data class Price2(
    val formattedValue: String?,
    val value: Double?
) {
    // Hash and string form list value before formattedValue.
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (formattedValue?.hashCode() ?: 0)

    /**
     * The string form is labelled "Price1" and lists value first, matching the hash order.
     */
    override fun toString(): String = "Price1(value=$value, formattedValue=$formattedValue)"
}
