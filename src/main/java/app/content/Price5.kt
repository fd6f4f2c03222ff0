package app.content

/**
 * toString prints Price, so logs cannot tell Price5 from other Price classes.
 */
data class Price5 (
    val value : Double?
) {
    // Prints the schema type name, not the numbered class name.
    override fun toString(): String = "Price(value=$value)"
}
